// Stand-in for the ad-quality SDK's handle on a value found by reflection, with the field that holds it.
package com.ironsource.adqualitysdk.sdk.util;

import java.lang.reflect.Field;

interface ClientHolder<T> {
    T get();

    Field getField();
}
