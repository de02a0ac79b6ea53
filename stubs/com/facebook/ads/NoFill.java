/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), which no registry here serves. The ad
 * network is not reached: every ad load reports an error to its listener.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Tells a listener that no ad came, on the main thread, after the load call has returned.
 */
final class NoFill {

    static void report(final Ad ad, final AdListener adListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(ad, new AdError());
                }
            }
        });
    }
}
