package com.ironsource.adqualitysdk.sdk.util;

public class ConnectorProxy$4 {
}
