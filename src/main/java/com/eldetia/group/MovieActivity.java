/*
 * Shows a screen of nine join buttons surrounded by banner, native and native-banner ads, and
 * sends the user to a chat invite address after a confirmation dialog. Each button opens the same
 * dialog layout with its own native ad; "no" closes it, and "yes" either opens that button's
 * address at once or, for the first, fifth and ninth buttons, first shows a loading overlay and a
 * full-screen interstitial ad. The static count field carries the choice from the "yes" tap to the
 * later ad callback, where startnewact picks the address from it. At most one interstitial is held
 * in interstitialAd; it is destroyed before a new one is made and when the activity is destroyed.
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

public class MovieActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The first container holds the banner ad and the second the native-banner ad; the third is
     * reassigned on each button tap to the native-ad slot of the dialog just built.
     */
    private LinearLayout linearLayout, linear_fb_native_banner_layout, linear_native_fb_container_layout;

    /**
     * Only interstitial in use; fbInt replaces it and onDestroy releases it, so no earlier ad
     * object is left loaded.
     */
    private InterstitialAd interstitialAd;

    private Intent intent;
    /**
     * Rebound to the "yes" and "no" views of the newest dialog each time a join button is tapped.
     */
    TextView tv_yesh, tv_no;
    /**
     * Reused by every branch that opens an invite address; each branch builds a fresh intent into
     * it before starting it.
     */
    Intent i;
    /**
     * Holds the most recently created join dialog, which the "no" listeners read when tapped.
     */
    Dialog dialog;
    /**
     * Selects the address that startnewact opens after the interstitial: 1, 2 and 3 come from
     * join1, join5 and join9. It is static, so the value outlives one activity instance. While it
     * is still 0, startnewact opens nothing.
     */
    private static int count = 0;
    private Button join1, join2, join3, join4, join5, join6, join7, join8, join9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie);

        // Every ad container is looked up after setContentView, because findViewById returns null
        // until the layout is inflated.
        linearLayout = findViewById(R.id.linear_banner_container_layout);
        FbBannerAds.fbBannerAd(this, linearLayout);
        // The main native-ad container is passed straight to the loader and is not kept in a
        // field.
        FbNativeAds.fbNativeAds(this,findViewById(R.id.linear_native_fb_container_layoutmain) );



        linear_fb_native_banner_layout = findViewById(R.id.linear_fb_native_banner_layout);
        FbNativeBanner.fbNativeBannerAd(this, linear_fb_native_banner_layout);
        // Each of the nine buttons uses this activity as its listener, so every tap goes to the
        // switch in onClick.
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
        // Every case builds a new dialog with the same steps; the cases differ only in what "yes"
        // does. join1, join5 and join9 set count to 1, 2 or 3 and go through the interstitial. The
        // other six open a fixed address right away.
        switch (v.getId()) {
            case R.id.join1:
                dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_join);
                // The transparent window background drops the default dialog frame so only the
                // layout's own drawing shows.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                // Each dialog gets its own native ad loaded into its own container, so a reopened
                // dialog loads a fresh ad.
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
                        // The count must be set before fbInt is called, because the ad callbacks
                        // that call startnewact read it later.
                        count = 1;
                        // The overlay shown here is closed by DialogAds.addialogclose in either
                        // the dismissed or the error callback of the interstitial.
                        DialogAds.showCustomDialog(MovieActivity.this);
                        fbInt();

                    }
                });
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
                        // Opens the address with ACTION_VIEW, leaving the choice of handler app to
                        // the system.
                        i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/BaCtTWqQCq0EzhMXKvD9xO"));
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
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/DMmcnZKhgNA6qdz6lKbMfj"));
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
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/HK1thR17GCFHe2OTnRCJAl"));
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
                        // Tapping join5 then "yes" sets count to 2; once the ad is dismissed or
                        // fails, startnewact takes its second branch.
                        count = 2;
                        DialogAds.showCustomDialog(MovieActivity.this);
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
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/H5CwL39qrZBB9bFURy0vBh"));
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
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/IMJRFjZTYfaFlfhXTkSymd"));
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
                        i.setData(Uri.parse("https://chat.whatsapp.com/invite/E4bcRVemQGF1vKqS9nlVpN"));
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
                        // Sets count to 3, so startnewact takes its third branch once the
                        // interstitial ends.
                        count = 3;
                        DialogAds.showCustomDialog(MovieActivity.this);
                        fbInt();

                    }
                });
                dialog.show();
                break;


        }
    }

    /**
     * Loads a new interstitial and shows it the moment it loads; after the ad is dismissed or
     * fails to load, the user moves on through startnewact. Navigation happens only in those two
     * callbacks. Calling it again destroys the previous ad first.
     */
    public void fbInt() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // The placement id comes from a string resource, so changing it needs no code change.
        interstitialAd = new InterstitialAd(MovieActivity.this, MovieActivity.this.getString(R.string.fb_intersial_ad_id));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The overlay is closed before navigating, so it is not left on screen when the
                // user comes back.
                DialogAds.addialogclose();
                startnewact();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load takes the same path as a dismissed ad, so an ad error still leads
                // the user to the chosen address.
                DialogAds.addialogclose();

                startnewact();

            }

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
        // The listener must be set before loadAd, or the load and error callbacks would not reach
        // it.
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();

    }

    @Override
    protected void onDestroy() {
        // Releases the interstitial held in the field before the activity goes away; the null
        // check covers the case where no "yes" tap ever created one.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Maps the shared count to an address and opens it; any value other than 1, 2 or 3, such as 0,
     * falls through and opens nothing. It is only called from the interstitial callbacks in fbInt.
     */
    private void startnewact() {
        // The branches match the counts set by join1, join5 and join9.
        if (count == 1) {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://chat.whatsapp.com/invite/Hs67n9Fjvtp9By7V9rq83j"));
            startActivity(i);

        } else if (count == 2) {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://chat.whatsapp.com/invite/EyWHCWJzCsgJo6zb4OC4GH"));
            startActivity(i);
        } else if (count == 3) {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://chat.whatsapp.com/invite/KK0cD5hxADq3BPL8s6ksJm"));
            startActivity(i);
        }
    }
}
