package com.ironsource.adqualitysdk.sdk.util;

public class ClickListenerWrapper {
}
