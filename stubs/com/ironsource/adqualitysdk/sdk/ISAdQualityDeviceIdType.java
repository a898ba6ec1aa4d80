package com.ironsource.adqualitysdk.sdk;

public class ISAdQualityDeviceIdType {
}
