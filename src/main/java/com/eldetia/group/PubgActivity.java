/*
 * Shows a page of nine join buttons under banner, native and native-banner ads, and gives each
 * button a confirmation dialog with its own native ad. Confirming on buttons 1, 5 and 9 stores a
 * choice in the static count, calls DialogAds.showCustomDialog and loads an interstitial through
 * fbInt(). When that interstitial is dismissed or fails, startnewact() reads count and opens the
 * matching group invite link. Confirming on the other six buttons opens a link at once with an
 * ACTION_VIEW intent. The dialog, its two text views and viewIntent are fields that later clicks
 * overwrite, and onDestroy releases the last interstitial.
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
 * Registers itself as the click listener of the join buttons, so one onClick method dispatches on
 * the clicked view's id.
 */
public class PubgActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Banner container looked up in onCreate and handed to FbBannerAds.fbBannerAd; nothing else
     * reads it.
     */
    private LinearLayout linearLayout;
    /**
     * Points at the native-ad container of whichever confirm dialog was built last; each onClick
     * case reassigns it before passing it to FbNativeAds.fbNativeAds.
     */
    private LinearLayout linear_native_fb_container_layout;
    private LinearLayout linear_fb_native_banner_layout;
    private Button join1,join2,join3,join4,join5,join6,join7,join8,join9;
    /**
     * Static, so the value outlives this instance and is shared by every PubgActivity. It starts
     * at 0, which no branch of startnewact() matches. Only the confirm handlers of join1, join5
     * and join9 set it, to 1, 2 and 3.
     */
    private static int count;
    /**
     * Replaced on each button click. The cancel listeners read this field when tapped, so they
     * dismiss whatever dialog it holds at that moment.
     */
    Dialog dialog;
    TextView tv_yesh,tv_no;
    /**
     * Owned by fbInt(), which destroys the previous instance before replacing it; onDestroy
     * destroys whatever is left.
     */
    private InterstitialAd interstitialAd;
    /**
     * One intent field reused for every link launch, both the direct ones in onClick and the
     * deferred ones in startnewact().
     */
    Intent viewIntent;
    private Intent intent;

    /**
     * Requests the three page ads, then wires the join buttons; nothing is read from
     * savedInstanceState.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, otherwise they return null
        // and the ad helpers and setOnClickListener calls would get no view.
        setContentView(R.layout.activity_pubg);

        // Each ad helper gets this activity and a container from the layout, and all three are
        // requested before any button is wired.
        linearLayout = findViewById(R.id.linear_banner_container_layout);
        FbBannerAds.fbBannerAd(this, linearLayout);

        LinearLayout linear_native_fb_container_layoutmain = findViewById(R.id.linear_native_fb_container_layoutmain);
        FbNativeAds.fbNativeAds(this, linear_native_fb_container_layoutmain);

        linear_fb_native_banner_layout = findViewById(R.id.linear_fb_native_banner_layout);
        FbNativeBanner.fbNativeBannerAd(this, linear_fb_native_banner_layout);

        // Each button routes to onClick below; the view id alone decides which dialog and which
        // link follow.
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
     * The switch compares R.id values, so they must be compile-time constants, as in an app
     * module's generated R class.
     */
    @Override
    public void onClick(View view) {

        // Every case builds a new Dialog from dialog_join, loads a native ad into it and wires the
        // no and yes text views. The cases differ only in what yes does: join1, join5 and join9 go
        // through the interstitial, and the other six open their link directly.
        switch (view.getId()){
            case R.id.join1:

                // A fresh Dialog per click gives fresh views and a fresh ad container; the shared
                // fields are pointed at them.
                dialog = new Dialog(PubgActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                // Replaces the window's default background with transparent, so only what the
                // dialog_join layout draws is visible.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                // The ad request goes out before dialog.show() at the end of this case.
                FbNativeAds.fbNativeAds(PubgActivity.this, linear_native_fb_container_layout);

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
                        // count must be set before fbInt(), because the interstitial callbacks
                        // call startnewact(), which reads it; count=1 selects its first branch.
                        count=1;
                        // The listener set up in fbInt() calls DialogAds.addialogclose() on both
                        // dismissal and error, after this call has been made.
                        DialogAds.showCustomDialog(PubgActivity.this);
                        fbInt();
                    }
                });
                dialog.show();
                break;

            case R.id.join2:

                dialog = new Dialog(PubgActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(PubgActivity.this, linear_native_fb_container_layout);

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
                        // Opens the link at once with no interstitial, and the system chooses the
                        // handling app. startActivity throws ActivityNotFoundException when no app
                        // can handle the URI, and nothing here catches it.
                        viewIntent = new Intent("android.intent.action.VIEW");
                        viewIntent.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupInvite02"));
                        startActivity(viewIntent);
                    }
                });
                dialog.show();
                break;

            case R.id.join3:

                dialog = new Dialog(PubgActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(PubgActivity.this, linear_native_fb_container_layout);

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
                        viewIntent = new Intent("android.intent.action.VIEW");
                        viewIntent.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupInvite03"));
                        startActivity(viewIntent);
                    }
                });
                dialog.show();
                break;

            case R.id.join4:

                dialog = new Dialog(PubgActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(PubgActivity.this, linear_native_fb_container_layout);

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
                        viewIntent = new Intent("android.intent.action.VIEW");
                        viewIntent.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupInvite04"));
                        startActivity(viewIntent);
                    }
                });
                dialog.show();
                break;

            case R.id.join5:

                dialog = new Dialog(PubgActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(PubgActivity.this, linear_native_fb_container_layout);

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
                        // count=2 makes startnewact() take its second branch; the number, not the
                        // button position, picks the link.
                        count=2;
                        DialogAds.showCustomDialog(PubgActivity.this);
                        fbInt();
                    }
                });
                dialog.show();
                break;

            case R.id.join6:

                dialog = new Dialog(PubgActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(PubgActivity.this, linear_native_fb_container_layout);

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
                        viewIntent = new Intent("android.intent.action.VIEW");
                        viewIntent.setData(Uri.parse("https://chat.whatsapp.com/ExampleGroupInvite05"));
                        startActivity(viewIntent);
                    }
                });
                dialog.show();
                break;

            case R.id.join7:

                dialog = new Dialog(PubgActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(PubgActivity.this, linear_native_fb_container_layout);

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
                        viewIntent = new Intent("android.intent.action.VIEW");
                        viewIntent.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupInvite06"));
                        startActivity(viewIntent);
                    }
                });
                dialog.show();
                break;

            case R.id.join8:

                dialog = new Dialog(PubgActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(PubgActivity.this, linear_native_fb_container_layout);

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
                        viewIntent = new Intent("android.intent.action.VIEW");
                        viewIntent.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupInvite07"));
                        startActivity(viewIntent);
                    }
                });
                dialog.show();
                break;

            case R.id.join9:

                dialog = new Dialog(PubgActivity.this);
                dialog.setContentView(R.layout.dialog_join);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(PubgActivity.this, linear_native_fb_container_layout);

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
                        // count=3 selects the third branch of startnewact() once the interstitial
                        // closes or fails.
                        count=3;
                        DialogAds.showCustomDialog(PubgActivity.this);
                        fbInt();
                    }
                });
                dialog.show();
                break;

            // Any other id is ignored; only the join buttons register this listener.
            default:
                break;
        }
    }

    /**
     * Each call destroys the previous interstitial and builds a new one in the field, so after a
     * second confirm while one is loading only the new listener calls startnewact(), with whatever
     * count holds at that moment.
     */
    public void fbInt() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Built with this activity as context and the placement id from string resources. The
        // listener is attached before loadAd(), so no callback can arrive before it is in place.
        interstitialAd = new InterstitialAd(this, this.getString(R.string.fb_intersial_ad_id));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Runs after the user closes the shown ad, so the link opens only once the ad has
                // been seen.
                DialogAds.addialogclose();
                startnewact();
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                // A failure takes the same path as a dismissal, so the chosen link still opens
                // when no ad can be loaded or shown.
                DialogAds.addialogclose();
                startnewact();
            }
            // Shows the ad as soon as it loads, with no separate show step; closing it then leads
            // to onInterstitialDismissed.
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
        // Starts an asynchronous load whose outcome arrives only through the listener above.
        interstitialAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Releases the interstitial, including one still loading, before the activity is torn
        // down; count is static and is not reset here.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    // Opens the group link picked before the interstitial was shown
    private void startnewact() {
        // count is never reset, so it keeps the last choice. With the initial 0 no branch matches
        // and nothing is started.
        if(count==1){
            viewIntent = new Intent("android.intent.action.VIEW");
            viewIntent.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupInvite01"));
            startActivity(viewIntent);
        }else if (count==2){
            viewIntent = new Intent("android.intent.action.VIEW");
            viewIntent.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupInvite09"));
            startActivity(viewIntent);
        }else if (count==3){
            viewIntent = new Intent("android.intent.action.VIEW");
            viewIntent.setData(Uri.parse("https://chat.whatsapp.com/invite/ExampleGroupInvite08"));
            startActivity(viewIntent);
        }
    }

}
