package com.eldetia.group.ads;

import android.content.Context;
import android.widget.LinearLayout;

import com.eldetia.group.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * Banner ad at the top of each group screen.
 */
public class FbBannerAds {

    /**
     * Puts a new banner view into the container and loads it, with the string resource
     * fb_banner_ad_id as placement. The view stays empty until an ad arrives.
     */
    public static void fbBannerAd(Context context, LinearLayout linearLayout) {
        AdView adView = new AdView(context, context.getString(R.string.fb_banner_ad_id), AdSize.BANNER_HEIGHT_50);
        // The view is added before loading, so it holds its place in the container even when no ad
        // ever fills it.
        linearLayout.addView(adView);
        adView.loadAd();
    }
}
