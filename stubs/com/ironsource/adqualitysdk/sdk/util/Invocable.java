// Stand-in for the ad-quality SDK's interface of objects whose members scripts call by name.
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

public interface Invocable {
    Object invoke(CallContext callContext, String name, List<Object> args, Invocation invocation, EvalContext evalContext);
}
