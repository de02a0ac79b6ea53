/*
 * Shows a screen of nine join buttons, filling banner, native and native-banner ad containers as
 * soon as it is created. Every button opens the same confirmation dialog, which carries its own
 * native ad. For join2, join4, join5, join7, join8 and join9 the "yes" view opens a group invite
 * link at once. For join1, join3 and join6 it first stores a choice number in the static count,
 * opens a DialogAds dialog and loads an interstitial. Once that interstitial is dismissed or
 * fails, startnewact reads count to choose the link, so count must be set before fbInt runs.
 */
package com.eldetia.group;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.eldetia.group.ads.DialogAds;
import com.eldetia.group.ads.FbBannerAds;
import com.eldetia.group.ads.FbNativeAds;
import com.eldetia.group.ads.FbNativeBanner;

/**
 * Registers itself as the click listener of all nine buttons, so one onClick tells them apart by
 * view id.
 */
public class LootsDealActivity extends AppCompatActivity implements View.OnClickListener{
    private LinearLayout linearLayout, linear_fb_native_banner_layout;
    /**
     * Holds the most recent interstitial; fbInt destroys the previous one before replacing it, and
     * onDestroy releases whatever is left.
     */
    private InterstitialAd interstitialAd;
    private Button join1, join2, join3, join4, join5, join6, join7, join8, join9;
    private Intent intent;
    /**
     * Being static, the value is shared by every instance of this activity and survives
     * recreation. It starts at 0, which matches no branch in startnewact, so nothing is opened
     * until a "yes" handler sets 1, 2 or 3.
     */
    private static int count;
    /**
     * Reassigned on every button click; the "no" handlers read this field only when tapped, so
     * they dismiss the dialog most recently created by onClick.
     */
    Dialog dialog;
    TextView tv_yesh, tv_no;
    /**
     * Reused for every outgoing view intent, both from the "yes" handlers and from startnewact.
     */
    Intent i;
    /**
     * Points into the dialog currently being built, not into the activity layout.
     */
    private LinearLayout linear_native_fb_container_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below, or those lookups would find no views and return
        // null.
        setContentView(R.layout.activity_loots_deal);
        /* banner_ads Facebook*/
        linearLayout = findViewById(R.id.linear_banner_container_layout);
        // The banner ad is attached to its container here, so it loads once per creation of the
        // activity.
        FbBannerAds.fbBannerAd(LootsDealActivity.this, linearLayout);

        /* Native Ads Facebook*/
        FbNativeAds.fbNativeAds(LootsDealActivity.this,
                findViewById(R.id.linear_native_fb_container_layoutmain));

        //FbNativeBanner
        linear_fb_native_banner_layout = findViewById(R.id.linear_fb_native_banner_layout);
        // The native-banner ad gets its own container, separate from the banner and native
        // containers filled above.
        FbNativeBanner.fbNativeBannerAd(LootsDealActivity.this, linear_fb_native_banner_layout);


        // Each button is wired to this activity's onClick, which builds a fresh dialog on every
        // tap.
        join1 = findViewById(R.id.join1);
        join1.setOnClickListener(this);

        join2 = findViewById(R.id.join2);
        join2.setOnClickListener(this);
        join2 = findViewById(R.id.join2);
        join2.setOnClickListener(this);

        join3 = findViewById(R.id.join3);
        join3.setOnClickListener(this);

        join4 = findViewById(R.id.join4);
        join4.setOnClickListener(this);

        join5 = findViewById(R.id.join5);
        join5.setOnClickListener(this);

        join6 = findViewById(R.id.join6);
        join6.setOnClickListener(this);

        join7 = findViewById(R.id.join7);
        join7.setOnClickListener(this);

        join8 = findViewById(R.id.join8);
        join8.setOnClickListener(this);

        join9 = findViewById(R.id.join9);
        join9.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id; an id outside the nine join buttons matches no case
        // and does nothing.
        switch (v.getId()) {

            case R.id.join1:
                // A new dialog is built on every tap instead of reusing one, so each opening loads
                // a fresh native ad.
                dialog = new Dialog(LootsDealActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                // Replaces the default dialog window background with a transparent one, so only
                // what the dialog_join layout draws is visible.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Looked up on the dialog rather than the activity, because this container exists
                // only in dialog_join; this has to follow setContentView on the dialog.
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                //Native ad
                FbNativeAds.fbNativeAds(LootsDealActivity.this, linear_native_fb_container_layout);
                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);
                // "No" only closes the dialog; count and the interstitial are left untouched.
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                    }
                });
                // The join dialog is not dismissed here, so it stays open behind the interstitial
                // flow.
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Set before fbInt so that startnewact, which runs later from an
                        // interstitial callback, takes its first branch.
                        count = 1;
                        // Opened before the interstitial load starts and closed through
                        // DialogAds.addialogclose in the dismissed or error callback.
                        DialogAds.showCustomDialog(LootsDealActivity.this);
                        fbInt();

                    }
                });
                // Shown only after both listeners are attached, so no tap can reach an unwired
                // view.
                dialog.show();
                break;

            // Same dialog as join1, but "yes" opens its link immediately, with no interstitial and
            // no change to count.
            case R.id.join2:
                dialog = new Dialog(LootsDealActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                //Native ad
                FbNativeAds.fbNativeAds(LootsDealActivity.this, linear_native_fb_container_layout);
                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                    }
                });
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An ACTION_VIEW intent on an https URI lets the system choose a matching
                        // app or browser; if none can handle it, startActivity throws
                        // ActivityNotFoundException.
                        i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/GROUP_INVITE_1"));
                        startActivity(i);

                    }
                });
                dialog.show();
                break;

            // Works like join1 but tags the choice as 2.
            case R.id.join3:
                dialog = new Dialog(LootsDealActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                //Native ad
                FbNativeAds.fbNativeAds(LootsDealActivity.this, linear_native_fb_container_layout);
                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                    }
                });
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // For example, tapping join3 and then "yes" stores 2, so after the
                        // interstitial closes or fails, startnewact opens the link in its second
                        // branch.
                        count = 2;
                        DialogAds.showCustomDialog(LootsDealActivity.this);
                        fbInt();
                    }
                });
                dialog.show();
                break;

            // Opens its link directly, just like join2.
            case R.id.join4:

                dialog = new Dialog(LootsDealActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                //Native ad
                FbNativeAds.fbNativeAds(LootsDealActivity.this, linear_native_fb_container_layout);
                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/GROUP_INVITE_2"));
                        startActivity(i);

                    }
                });
                dialog.show();
                break;

            // Direct-link case with the same dialog setup as join2.
            case R.id.join5:
                dialog = new Dialog(LootsDealActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                //Native ad
                FbNativeAds.fbNativeAds(LootsDealActivity.this, linear_native_fb_container_layout);
                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                    }
                });
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/GROUP_INVITE_3"));
                        startActivity(i);

                    }
                });
                dialog.show();
                break;

            // Third interstitial-gated case, tagged 3.
            case R.id.join6:
                dialog = new Dialog(LootsDealActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                //Native ad
                FbNativeAds.fbNativeAds(LootsDealActivity.this, linear_native_fb_container_layout);
                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                    }
                });
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Selects the third branch of startnewact once the interstitial callback
                        // fires.
                        count = 3;
                        DialogAds.showCustomDialog(LootsDealActivity.this);
                        fbInt();
                    }
                });
                dialog.show();
                break;

            // Direct-link case; count keeps whatever value an earlier gated tap left in it.
            case R.id.join7:
                dialog = new Dialog(LootsDealActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                //Native ad
                FbNativeAds.fbNativeAds(LootsDealActivity.this, linear_native_fb_container_layout);
                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                    }
                });
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/GROUP_INVITE_4"));
                        startActivity(i);

                    }
                });
                dialog.show();
                break;

            // Direct-link case with the same dialog setup.
            case R.id.join8:

                dialog = new Dialog(LootsDealActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                //Native ad
                FbNativeAds.fbNativeAds(LootsDealActivity.this, linear_native_fb_container_layout);
                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/GROUP_INVITE_5"));
                        startActivity(i);

                    }
                });
                dialog.show();
                break;

            // Last direct-link case; an unmatched id skips past it with no effect.
            case R.id.join9:

                dialog = new Dialog(LootsDealActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                //Native ad
                FbNativeAds.fbNativeAds(LootsDealActivity.this, linear_native_fb_container_layout);
                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                    }
                });
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/GROUP_INVITE_6"));
                        startActivity(i);

                    }
                });
                dialog.show();
                break;
        }
    }

    //...........................Interstitial Ad.....................//
    public void fbInt() {
        // Every call makes a new ad, so repeated "yes" taps would otherwise leave earlier ad
        // objects alive; releasing the old one first avoids that.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // The placement id comes from a string resource, so changing it needs no code change.
        interstitialAd = new InterstitialAd(LootsDealActivity.this, getString(R.string.fb_intersial_ad_id));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Closes the DialogAds dialog before leaving for the link, so it does not remain
                // on screen when the user comes back.
                DialogAds.addialogclose();

                // Opening the link after dismissal means the user sees the interstitial in full
                // before being sent on.
                startnewact();

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // The error path does the same as dismissal, so reaching the link never depends on
                // an ad loading successfully.
                DialogAds.addialogclose();

                startnewact();
                // Ad error callback
            }

            // The ad is shown the moment it loads, so loading and display happen as one step from
            // the user's point of view.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                ((InterstitialAd) ad).show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // The listener has to be attached before loadAd, or the load and error callbacks that
        // drive startnewact would not be delivered.
        interstitialAd.setAdListener(interstitialAdListener);
        // The load runs asynchronously; control returns at once and the rest of the flow continues
        // in the listener callbacks.
        interstitialAd.loadAd();

    }

    @Override
    protected void onDestroy() {
        // Releases the last interstitial when the activity ends, since fbInt only destroys earlier
        // ads when it is called again.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Chooses one of three invite links from count (1, 2 or 3), matching join1, join3 and join6
     * respectively. Any other value, including the initial 0, opens nothing.
     */
    private void startnewact() {
        if (count == 1) {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://chat.whatsapp.com/invite/GROUP_INVITE_9"));
            startActivity(i);
        } else if (count == 2) {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://chat.whatsapp.com/invite/GROUP_INVITE_7"));
            startActivity(i);
        } else if (count == 3) {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://chat.whatsapp.com/invite/GROUP_INVITE_8"));
            startActivity(i);
        }

    }
}
