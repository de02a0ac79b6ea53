/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), which no registry here serves. The ad
 * network is not reached: every ad load reports an error to its listener.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener adListener;
    private final NoFill noFill = new NoFill();

    /**
     * Placement is ignored here, whereas the SDK loads by it.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        noFill.report(this, adListener);
    }

    /**
     * Returns false: no ad has loaded that could be shown.
     */
    public boolean show() {
        return false;
    }

    /**
     * Drops a load that has not reported yet, so its listener is not called.
     */
    public void destroy() {
        noFill.cancel();
    }
}
