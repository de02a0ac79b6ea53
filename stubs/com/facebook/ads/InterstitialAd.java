/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), which no registry here serves. The ad
 * network is not reached: every ad load reports an error to its listener.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        NoFill.report(this, adListener);
    }

    /**
     * Returns false: no ad has loaded that could be shown.
     */
    public boolean show() {
        return false;
    }
}
