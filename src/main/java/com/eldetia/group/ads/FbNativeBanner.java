package com.eldetia.group.ads;

import android.content.Context;
import android.widget.LinearLayout;

import com.eldetia.group.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

/**
 * Native banner ad at the bottom of each group screen.
 */
public class FbNativeBanner {

    /**
     * Loads a native banner ad with the string resource fb_native_banner_ad_id as placement, and
     * shows it in the container only once it has loaded. On error the container stays empty.
     */
    public static void fbNativeBannerAd(final Context context, final LinearLayout linearLayout) {
        // Final so the listener below can render this same ad once it has loaded.
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(context, context.getString(R.string.fb_native_banner_ad_id));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Uses the 100-high template. Each successful load adds one more view, so repeated
                // calls for one container stack ads.
                linearLayout.addView(NativeBannerAdView.render(context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100));
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeBannerAd.loadAd();
    }
}
