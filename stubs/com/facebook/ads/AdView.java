/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), which no registry here serves. The ad
 * network is not reached: every ad load reports an error to its listener.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * A banner's place on the screen. With no ad it stays empty.
 */
public class AdView extends RelativeLayout implements Ad {

    /**
     * Placement and size are ignored, unlike in the SDK.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    @Override
    public void loadAd() {
        // No listener is set on a banner, so there is nobody to tell that no ad came.
    }
}
