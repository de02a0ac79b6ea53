/*
 * Presents nine join buttons and, above them, banner, native and native-banner ads loaded once in
 * onCreate. Each button opens a confirmation dialog that also carries a native ad. On six buttons
 * "yes" opens a fixed chat invite link at once. On join1, join5 and join9 it stores a choice in
 * count, shows the DialogAds loading dialog and calls fbInt. When that interstitial is dismissed
 * or fails, startnewact reads count to pick the link, so count must be set before fbInt runs.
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

public class SongActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Ad containers; linear_native_fb_container_layout is reassigned to the container inside
     * whichever join dialog was built last.
     */
    private LinearLayout linear_native_fb_container_layout,linearLayout,linear_fb_native_banner_layout;

    private  Intent intent;
    /**
     * One button per group row, each wired to this activity's onClick in onCreate.
     */
    private  Button join1,join2,join3,join4,join5,join6,join7,join8,join9;
    /**
     * Holds the join dialog built most recently; each "no" listener reads this field when tapped,
     * not the dialog it was created with.
     */
    Dialog dialog;
    /**
     * Buttons of the current join dialog, looked up again each time a dialog is built.
     */
    TextView tv_no,tv_yesh;
    // Which group to open once the interstitial is closed or fails
    private static int count=0;
    /**
     * Replaced on every fbInt call, which destroys the earlier ad first, so an earlier load that is
     * still running no longer triggers startnewact.
     */
    private InterstitialAd interstitialAd;
    /**
     * Reused for every link launch and rebuilt with a new Intent before each startActivity.
     */
    Intent linkIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findViewById below, or every lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song);

        linearLayout = findViewById(R.id.linear_banner_container_layout);
        // Banner ad requested into the screen's banner container as soon as the layout exists.
        FbBannerAds.fbBannerAd(SongActivity.this, linearLayout);

        // The main native ad container is looked up inline and passed straight to the loader, so
        // no field keeps it.
        FbNativeAds.fbNativeAds(SongActivity.this,findViewById(R.id.linear_native_fb_container_layoutmain));

        linear_fb_native_banner_layout = findViewById(R.id.linear_fb_native_banner_layout);
        // Native banner ad goes into its own container, separate from the two ads above.
        FbNativeBanner.fbNativeBannerAd(SongActivity.this, linear_fb_native_banner_layout);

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
     * Dispatches on the clicked view's id. Every case builds the same dialog_join dialog and
     * differs only in what its "yes" button does; ids not listed fall through the switch with no
     * effect.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.join1:
                // A fresh Dialog on every tap; the field now points at it, so the "no" handler of
                // any earlier dialog would dismiss this one.
                dialog = new Dialog(SongActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                // Transparent window background, so only the drawing of the dialog_join layout
                // itself shows instead of the default dialog frame.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Each dialog gets its own native ad request, loaded into the container found
                // inside that dialog's layout.
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(SongActivity.this,linear_native_fb_container_layout);
                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);

                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes only the join dialog; nothing is launched and count is left
                        // unchanged.
                        dialog.dismiss();
                    }
                });

                // This "yes" goes through the interstitial path rather than opening a link
                // directly.
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set before fbInt so the ad callbacks, which run later, find value 1 and
                        // startnewact opens the first interstitial-gated link.
                        count = 1;
                        // Loading dialog shown first; the dismissed and error callbacks in fbInt
                        // close it through DialogAds.addialogclose.
                        DialogAds.showCustomDialog(SongActivity.this);
                        fbInt();
                    }
                });

            dialog.show();
                break;

            case R.id.join2:
                dialog = new Dialog(SongActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(SongActivity.this,linear_native_fb_container_layout);
                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // This "yes" opens its link directly, with no interstitial and no change to count.
                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_VIEW with a URL lets the system pick the app that handles it;
                        // startActivity throws ActivityNotFoundException if no app can.
                        linkIntent = new Intent(Intent.ACTION_VIEW);
                        linkIntent.setData(Uri.parse("https://chat.whatsapp.com/invite/GROUP_INVITE_CODE_A"));
                        startActivity(linkIntent);
                    }
                });
                dialog.show();
                break;

            case R.id.join3:
                dialog = new Dialog(SongActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(SongActivity.this,linear_native_fb_container_layout);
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
                        linkIntent = new Intent(Intent.ACTION_VIEW);
                        linkIntent.setData(Uri.parse("https://chat.whatsapp.com/invite/GROUP_INVITE_CODE_B"));
                        startActivity(linkIntent);
                    }
                });
                dialog.show();
                break;

            // Same direct-link pattern as join2 and join3, with its own invite link.
            case R.id.join4:
                dialog = new Dialog(SongActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(SongActivity.this,linear_native_fb_container_layout);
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
                        linkIntent = new Intent(Intent.ACTION_VIEW);
                        linkIntent.setData(Uri.parse("https://chat.whatsapp.com/invite/GROUP_INVITE_CODE_C"));
                        startActivity(linkIntent);

                    }
                });
                dialog.show();
                break;

            // join5 is the second of the three buttons gated by an interstitial.
            case R.id.join5:
                dialog = new Dialog(SongActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(SongActivity.this,linear_native_fb_container_layout);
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
                        // Value 2 makes startnewact open link H once the ad is dismissed or fails;
                        // for example, tap join5, then "yes", then close the ad, and link H opens.
                        count = 2;
                        DialogAds.showCustomDialog(SongActivity.this);
                        fbInt();
                    }
                });
                dialog.show();
                break;

            // Direct-link case, same flow as join2.
            case R.id.join6:
                dialog = new Dialog(SongActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(SongActivity.this,linear_native_fb_container_layout);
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
                        linkIntent = new Intent(Intent.ACTION_VIEW);
                        linkIntent.setData(Uri.parse("https://chat.whatsapp.com/invite/GROUP_INVITE_CODE_D"));
                        startActivity(linkIntent);

                    }
                });
                dialog.show();
                break;

            // Direct-link case, same flow as join2.
            case R.id.join7:
                dialog = new Dialog(SongActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(SongActivity.this,linear_native_fb_container_layout);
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
                        linkIntent = new Intent(Intent.ACTION_VIEW);
                        linkIntent.setData(Uri.parse("https://chat.whatsapp.com/invite/GROUP_INVITE_CODE_E"));
                        startActivity(linkIntent);
                    }
                });
                dialog.show();
                break;

            // Direct-link case, same flow as join2.
            case R.id.join8:
                dialog = new Dialog(SongActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(SongActivity.this,linear_native_fb_container_layout);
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
                        linkIntent = new Intent(Intent.ACTION_VIEW);
                        linkIntent.setData(Uri.parse("https://chat.whatsapp.com/invite/GROUP_INVITE_CODE_F"));
                        startActivity(linkIntent);

                    }
                });
                dialog.show();
                break;

            // join9 is the third interstitial-gated button.
            case R.id.join9:

                dialog = new Dialog(SongActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(SongActivity.this,linear_native_fb_container_layout);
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
                        // Value 3 selects the last branch of startnewact.
                        count = 3;
                        DialogAds.showCustomDialog(SongActivity.this);
                        fbInt();
                    }
                });
                dialog.show();
                break;
        }

    }

    /**
     * Loads an interstitial and shows it as soon as it arrives; on dismissal or on error, closes
     * the loading dialog and opens the link that count selects. Each call destroys the previous ad
     * object and creates a new one, so tapping "yes" twice opens the link once.
     */
    public void fbInt() {
        // The field holds at most one ad at a time, and destroy runs before the reference is
        // replaced.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // The ad unit id is read from the string resource fb_intersial_ad_id on every call.
        interstitialAd = new InterstitialAd(SongActivity.this, getString(R.string.fb_intersial_ad_id));
        // Only three callbacks act: loaded shows the ad, and dismissed or error both lead to
        // startnewact; the rest are empty.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The loading dialog closes before the link launches, so it is gone when the user
                // returns to this screen.
                DialogAds.addialogclose();
                startnewact();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Errors take the same path as dismissal, so the chosen link still opens when no
                // ad can be shown.
                DialogAds.addialogclose();
                startnewact();

            }

            // Shown as soon as it loads; the user's later dismissal then triggers
            // onInterstitialDismissed.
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
        // Loading is asynchronous; this method returns at once and every later step happens in the
        // listener above.
        interstitialAd.loadAd();

    }

    /**
     * Releases the last ad created by fbInt before the activity goes away; only that one is still
     * referenced.
     */
    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Maps count to a link: 1, 2 and 3 each open one invite link, and any other value, such as the
     * initial 0, opens nothing. Because count is static, it keeps its value across instances of
     * this activity, but every gated "yes" sets it just before fbInt, so the last choice tapped
     * wins.
     */
    private void startnewact() {
        if (count == 1) {
            linkIntent = new Intent(Intent.ACTION_VIEW);
            linkIntent.setData(Uri.parse("https://chat.whatsapp.com/invite/GROUP_INVITE_CODE_G"));
            startActivity(linkIntent);
        } else if (count == 2) {
            linkIntent = new Intent(Intent.ACTION_VIEW);
            linkIntent.setData(Uri.parse("https://chat.whatsapp.com/invite/GROUP_INVITE_CODE_H"));
            startActivity(linkIntent);
        } else if (count == 3) {
            linkIntent = new Intent(Intent.ACTION_VIEW);
            linkIntent.setData(Uri.parse("https://chat.whatsapp.com/invite/GROUP_INVITE_CODE_I"));
            startActivity(linkIntent);
        }
    }

}
