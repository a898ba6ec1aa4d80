// Stand-in for FiveAdInterface of the Five ad SDK, which this app does not ship:
// the ad-quality slice names it and calls only the members below.
package com.five_corp.ad;

public interface FiveAdInterface {
    String getSlotId();

    String getFiveAdTag();

    String getAdParameter();

    CreativeType getCreativeType();

    FiveAdListener getListener();

    void setListener(FiveAdListener listener);

    void setLoadListener(FiveAdLoadListener listener);

    void setViewEventListener(FiveAdViewEventListener listener);
}
