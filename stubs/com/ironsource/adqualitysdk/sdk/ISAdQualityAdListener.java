package com.ironsource.adqualitysdk.sdk;

public class ISAdQualityAdListener {
}
