/*
 * Robolectric tests of MainActivity's consent dialog, song list and quit dialog, driven by
 * clicking the views of the latest dialog that ShadowDialog reports. The boolean pref
 * "ads_consent" decides whether setup shows the consent dialog, so openList sets it first. The
 * row, text and fullStars helpers read rows off the RecyclerView, and PlayFromListTest reuses
 * them.
 */
package com.evrolor.sofiacarsononekiss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    // The list as a user who has accepted the consent sees it.
    static ActivityController<MainActivity> openList() {
        // Set before setup() so no consent dialog opens; the second activity in
        // acceptShowsTheSongListAndIsKept shows the same thing once the pref is kept.
        App.putBooleanPref("ads_consent", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the main-looper tasks that fall due in the next 16 ms, so work posted during setup
        // has run before callers read rows.
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        return controller;
    }

    static View row(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // throws unless the row is on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        // The cast requires the view with this id to be a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int fullStars(View row) {
        int full = 0;
        // Only three star views are checked, so the result is between 0 and 3.
        for (int id : new int[]{R.id.star1, R.id.star2, R.id.star3}) {
            ImageView star = row.findViewById(id);
            // A star counts as full when its drawable was built from ic_star_full; a row with a
            // stored stars value of 2 gives 1 + 1 + 0 = 2.
            full += shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.ic_star_full ? 1 : 0;
        }
        return full;
    }

    @Test
    public void declineClosesTheApp() {
        // No consent pref is set here, so setup shows the consent dialog that the next line
        // clicks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.declineButton).performClick();
        // Runs work posted by the click before checking that the activity is finishing.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertFalse(App.getBooleanPref("ads_consent", false));
    }

    @Test
    public void acceptShowsTheSongListAndIsKept() {
        // The keys are "best" or "stars" plus the song id. Only Rumors, at row 3, should show 12
        // and two full stars, and every other row shows the default 0.
        App.putIntPref("best" + SongIds.rumors, 12);
        App.putIntPref("stars" + SongIds.rumors, 2);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.acceptButton).performClick();
        ShadowLooper.idleMainLooper();
        String[] titles = {"Different World", "Love Is The Name", "One Kiss", "Rumors"};
        for (int i = 0; i < titles.length; i++) {
            View row = row(activity, i);
            assertEquals(titles[i], text(row, R.id.titleText));
            // The index text is 1-based: row 0 shows "1".
            assertEquals(String.valueOf(i + 1), text(row, R.id.indexText));
            assertEquals(i == 3 ? "Best Score: 12" : "Best Score: 0", text(row, R.id.bestScoreText));
            assertEquals(i == 3 ? 2 : 0, fullStars(row));
        }
        assertTrue(activity.spinAnimation.hasStarted());

        // Clears the latest dialog, so the null check below only sees dialogs the second activity
        // opens.
        ShadowDialog.reset();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(4, ((RecyclerView) second.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void backShowsQuitDialogWhoseExitClosesTheApp() {
        MainActivity activity = openList().get();
        // Back opens the quit dialog instead of finishing, which the next asserts check.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.exitButton).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void quitDialogRateOpensTheStorePageAndTheWebPageWithoutAStore() {
        MainActivity activity = openList().get();
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.shareAppButton).performClick();
        // Without activity checks, the first store intent is recorded even though nothing handles
        // it.
        assertEquals(Uri.parse("market://details?id=com.evrolor.sofiacarsononekiss"), shadowOf(activity).getNextStartedActivity().getData());

        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.evrolor.sofiacarsononekiss");
        // From here startActivity throws ActivityNotFoundException for any intent that no activity
        // resolves. Only the web URI is registered below, so the market intent fails and the web
        // page is expected.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        ShadowDialog.getLatestDialog().findViewById(R.id.shareAppButton).performClick();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void quitDialogShareOpensTheChooser() {
        MainActivity activity = openList().get();
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Sofia Carson One Kiss"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.evrolor.sofiacarsononekiss"));
    }
}
