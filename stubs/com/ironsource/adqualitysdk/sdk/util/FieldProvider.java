// Stand-in for the ad-quality SDK's source of the fields to search on an object.
package com.ironsource.adqualitysdk.sdk.util;

import java.lang.reflect.Field;

interface FieldProvider {
    Field[] getFields(Object object);
}
