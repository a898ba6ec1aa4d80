package com.ironsource.adqualitysdk.sdk.util;

public class NetworkChangeReceiver2$4 {
}
