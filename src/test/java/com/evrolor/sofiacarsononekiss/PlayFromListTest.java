/*
 * Tests that Play on a list row starts GameActivity with the row's Song in the "music" extra. The
 * first row starts its game at once. Other rows first open a non-cancelable ask dialog: its
 * positive button starts the game and its negative button stays on the list.
 */
package com.evrolor.sofiacarsononekiss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;

import androidx.appcompat.app.AlertDialog;

import com.evrolor.sofiacarsononekiss.model.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlayFromListTest {
    // The started Intent as the phone hands it to the new screen: through a Parcel.
    static Song startedSong(MainActivity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Checks the target screen before reading the extra, so a wrong screen fails here rather
        // than on a null Song.
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        // Writing and re-reading the Intent through a Parcel checks that Song survives parceling,
        // not only that the same object was passed.
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        // Without this loader, unparceling the extras cannot find the Song class.
        received.setExtrasClassLoader(Song.class.getClassLoader());
        return received.getParcelableExtra("music");
    }

    static void clickPlay(MainActivity activity, int position) {
        MainActivityTest.row(activity, position).findViewById(R.id.play).performClick();
    }

    @Test
    public void playOnTheFirstSongOpensItsGame() {
        MainActivity activity = MainActivityTest.openList().get();
        clickPlay(activity, 0);
        Song song = startedSong(activity);
        assertEquals("Different World", song.title);
        assertEquals(SongIds.different_world, song.resId);
        // Delta 0 demands exactly 5.0.
        assertEquals(5.0F, song.speed, 0);
    }

    @Test
    public void playOnAnotherSongAsksForTheVideoAdThenOpensItsGame() {
        MainActivity activity = MainActivityTest.openList().get();
        clickPlay(activity, 2);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable, so back or an outside tap cannot skip the choice.
        assertFalse(shadowOf(dialog).isCancelable());
        // peek leaves the queue intact. Nothing may start before the user answers.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted by the positive button before reading the started Intent.
        ShadowLooper.idleMainLooper();
        Song song = startedSong(activity);
        assertEquals("One Kiss", song.title);
        assertEquals(SongIds.one_kiss, song.resId);
    }

    @Test
    public void noClosesTheAskAndStaysOnTheList() {
        MainActivity activity = MainActivityTest.openList().get();
        clickPlay(activity, 3);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // null means no activity was started after No.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
