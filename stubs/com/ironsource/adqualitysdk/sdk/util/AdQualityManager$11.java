package com.ironsource.adqualitysdk.sdk.util;

public class AdQualityManager$11 {
}
