/*
 * Shows a screen of nine join buttons. Each button opens a confirmation dialog that carries a
 * native ad, and a yes tap opens a group invite link through an ACTION_VIEW intent. Banner, native
 * and native-banner ads are placed once in onCreate, and onClick builds a fresh dialog on every
 * tap. Buttons join2, join4, join5, join7, join8 and join9 open their links at once, while join1,
 * join3 and join6 store a code in the static count, show the DialogAds wait dialog and call fbInt.
 * Whether the interstitial is dismissed or fails, its listener closes that dialog and calls
 * startnewact, which maps count to a link, so count must be set before fbInt runs.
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

public class FunActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout linearLayout;
    private LinearLayout linear_fb_native_banner_layout;
    /**
     * Points at the ad container inside the dialog most recently built by onClick; each tap
     * reassigns it to the new dialog's container.
     */
    private LinearLayout linear_native_fb_container_layout;
    private Button join1, join2, join3, join4, join5, join6, join7, join8, join9;
    private Intent intent;
    /**
     * Shared intent field reused by every link-opening path; each path assigns a new ACTION_VIEW
     * intent just before startActivity, so no data from an earlier link carries over.
     */
    Intent i;
    /**
     * Holds the dialog most recently built by onClick; the no-view listeners read this field at
     * tap time rather than a copy taken when they were built.
     */
    Dialog dialog;
    /**
     * Code of the link to open after an interstitial: 1 for join1, 2 for join3 and 3 for join6,
     * while the start value 0 matches no branch in startnewact. Being static, it is shared by
     * every instance of this activity and keeps its value for as long as the process lives.
     */
    private static int count=0;
    /**
     * Yes and no views of the dialog last built; both are reassigned on every tap before their
     * listeners are set.
     */
    TextView tv_yesh, tv_no;
    /**
     * Replaced on every fbInt call, which destroys the earlier ad first, so its listener no
     * longer fires.
     */
    private InterstitialAd interstitialAd;

    /**
     * Sets the layout first, because findViewById can only find the containers and buttons after
     * setContentView has inflated them; each container is then handed to its ad helper before the
     * buttons are wired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fun);

        linearLayout = findViewById(R.id.linear_banner_container_layout);
        FbBannerAds.fbBannerAd(FunActivity.this, linearLayout);

        LinearLayout linear = findViewById(R.id.linear_native_fb_container_layoutmain);
        FbNativeAds.fbNativeAds(FunActivity.this, linear);

        linear_fb_native_banner_layout = findViewById(R.id.linear_fb_native_banner_layout);
        FbNativeBanner.fbNativeBannerAd(FunActivity.this, linear_fb_native_banner_layout);

        // Every join button routes its taps to this activity's onClick, which tells the buttons
        // apart by view id.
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


    /**
     * Each case repeats the same dialog build and differs only in what the yes view does. An id
     * that is not one of join1 to join9 matches no case and does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.join1:
                // A new dialog is built on every tap, so the views and listeners set below belong
                // to this dialog alone.
                dialog = new Dialog(FunActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                // Clears the window background so that only the drawing of the dialog_join layout
                // shows around the content.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                // Passes the dialog's own container rather than the screen's, so this native ad
                // appears inside the dialog.
                FbNativeAds.fbNativeAds(this, linear_native_fb_container_layout);

                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);
                // Reads the dialog field at tap time, which holds this dialog unless a later tap
                // has built another in the meantime.
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // Stores code 1 before starting the interstitial, so that startnewact, reached
                // later from the ad listener, opens the join1 link. The wait dialog shown here
                // stays up until the listener closes it.
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        count = 1;
                        DialogAds.showCustomDialog(FunActivity.this);
                        fbInt();
                    }
                });
                dialog.show();
                break;
            case R.id.join2:
                dialog = new Dialog(FunActivity.this);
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
                // Opens the link straight away with no interstitial; the system picks whichever
                // installed app handles the URL.
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupFun02#"));
                        startActivity(i);
                    }
                });
                dialog.show();
                break;
            case R.id.join3:
                dialog = new Dialog(FunActivity.this);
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
                // Example: yes on join3 sets count to 2, and fbInt starts the ad. Once the ad is
                // dismissed or fails to load, startnewact sees 2 and opens the link ending
                // ExampleGroupFun03.
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        count = 2;
                        DialogAds.showCustomDialog(FunActivity.this);
                        fbInt();
                    }
                });
                dialog.show();
                break;
            case R.id.join4:
                dialog = new Dialog(FunActivity.this);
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
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupFun04"));
                        startActivity(i);
                    }
                });
                dialog.show();
                break;
            case R.id.join5:
                dialog = new Dialog(FunActivity.this);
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
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupFun05"));
                        startActivity(i);
                    }
                });
                dialog.show();
                break;
            case R.id.join6:
                dialog = new Dialog(FunActivity.this);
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
                // Code 3 belongs to join6: the codes number only the interstitial-gated buttons in
                // order (join1, join3, join6), not the button numbers.
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        count = 3;
                        DialogAds.showCustomDialog(FunActivity.this);
                        fbInt();
                    }
                });
                dialog.show();
                break;
            case R.id.join7:
                dialog = new Dialog(FunActivity.this);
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
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupFun07"));
                        startActivity(i);
                    }
                });
                dialog.show();
                break;
            case R.id.join8:
                dialog = new Dialog(FunActivity.this);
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
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupFun08"));
                        startActivity(i);
                    }
                });
                dialog.show();
                break;
            case R.id.join9:
                dialog = new Dialog(FunActivity.this);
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
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupFun09"));
                        startActivity(i);
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Replaces any earlier interstitial, then loads a new one whose listener shows it as soon as
     * it loads. Dismissal and error take the same path, closing the wait dialog and calling
     * startnewact, so the link opens whether or not an ad is ever seen.
     */
    public void fbInt() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // The ad unit id comes from a string resource, so it can be changed per build without
        // touching this code.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_intersial_ad_id));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            // Runs after the user closes the shown ad; it closes the DialogAds dialog opened by
            // the yes tap, then opens the link chosen by count.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                DialogAds.addialogclose();
                startnewact();
            }

            // A failed load never reaches onAdLoaded, so this path must also close the wait dialog
            // and move on; without it the user would be left at the wait dialog with no link
            // opened.
            @Override
            public void onError(Ad ad, AdError adError) {
                DialogAds.addialogclose();
                startnewact();
            }

            // Shows the ad the moment it has loaded; the callback's ad is the interstitial loaded
            // in fbInt, hence the cast.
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

        // The listener is attached before loadAd so that the load's callbacks reach it.
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }

    /**
     * Releases the last interstitial before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Chooses a link by count: 1 opens the link ending ExampleGroupFun01, 2 the one ending
     * ExampleGroupFun03 and 3 the one ending ExampleGroupFun06. Any other value opens nothing.
     * count is not reset here, so a later call made without a new yes tap would open the same link
     * again.
     */
    private void startnewact() {
        if (count == 1)
        {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupFun01"));
            startActivity(i);
        } else if (count == 2) {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupFun03"));
            startActivity(i);
        } else if (count == 3) {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupFun06"));
            startActivity(i);
        }
    }
}
