package com.eldetia.group.ads;

import android.app.Activity;
import android.app.Dialog;

import com.eldetia.group.R;

/**
 * The wait dialog that stays up while an interstitial loads.
 */
public class DialogAds {

    /**
     * The dialog that showCustomDialog opened last, until addialogclose closes it.
     */
    private static Dialog dialog;

    /**
     * Shows the wait dialog over the activity, in place of one still open. It cannot be cancelled
     * by the user; the ad callbacks close it with addialogclose.
     */
    public static void showCustomDialog(Activity activity) {
        // Dismisses the previous dialog first. Otherwise a second call would drop the only
        // reference to it, and it would stay on screen with nothing able to close it.
        addialogclose();
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_ads);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Closes the wait dialog, if one is open.
     */
    public static void addialogclose() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
