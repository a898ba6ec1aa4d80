package com.ironsource.adqualitysdk.sdk;

public class ISAdQualityCustomMediationRevenue {
}
