/*
 * Runs each group screen listed in screens() under Robolectric and checks its launcher entry,
 * title, banner and numbered join buttons, then what yes and no do in each join's confirm dialog.
 * Entry k-1 of a row's links array is the path expected after CHAT for button k; an "ad:" prefix
 * marks a button whose yes first shows a wait dialog and opens the link only after the
 * interstitial reports its error. The com.facebook.ads classes here never fill: NoFill posts
 * onError to the main looper, so tests idle that looper to deliver it. nextLink pops started
 * intents one at a time, so an intent left unread would be seen by a later check.
 */
package com.eldetia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each group screen, started from the manifest: its ads and buttons, and the link that "yes" on
 * each join button opens. A link marked "ad:" opens only after the interstitial's load fails.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class GroupScreenTest {

    /**
     * Base that each expected link is appended to; a gated entry loses its 3-character "ad:"
     * prefix first, so "ad:invite/X" is expected as CHAT + "invite/X".
     */
    private static final String CHAT = "https://chat.whatsapp.com/";

    /**
     * Each run is named by {0}, the activity class. A row holds the class, its expected title and
     * its links in button order; the array length sets how many join buttons every test walks,
     * e.g. 9 for the fun screen and 5 for the GK screen.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][]{
                {FunActivity.class, "Fun Groups", new String[]{"ad:invite/ExampleGroupFun01",
                        "invite/ExampleGroupFun02#", "ad:invite/ExampleGroupFun03", "invite/ExampleGroupFun04",
                        "invite/ExampleGroupFun05", "ad:invite/ExampleGroupFun06", "invite/ExampleGroupFun07",
                        "invite/ExampleGroupFun08", "invite/ExampleGroupFun09"}},
                {GkActivity.class, "GK Groups", new String[]{"ad:invite/ExampleGroupGk01",
                        "invite/ExampleGroupGk02", "ad:invite/ExampleGroupGk03", "invite/ExampleGroupGk04",
                        "ad:invite/ExampleGroupGk05"}},
                {HackingActivity.class, "Hacking Groups", new String[]{"ad:invite/ExampleGroupCode01",
                        "invite/ExampleGroupCode02", "invite/ExampleGroupCode03", "ad:invite/ExampleGroupCode04",
                        "invite/ExampleGroupCode05", "invite/ExampleGroupCode06", "ad:invite/ExampleGroupCode07",
                        "invite/ExampleGroupCode08", "invite/ExampleGroupCode09"}},
                {HindiShyariActivity.class, "Hindi Shayari Groups", new String[]{
                        "ad:invite/ExampleInviteCode01", "invite/ExampleInviteCode02", "invite/ExampleInviteCode03",
                        "invite/ExampleInviteCode04", "ad:invite/ExampleInviteCode05", "invite/ExampleInviteCode06",
                        "invite/ExampleInviteCode07", "ad:invite/ExampleInviteCode08", "invite/ExampleInviteCode09"}},
                {LootsDealActivity.class, "Loot Deal Groups", new String[]{"ad:invite/GROUP_INVITE_9",
                        "invite/GROUP_INVITE_1", "ad:invite/GROUP_INVITE_7", "invite/GROUP_INVITE_2",
                        "invite/GROUP_INVITE_3", "ad:invite/GROUP_INVITE_8", "invite/GROUP_INVITE_4",
                        "invite/GROUP_INVITE_5", "invite/GROUP_INVITE_6"}},
                {MovieActivity.class, "Movie Groups", new String[]{"ad:invite/Hs67n9Fjvtp9By7V9rq83j",
                        "invite/BaCtTWqQCq0EzhMXKvD9xO", "invite/DMmcnZKhgNA6qdz6lKbMfj",
                        "invite/HK1thR17GCFHe2OTnRCJAl", "ad:invite/EyWHCWJzCsgJo6zb4OC4GH",
                        "invite/H5CwL39qrZBB9bFURy0vBh", "invite/IMJRFjZTYfaFlfhXTkSymd",
                        "invite/E4bcRVemQGF1vKqS9nlVpN", "ad:invite/KK0cD5hxADq3BPL8s6ksJm"}},
                {PoliticsActivity.class, "Politics Groups", new String[]{"ad:invite/GROUP_INVITE_CODE_7",
                        "invite/GROUP_INVITE_CODE_1", "invite/GROUP_INVITE_CODE_2", "invite/GROUP_INVITE_CODE_3",
                        "ad:invite/GROUP_INVITE_CODE_8", "invite/GROUP_INVITE_CODE_4", "invite/GROUP_INVITE_CODE_5",
                        "invite/GROUP_INVITE_CODE_6", "ad:invite/GROUP_INVITE_CODE_9"}},
                {PubgActivity.class, "PUBG Groups", new String[]{"ad:invite/ExampleGroupInvite01",
                        "invite/ExampleGroupInvite02", "invite/ExampleGroupInvite03", "invite/ExampleGroupInvite04",
                        "ad:invite/ExampleGroupInvite09", "ExampleGroupInvite05", "invite/ExampleGroupInvite06",
                        "invite/ExampleGroupInvite07", "ad:invite/ExampleGroupInvite08"}},
                {SongActivity.class, "Song Groups", new String[]{"ad:invite/GROUP_INVITE_CODE_G",
                        "invite/GROUP_INVITE_CODE_A", "invite/GROUP_INVITE_CODE_B", "invite/GROUP_INVITE_CODE_C",
                        "ad:invite/GROUP_INVITE_CODE_H", "invite/GROUP_INVITE_CODE_D", "invite/GROUP_INVITE_CODE_E",
                        "invite/GROUP_INVITE_CODE_F", "ad:invite/GROUP_INVITE_CODE_I"}},
        });
    }

    /**
     * Set once per row by the runner through the constructor, so each test method sees one screen.
     */
    private final Class<? extends Activity> screen;
    private final String label;
    private final String[] links;

    public GroupScreenTest(Class<? extends Activity> screen, String label, String[] links) {
        this.screen = screen;
        this.label = label;
        this.links = links;
    }

    @Test
    public void opensFromItsLauncherEntryWithBannerAndButtons() {
        // The manifest must name WhatActiveGroup as the application class for this check to pass.
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof WhatActiveGroup);
        List<String> launchable = new ArrayList<>();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        // Collects the class names of this package's activities that answer MAIN with the LAUNCHER
        // category, so each screen must be its own launcher entry.
        for (ResolveInfo info : application.getPackageManager().queryIntentActivities(launcher, 0)) {
            launchable.add(info.activityInfo.name);
        }
        assertTrue(launchable.contains(screen.getName()));

        // setup() drives create, start and resume, so views and ad containers exist before the
        // checks.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        assertEquals(label, activity.getTitle().toString());
        LinearLayout banner = activity.findViewById(R.id.linear_banner_container_layout);
        // The banner's AdView is added before loading starts, so it is child 0 right after setup
        // even though no ad arrives.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // Buttons are found by the id names join1 to joinN, and each must be labelled with its own
        // number and have a click listener.
        for (int k = 1; k <= links.length; k++) {
            Button join = join(activity, k);
            assertEquals("Join group " + k, join.getText().toString());
            assertTrue(join.hasOnClickListeners());
        }
    }

    @Test
    public void yesOpensTheLinkOfEachButtonAfterTheAdWhereItIsGated() {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        for (int k = 1; k <= links.length; k++) {
            Dialog confirm = openConfirmDialog(activity, k);
            // tv_yesh is the confirm dialog's yes view.
            confirm.findViewById(R.id.tv_yesh).performClick();
            String link = links[k - 1];
            if (link.startsWith("ad:")) {
                // The latest dialog after yes must be a different one from the confirm dialog,
                // namely the wait dialog.
                Dialog wait = ShadowDialog.getLatestDialog();
                assertNotSame("join" + k + " shows the wait dialog", confirm, wait);
                assertTrue(wait.isShowing());
                // The error callback is only posted, not yet run, so no intent may exist before
                // the looper idles.
                assertNull("join" + k + " waits for the ad", nextLink());
                // Idling runs the posted onError; after it the wait dialog must be closed and the
                // link already started.
                shadowOf(Looper.getMainLooper()).idle();
                assertFalse("the failed ad closes the wait dialog", wait.isShowing());
                link = link.substring(3);
            }
            // For an ungated link the intent exists straight after the click; for a gated one it
            // appeared during idle.
            assertEquals("join" + k, CHAT + link, nextLink());
        }
    }

    /**
     * Button 1 is gated in every row, since each first link starts with "ad:". Two taps start two
     * loads; after idling both error callbacks, every shown dialog except the confirm one must be
     * closed, so a second wait dialog may not be left behind. The confirm dialog itself may still
     * be showing.
     */
    @Test
    public void yesTappedTwiceOnAGatedButtonLeavesNoWaitDialogOpen() {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        Dialog confirm = openConfirmDialog(activity, 1);
        confirm.findViewById(R.id.tv_yesh).performClick();
        confirm.findViewById(R.id.tv_yesh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue(shown == confirm || !shown.isShowing());
        }
    }

    @Test
    public void noClosesTheDialogAndOpensNothing() {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        for (int k = 1; k <= links.length; k++) {
            Dialog confirm = openConfirmDialog(activity, k);
            confirm.findViewById(R.id.tv_no).performClick();
            // Idling first lets any posted work run, so the null check also covers a link that
            // would open late.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse("join" + k, confirm.isShowing());
            assertNull("join" + k, nextLink());
        }
    }

    private Button join(Activity activity, int k) {
        // The id is looked up by name at runtime, so the loop count follows the links array rather
        // than fixed R fields.
        return activity.findViewById(activity.getResources().getIdentifier("join" + k, "id", activity.getPackageName()));
    }

    private Dialog openConfirmDialog(Activity activity, int k) {
        join(activity, k).performClick();
        // The dialog opened by the click is taken as the latest one Robolectric recorded, and it
        // must be showing.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue("join" + k + " shows the confirm dialog", confirm.isShowing());
        return confirm;
    }

    private String nextLink() {
        // Pops the next started intent from the application's queue; null means nothing was
        // started since the last call.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // Each opened link must be a VIEW intent; its data string is what the callers compare with
        // CHAT plus the path.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }
}
