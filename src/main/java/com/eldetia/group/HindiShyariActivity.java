/*
 * Shows a screen of nine join buttons among banner, native and native-banner ads, and turns each
 * tap into a confirmation dialog that ends by opening a group invite link through an ACTION_VIEW
 * intent. Six buttons open their link straight from the dialog's confirm label. Three (join1,
 * join5, join8) first store a choice in the static count, show the DialogAds dialog and call
 * fbInt(), which loads an interstitial and shows it once loaded. Whether that ad is dismissed or
 * fails, the listener closes the DialogAds dialog and calls startnewact(), which reads count to
 * pick the link, so count must be set before fbInt() runs.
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
 * Implementing View.OnClickListener lets the single onClick(View) below serve all nine buttons,
 * telling them apart by view id.
 */
public class HindiShyariActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each button is bound in onCreate with this activity as its click listener.
     */
    private Button join1, join2, join3, join4, join5, join6, join7, join8, join9;
    /**
     * Confirm and cancel labels of the most recently built dialog, replaced on every button tap
     * before their listeners are attached.
     */
    TextView tv_yesh, tv_no;
    /**
     * Native ad container inside the current dialog, looked up again for each new dialog.
     */
    private LinearLayout linear_native_fb_container_layout;
    private LinearLayout linear_fb_native_banner_layout;
    /**
     * Shared ACTION_VIEW intent; each use replaces it with a new Intent before setting its data
     * URI.
     */
    Intent i;
    private Intent intent;
    /**
     * Held as a field so fbInt() can destroy the previous ad before creating another and onDestroy
     * can release the last one.
     */
    private InterstitialAd interstitialAd;
    // Selects which invite link startnewact() opens after the interstitial closes
    private static int count;

    /**
     * Dialog from the latest tap; each tap replaces it, and the cancel listeners read this field
     * at the moment they are clicked.
     */
    Dialog dialog;
    /**
     * Container for the banner ad at the top of the screen.
     */
    private LinearLayout linearLayout;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.activity_hindi_shyari);


        linearLayout = findViewById(R.id.linear_banner_container_layout);
        // Each ad helper takes this activity as context plus the container it fills, giving the
        // screen three ad slots.
        FbBannerAds.fbBannerAd(HindiShyariActivity.this, linearLayout);

        LinearLayout linear_native_fb_container_layoutmain = findViewById(R.id.linear_native_fb_container_layoutmain);
        FbNativeAds.fbNativeAds(this, linear_native_fb_container_layoutmain);

        linear_fb_native_banner_layout = findViewById(R.id.linear_fb_native_banner_layout);
        FbNativeBanner.fbNativeBannerAd(this, linear_fb_native_banner_layout);


        // Every button routes taps to onClick(View) in this class.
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

        // Each case builds a fresh dialog from dialog_join; the cases differ only in what the
        // confirm label does and which link it leads to.
        switch (v.getId()) {
            case R.id.join1:
                dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_join);
                // A transparent window background means only the content drawn by dialog_join
                // shows, not the default dialog frame.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                // Each dialog requests its own native ad into its own container, so every tap
                // starts a new ad request.
                FbNativeAds.fbNativeAds(this, linear_native_fb_container_layout);
                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only dismisses; no link opens and count keeps its old value.
                        dialog.dismiss();
                    }
                });
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // count = 1 selects the first branch of startnewact(); it is set before
                        // fbInt() because the ad callbacks read it later.
                        count = 1;
                        // Shown before the interstitial starts loading; both the dismissed and the
                        // error callbacks in fbInt() call DialogAds.addialogclose() afterwards.
                        DialogAds.showCustomDialog(HindiShyariActivity.this);
                        fbInt();
                    }
                });


                // Shown only after both labels have their listeners attached.
                dialog.show();
                break;
            case R.id.join2:
                dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(this, linear_native_fb_container_layout);
                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // This button skips the interstitial and opens its link as soon as confirm
                        // is tapped.
                        i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleInviteCode02"));
                        startActivity(i);

                    }
                });


                dialog.show();
                break;
            case R.id.join3:
                dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(this, linear_native_fb_container_layout);
                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleInviteCode03"));
                        startActivity(i);

                    }
                });


                dialog.show();
                break;
            case R.id.join4:
                dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(this, linear_native_fb_container_layout);
                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleInviteCode04"));
                        startActivity(i);

                    }
                });


                dialog.show();
                break;
            case R.id.join5:
                dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(this, linear_native_fb_container_layout);
                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // count = 2 selects the second branch of startnewact() once the
                        // interstitial closes or fails.
                        count = 2;
                        DialogAds.showCustomDialog(HindiShyariActivity.this);
                        fbInt();
                    }
                });


                dialog.show();
                break;
            case R.id.join6:
                dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(this, linear_native_fb_container_layout);
                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleInviteCode06"));
                        startActivity(i);

                    }
                });


                dialog.show();
                break;
            case R.id.join7:
                dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(this, linear_native_fb_container_layout);
                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleInviteCode07"));
                        startActivity(i);

                    }
                });


                dialog.show();
                break;
            case R.id.join8:
                dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(this, linear_native_fb_container_layout);
                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // count = 3 selects the third branch of startnewact().
                        count = 3;
                        DialogAds.showCustomDialog(HindiShyariActivity.this);
                        fbInt();
                    }
                });


                dialog.show();
                break;
            case R.id.join9:
                dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(this, linear_native_fb_container_layout);
                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleInviteCode09"));
                        startActivity(i);

                    }
                });


                dialog.show();
                break;
        }
    }

    /**
     * Creates and loads an interstitial whose callbacks finish the join flow; callers set count
     * and show the DialogAds dialog first, since both exit paths rely on them.
     */
    public void fbInt() {

        if (interstitialAd != null) {
            // Destroying the previous ad before replacing the field keeps at most one interstitial
            // from this method alive.
            interstitialAd.destroy();
        }
        // The placement id comes from the string resource fb_intersial_ad_id.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_intersial_ad_id));

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // After the user closes the ad, the DialogAds dialog opened before fbInt() is
                // closed and the chosen link opens.
                DialogAds.addialogclose();
                startnewact();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Errors take the same path as dismissal, so a failed load still reaches the link;
                // with count = 2 and no ad, the second link still opens.
                DialogAds.addialogclose();
                startnewact();
            }

            // The ad is shown as soon as it loads, so the interstitial appears directly after
            // loadAd() completes with no further call.
            @Override
            public void onAdLoaded(Ad ad) {
                ((InterstitialAd) ad).show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Loading is asynchronous: this returns at once and the listener above drives the rest of
        // the flow.
        interstitialAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Releases the interstitial before the activity is torn down.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Maps count to one invite link and opens it; called only from the interstitial's dismissed
     * and error callbacks.
     */
    private void startnewact() {
        // count starts at 0, which matches no branch, so nothing opens; being static, its value
        // outlives this activity instance within the process.
        if (count == 1) {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleInviteCode01"));
            startActivity(i);
        } else if (count == 2) {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleInviteCode05"));
            startActivity(i);
        } else if (count == 3) {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleInviteCode08"));
            startActivity(i);
        }
    }


}
