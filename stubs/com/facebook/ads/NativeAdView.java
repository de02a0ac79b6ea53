/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), which no registry here serves. The ad
 * network is not reached: every ad load reports an error to its listener.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {

    /**
     * Returns an empty view: no ad ever loads here, so there is nothing to draw.
     */
    public static View render(Context context, NativeAd nativeAd) {
        return new View(context);
    }
}
