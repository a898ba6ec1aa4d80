// Stand-in for TJPlacement of the Tapjoy ad SDK, which this app does not ship:
// the ad-quality slice names it and calls only the members below.
package com.tapjoy;

public class TJPlacement {
    private TJPlacementVideoListener videoListener;

    /**
     * Gives null here, while Tapjoy returns the placement's name.
     */
    public String getName() {
        return null;
    }

    public TJPlacementListener getListener() {
        return null;
    }

    public TJPlacementVideoListener getVideoListener() {
        return videoListener;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }
}
