/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), which no registry here serves. The ad
 * network is not reached: every ad load reports an error to its listener.
 */
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
