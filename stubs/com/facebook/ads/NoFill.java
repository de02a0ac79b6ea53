/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), which no registry here serves. The ad
 * network is not reached: every ad load reports an error to its listener.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Tells a listener that no ad came, on the main thread, after the load call has returned, unless
 * the report is cancelled first.
 */
final class NoFill {

    private final Handler handler = new Handler(Looper.getMainLooper());

    void report(final Ad ad, final AdListener adListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(ad, new AdError());
                }
            }
        });
    }

    void cancel() {
        handler.removeCallbacksAndMessages(null);
    }
}
