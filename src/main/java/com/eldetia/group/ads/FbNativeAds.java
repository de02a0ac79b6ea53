package com.eldetia.group.ads;

import android.content.Context;
import android.widget.LinearLayout;

import com.eldetia.group.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

/**
 * Native ad on each group screen and in each join dialog.
 */
public class FbNativeAds {

    /**
     * Loads a native ad with the string resource fb_native_ad_id as placement, and shows it in the
     * container only once it has loaded. On error the container stays empty.
     */
    public static void fbNativeAds(final Context context, final LinearLayout linearLayout) {
        // Final so the listener below can render this same ad once it has loaded.
        final NativeAd nativeAd = new NativeAd(context, context.getString(R.string.fb_native_ad_id));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Each successful load adds one more view, so calling this twice for one container
                // stacks two ads.
                linearLayout.addView(NativeAdView.render(context, nativeAd));
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAd.loadAd();
    }
}
