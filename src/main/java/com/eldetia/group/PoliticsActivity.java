/*
 * Shows a screen of nine join buttons surrounded by Facebook Audience Network ads, and opens a
 * chat invite link for the button the user confirms. onCreate fills a banner, a native and a
 * native-banner slot, then routes every button to the shared onClick, which builds a confirmation
 * dialog carrying its own native ad. For join2, join3, join4, join6, join7 and join8, tapping yes
 * opens that button's link at once. For join1, join5 and join9, yes instead stores 1, 2 or 3 in
 * the static count, calls DialogAds.showCustomDialog and starts an interstitial through fbInt.
 * When that interstitial is dismissed or fails, the listener calls DialogAds.addialogclose and
 * startnewact, which chooses the link from count, so count must be set before fbInt runs.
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
 * Acts as the click listener for all nine buttons, so one onClick tells them apart by view id
 * instead of each button getting its own listener object.
 */
public class PoliticsActivity extends AppCompatActivity implements View.OnClickListener{

    private Button join1, join2, join3,join4,join5,join6,join7,join8,join9;
    private Intent intent;
    /**
     * Static, so the value outlives any one activity instance and is shared by all of them; it is
     * written only by the join1, join5 and join9 yes handlers and read later, asynchronously, by
     * startnewact.
     */
    private static int count;
    /**
     * Holds at most one interstitial at a time: fbInt destroys the previous one before creating a
     * new one, and onDestroy releases the last.
     */
    private InterstitialAd interstitialAd;
    private LinearLayout linearLayout;
    private LinearLayout linear_fb_native_banner_layout;
    /**
     * Replaced on every join tap, so the no handlers, which read this field when tapped, act on
     * the most recently created dialog.
     */
    Dialog dialog;
    TextView tv_yesh, tv_no;
    /**
     * Reused for every invite link started from the dialogs and from startnewact; each use builds
     * a fresh Intent before starting it.
     */
    Intent i;

    /**
     * Points at the native-ad slot inside whichever join dialog was built most recently.
     */
    private LinearLayout linear_native_fb_container_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_politics);

        // The three page-level ad slots are filled once per creation, independently of the
        // buttons, which are wired afterwards.
        linearLayout = findViewById(R.id.linear_banner_container_layout);
        FbBannerAds.fbBannerAd(this,linearLayout);


        LinearLayout linear = findViewById(R.id.linear_native_fb_container_layoutmain);

        FbNativeAds.fbNativeAds(this, linear);


        linear_fb_native_banner_layout= findViewById(R.id.linear_fb_native_banner_layout);

        FbNativeBanner.fbNativeBannerAd(this,linear_fb_native_banner_layout);



        // Each button passes this activity as its listener, so every tap lands in onClick below.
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

        // Ids not matched by any case fall out of the switch with no effect.
        switch (v.getId()) {

            case R.id.join1:

                // A new Dialog is built from dialog_join on every tap rather than reused, so every
                // dialog gets its own freshly loaded native ad and fresh listeners.
                dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_join);

                // Swaps the window's default background for a transparent one, so only the views
                // of dialog_join are drawn.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);

                // The native ad is requested for the slot inside this dialog each time it opens,
                // separate from the page-level native ad loaded in onCreate.
                FbNativeAds.fbNativeAds(this, linear_native_fb_container_layout);

                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);

                // Dismissing is the only effect of no; count and the ads are left untouched.
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Unlike most buttons, yes here does not open a link directly; the link is opened
                // only after the interstitial flow ends.
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Set before fbInt because the interstitial callbacks call startnewact
                        // later and it reads this value; 1 selects the first branch there.
                        count = 1;
                        DialogAds.showCustomDialog(PoliticsActivity.this);
                        fbInt();
                    }
                });

                // The listeners above must be attached before show, since the yes and no views
                // become tappable once the dialog is on screen.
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
                        // Direct path: an ACTION_VIEW intent with an https URI is handed to
                        // whatever app on the device handles that link, with no interstitial shown
                        // first.
                        i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/GROUP_INVITE_CODE_1"));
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
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/GROUP_INVITE_CODE_2"));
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
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/GROUP_INVITE_CODE_3"));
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

                        // Value 2 makes startnewact take its second branch once the interstitial
                        // is dismissed or fails to load.
                        count = 2;
                        DialogAds.showCustomDialog(PoliticsActivity.this);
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
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/GROUP_INVITE_CODE_4"));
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
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/GROUP_INVITE_CODE_5"));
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

                        i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/GROUP_INVITE_CODE_6"));
                        startActivity(i);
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

                        // Value 3 selects the third branch of startnewact, giving join9 its own
                        // link after the interstitial.
                        count = 3;
                        DialogAds.showCustomDialog(PoliticsActivity.this);
                        fbInt();
                    }
                });

                dialog.show();


                break;

        }


    }

    /**
     * Loads a fresh interstitial and shows it as soon as it arrives; in every outcome the listener
     * handles, dismissal or error, it ends by closing the DialogAds dialog and opening the link
     * chosen by count.
     */
    public void fbInt() {
        // Releases any earlier interstitial first, so repeated yes taps do not keep several loaded
        // ads alive.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // The placement id comes from the fb_intersial_ad_id string resource; a new object is
        // needed each time because the previous one was just destroyed.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_intersial_ad_id));

        // The listener is attached before loadAd so none of the callbacks below can be missed.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // After the user closes the ad, the loading dialog is closed first and then the
                // stored link is opened.
                DialogAds.addialogclose();
                startnewact();

            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // A failed load takes the same path as a dismissal, so the user still reaches the
                // link even when no ad can be shown.
                DialogAds.addialogclose();
                startnewact();


            }

            // Showing from onAdLoaded means the ad appears as soon as loading finishes, without
            // waiting for any further user action.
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
        // Loading is asynchronous; this returns at once and the result arrives through the
        // listener above.
        interstitialAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // The interstitial is destroyed before super.onDestroy so the ad object is released while
        // the activity is still in place.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    // Opens the group chosen before the interstitial, picked by count.
    private void startnewact() {
        // Mapping of stored values: join1 sets 1, join5 sets 2, join9 sets 3. Any other value,
        // including 0 when no interstitial-backed button has been confirmed since the class was
        // loaded, matches no branch and nothing opens.
        if (count == 1) {

            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://chat.whatsapp.com/invite/GROUP_INVITE_CODE_7"));
            startActivity(i);

        }
        else if (count == 2) {


            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://chat.whatsapp.com/invite/GROUP_INVITE_CODE_8"));
            startActivity(i);
        }


        else if (count == 3) {

            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://chat.whatsapp.com/invite/GROUP_INVITE_CODE_9"));
            startActivity(i);
        }

    }
}
