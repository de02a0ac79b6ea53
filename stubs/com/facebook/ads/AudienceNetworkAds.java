/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), which no registry here serves. The ad
 * network is not reached: every ad load reports an error to its listener.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /**
     * Sets up nothing: there is no network to reach.
     */
    public static void initialize(Context context) {
    }
}
