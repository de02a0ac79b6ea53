/*
 * Lists five join buttons, each opening a confirmation dialog with a native ad whose yes view
 * opens a group invite link through an ACTION_VIEW intent. onCreate places the screen's banner,
 * native and native-banner ads and wires every button to onClick. join2 and join4 open their links
 * at once, while join1, join3 and join5 set the static count to 1, 2 or 3, show the DialogAds wait
 * dialog and call fbInt. The interstitial's listener closes that dialog on dismissal or error and
 * calls startnewact, which turns count into a link.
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

public class GkActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout linearLayout;
    private LinearLayout linear_fb_native_banner_layout;
    private LinearLayout linear_native_fb_container_layout;
    private Button join1,join2,join3,join4,join5;
    private Intent intent;
    Intent i;
    /**
     * Link code for the interstitial path, shared by all instances of this activity: 1 for join1,
     * 2 for join3 and 3 for join5, with 0 matching nothing. Each class has its own static field,
     * so this count is separate from FunActivity's.
     */
    private static int count=0;

    /**
     * Dialog last built by onClick; the no-view listeners read this field when tapped.
     */
    Dialog dialog;
    TextView tv_yesh, tv_no;
    private InterstitialAd interstitialAd;
    /**
     * The ad containers are looked up only after setContentView so that they exist, and every join
     * button shares the single onClick below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gk);
        linearLayout = findViewById(R.id.linear_banner_container_layout);
        FbBannerAds.fbBannerAd(GkActivity.this,linearLayout);

        LinearLayout linear = findViewById(R.id.linear_native_fb_container_layoutmain);
        FbNativeAds.fbNativeAds(GkActivity.this, linear);

        linear_fb_native_banner_layout = findViewById(R.id.linear_fb_native_banner_layout);
        FbNativeBanner.fbNativeBannerAd(GkActivity.this, linear_fb_native_banner_layout);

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
    }

    @Override
    public void onClick(View view) {
        // Each case builds a fresh dialog_join dialog with a transparent window and its own native
        // ad; only the yes action differs.
        switch (view.getId()){
            case R.id.join1:
                dialog = new Dialog(GkActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(this, linear_native_fb_container_layout);

                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);
                // Dismisses whatever dialog the field holds at tap time, normally the one just
                // built.
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // Example: yes on join1 sets count to 1, and when the interstitial is dismissed or
                // fails, startnewact opens the link ending ExampleGroupGk01.
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        count = 1;
                        DialogAds.showCustomDialog(GkActivity.this);
                        fbInt();
                    }
                });
                dialog.show();
                break;
            case R.id.join2:
                dialog = new Dialog(GkActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(this, linear_native_fb_container_layout);

                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // Opens the link directly with no interstitial and no change to count.
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupGk02"));
                        startActivity(i);
                    }
                });
                dialog.show();
                break;
            case R.id.join3:
                dialog = new Dialog(GkActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(this, linear_native_fb_container_layout);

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
                        count = 2;
                        DialogAds.showCustomDialog(GkActivity.this);
                        fbInt();
                    }
                });
                dialog.show();
                break;
            case R.id.join4:
                dialog = new Dialog(GkActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(this, linear_native_fb_container_layout);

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
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupGk04"));
                        startActivity(i);
                    }
                });
                dialog.show();
                break;
            case R.id.join5:
                dialog = new Dialog(GkActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(this, linear_native_fb_container_layout);

                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // join5 uses code 3, not 5, because the codes number only the interstitial-gated
                // buttons in order.
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        count = 3;
                        DialogAds.showCustomDialog(GkActivity.this);
                        fbInt();
                    }
                });
                dialog.show();
                break;
        }

    }
    /**
     * Destroys any previous interstitial, builds a new one from the string-resource ad unit id and
     * shows it as soon as it loads. Dismissal and error both close the wait dialog and call
     * startnewact, so the link opens even if no ad appears.
     */
    public void fbInt() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_intersial_ad_id));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
                DialogAds.addialogclose();
                startnewact();

            }
            // Without this path a failed load would leave the wait dialog open and no link opened.
            @Override
            public void onError(Ad ad, AdError adError) {
                DialogAds.addialogclose();
                startnewact();
            }
            // Shows the ad at once; the cast holds because the ad passed in is the interstitial
            // loaded below.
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
        };

        // The listener is set before loadAd so that no load callback is missed.
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }

    /**
     * Releases the current interstitial before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Maps count to a link: 1 opens the link ending ExampleGroupGk01, 2 the one ending
     * ExampleGroupGk03 and 3 the one ending ExampleGroupGk05. Any other value opens nothing, and
     * count is left unchanged.
     */
    private void startnewact() {
        if (count == 1)
        {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupGk01"));
            startActivity(i);
        } else if (count == 2) {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupGk03"));
            startActivity(i);
        } else if (count == 3) {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupGk05"));
            startActivity(i);
        }

    }
}
