/*
 * Shows a screen of nine join buttons; each opens a confirmation dialog and, on confirmation,
 * sends the user to a WhatsApp group invite link through an ACTION_VIEW intent. onCreate places
 * Facebook Audience Network banner, native and native-banner ads on the screen, and each join
 * dialog gets its own native ad. For the first, fourth and seventh buttons the link is held back:
 * the choice is stored in the static count, a DialogAds dialog is shown, and fbInt loads an
 * interstitial. Only when that interstitial is dismissed or fails to load does startnewact read
 * count and open the matching link, so count must be set before fbInt is called.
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
 * The activity is the click listener for all nine join buttons, and onClick tells them apart by
 * view id.
 */
public class HackingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set only in onCreate and used there just to register the listener; the ids join1 to join9
     * must exist in activity_hacking, or setOnClickListener is called on null.
     */
    private Button join1, join2, join3, join4, join5, join6, join7, join8, join9;

    /**
     * Holds the most recently built join dialog. The no listeners call dismiss on this field when
     * tapped, not on the instance they were created with, so they act on whichever dialog the
     * field holds at that moment.
     */
    Dialog dialog;
    TextView tv_no, tv_yesh;
    /**
     * Shared intent field, overwritten with a fresh ACTION_VIEW intent each time a link is opened.
     */
    Intent i;
    /**
     * At most one interstitial is kept: fbInt destroys the previous one before creating a new one,
     * and onDestroy releases the last.
     */
    private InterstitialAd interstitialAd;

    /**
     * linearLayout and linear_fb_native_banner_layout are set once in onCreate, while
     * linear_native_fb_container_layout is reassigned to the container inside each newly built
     * dialog.
     */
    private LinearLayout linearLayout, linear_native_fb_container_layout, linear_fb_native_banner_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hacking);

        // Banner, native and native-banner ads are each attached to their own container from the
        // layout. These ids must exist in activity_hacking, or the ad helper receives null.
        linearLayout = findViewById(R.id.linear_banner_container_layout);
        FbBannerAds.fbBannerAd(HackingActivity.this, linearLayout);

        // Kept as a local because it is only handed to the native ad helper and never read again.
        LinearLayout linear_native_fb_container_layoutmain = findViewById(R.id.linear_native_fb_container_layoutmain);
        FbNativeAds.fbNativeAds(HackingActivity.this, linear_native_fb_container_layoutmain);
        linear_fb_native_banner_layout = findViewById(R.id.linear_fb_native_banner_layout);
        FbNativeBanner.fbNativeBannerAd(HackingActivity.this, linear_fb_native_banner_layout);
        // Each registered button needs a matching case in onClick, or its taps do nothing.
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

        // An id with no case here falls out of the switch without any action.
        switch (v.getId()) {
            case R.id.join1:
                // A new Dialog is built on every tap, so each one inflates dialog_join again and
                // loads its own native ad into its own container.
                dialog = new Dialog(HackingActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                // A transparent window background replaces the default dialog background, so only
                // what dialog_join draws is visible.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // dialog.findViewById searches the dialog's content view, which is where this
                // container lives; the activity's findViewById would not find it.
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(HackingActivity.this, linear_native_fb_container_layout);
                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // For this button the link is not opened here; it is deferred until the
                // interstitial started by fbInt finishes.
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // count must be set before fbInt, because startnewact reads it later from
                        // the ad callbacks; with count 1 it takes the first branch.
                        count = 1;
                        // The dialog shown here is closed again by DialogAds.addialogclose in
                        // fbInt's dismissed or error callback.
                        DialogAds.showCustomDialog(HackingActivity.this);
                        fbInt();

                    }
                });
                // Shown after both listeners are attached, so the buttons react from the first
                // moment the dialog is visible.
                dialog.show();

                break;
            case R.id.join2:
                dialog = new Dialog(HackingActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(HackingActivity.this, linear_native_fb_container_layout);
                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Buttons two, three, five, six, eight and nine open their link directly, with no
                // interstitial step.
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The join dialog is not dismissed here, so it is still showing if the
                        // user returns to the activity.
                        i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupCode02"));
                        startActivity(i);
                    }
                });
                dialog.show();
                break;


            case R.id.join3:
                dialog = new Dialog(HackingActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(HackingActivity.this, linear_native_fb_container_layout);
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
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupCode03"));
                        startActivity(i);
                    }
                });
                dialog.show();
                break;

            case R.id.join4:
                dialog = new Dialog(HackingActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(HackingActivity.this, linear_native_fb_container_layout);
                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Like the first button, this one defers its link behind the interstitial.
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // count 2 makes startnewact take its second branch once the interstitial
                        // is closed or fails.
                        count = 2;
                        DialogAds.showCustomDialog(HackingActivity.this);
                        fbInt();

                    }
                });
                dialog.show();
                break;

            case R.id.join5:
                dialog = new Dialog(HackingActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(HackingActivity.this, linear_native_fb_container_layout);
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
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupCode05"));
                        startActivity(i);
                    }
                });
                dialog.show();
                break;

            case R.id.join6:
                dialog = new Dialog(HackingActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(HackingActivity.this, linear_native_fb_container_layout);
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
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupCode06"));
                        startActivity(i);
                    }
                });
                dialog.show();
                break;

            case R.id.join7:
                dialog = new Dialog(HackingActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(HackingActivity.this, linear_native_fb_container_layout);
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
                        // count 3 selects the third branch of startnewact.
                        count = 3;
                        DialogAds.showCustomDialog(HackingActivity.this);
                        fbInt();

                    }
                });
                dialog.show();

                break;

            case R.id.join8:
                dialog = new Dialog(HackingActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(HackingActivity.this, linear_native_fb_container_layout);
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
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupCode08"));
                        startActivity(i);
                    }                });
                dialog.show();

                break;

            case R.id.join9:
                dialog = new Dialog(HackingActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(HackingActivity.this, linear_native_fb_container_layout);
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
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupCode09"));
                        startActivity(i);
                    }
                });
                dialog.show();
                break;

        }

    }

    /**
     * Loads a fresh interstitial and shows it as soon as it arrives. When the user closes it, or
     * if loading fails, the listener closes the DialogAds dialog and calls startnewact, which
     * opens the link chosen by count.
     */
    public void fbInt() {
        // Destroying the earlier instance before the field is overwritten releases it, so repeated
        // confirmations do not leave several ads alive.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // The placement id comes from the string resource fb_intersial_ad_id.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_intersial_ad_id));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Closing the DialogAds dialog first and then opening the link means the group
                // opens only after the user has left the ad.
                DialogAds.addialogclose();
                startnewact();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load takes the same path as a dismissal, so the user still reaches the
                // link and the DialogAds dialog does not stay open.
                DialogAds.addialogclose();
                startnewact();


            }

            // The ad is shown as soon as it has loaded; the callback hands over an Ad, so it is
            // cast back to InterstitialAd to call show.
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

        // The listener is attached before loadAd, so it receives the load result, the error and
        // the dismissal.
        interstitialAd.setAdListener(interstitialAdListener);
        // The load finishes asynchronously, and all further steps run from the listener callbacks
        // above.
        interstitialAd.loadAd();

    }

    @Override
    protected void onDestroy() {
        // Releases the interstitial held in the field when the activity goes away; the null check
        // covers the case where fbInt never ran.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    // Which group link to open once the interstitial is closed or fails
    private static int count;

    /**
     * Opens the link chosen by count. For example, confirming the fourth button sets count to 2,
     * so after the interstitial this method builds the intent in the second branch. count starts
     * at 0, and any value other than 1, 2 or 3 opens nothing. Because count is static, one value
     * is shared by all instances of this activity in the process.
     */
    private void startnewact() {
        if (count == 1) {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupCode01"));
            startActivity(i);
        } else if (count == 2) {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupCode04"));
            startActivity(i);
        } else if (count == 3) {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupCode07"));
            startActivity(i);
        }



    }
}
