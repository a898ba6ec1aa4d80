// Stand-in for the ad-quality SDK's invocation record, passed to handlers; the slice only names the type.
package com.ironsource.adqualitysdk.sdk.util;

public final class Invocation {
}
