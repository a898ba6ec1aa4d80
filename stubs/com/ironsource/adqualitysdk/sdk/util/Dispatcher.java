// Stand-in for the ad-quality SDK's report of a script call to an unknown member: it logs the message
// and the member under the caller's tag.
package com.ironsource.adqualitysdk.sdk.util;

public class Dispatcher {
    private final String message;
    private final String member;

    public Dispatcher(CallContext callContext, EvalContext evalContext, String message, String member) {
        this.message = message;
        this.member = member;
    }

    public void dispatch(String tag) {
        Logger.error(tag, message + member, null);
    }
}
