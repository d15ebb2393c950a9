/*
 * Tests the game screen under Robolectric with a fake 3000 ms song: taps, misses, the song's end,
 * the result dialog and its buttons, pausing and the speed cap. Setup stores a best score of 7 and
 * opens the song at speed 5, so texts and stored prefs can be checked against known values. Tests
 * find the lowest black tile by drawing the board into a bitmap, then tap it with real touch
 * events. The clock advances in 16 ms looper steps, so the frame loop runs one frame at a time.
 */
package com.evrolor.sofiacarsononekiss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrolor.sofiacarsononekiss.model.Song;
import com.evrolor.sofiacarsononekiss.support.TileView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

/**
 * Native graphics mode makes drawing into a Bitmap give real pixels, which lowestTile depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameActivityTest {
    static final int SONG_MS = 3000;

    ActivityController<GameActivity> controller;
    GameActivity activity;
    TileView tiles;

    @Before
    public void openSong() {
        // Every media source reports a 3000 ms duration with no preparation delay, so progress is
        // the position over 3000.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SONG_MS, 0));
        // Animation frames wait for the test's clock instead of moving it on.
        ShadowChoreographer.setPaused(true);
        App.putIntPref("best" + SongIds.one_kiss, 7);
        Song song = new Song();
        song.resId = SongIds.one_kiss;
        song.speed = 5.0F;
        song.title = "One Kiss";
        open(new Intent().putExtra("music", song));
    }

    // The game screen as the app opens it, laid out.
    void open(Intent intent) {
        // setup() takes the activity through create, start and resume. The 16 ms idle that follows
        // lets a frame pass before any test reads the board.
        controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
        activity = controller.get();
        tiles = activity.binding.tileView;
        idle(16);
    }

    // Where the lowest black tile is, read off the drawn screen: {x, y} inside it, and its top.
    int[] lowestTile() {
        Bitmap bitmap = Bitmap.createBitmap(tiles.getWidth(), tiles.getHeight(), Bitmap.Config.ARGB_8888);
        tiles.draw(new Canvas(bitmap));
        // Scans upward from the bottom pixel row, testing the centre of each lane (x = width × (2
        // × lane + 1) / 8, e.g. 180 for lane 1 of 480). The first opaque black pixel found
        // therefore belongs to the lowest untapped tile.
        for (int y = tiles.getHeight() - 1; y >= 0; y--) {
            for (int lane = 0; lane < 4; lane++) {
                int x = tiles.getWidth() * (2 * lane + 1) / 8;
                // Only opaque black matches, so white cells and grey tapped tiles are passed over.
                if (bitmap.getPixel(x, y) == 0xFF000000) {
                    int top = y;
                    while (top > 0 && bitmap.getPixel(x, top - 1) == 0xFF000000) {
                        top--;
                    }
                    // Returns the middle of the tile's visible run, not of the whole tile, so the
                    // tap lands inside even when the tile is cut off by the bottom edge.
                    return new int[]{x, (top + y) / 2, top};
                }
            }
        }
        throw new AssertionError("no tile on the screen");
    }

    void tap(int x, int y) {
        long now = SystemClock.uptimeMillis();
        tiles.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        tiles.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    void tapTile() {
        int[] at = lowestTile();
        tap(at[0], at[1]);
    }

    void tapWhiteCell() {
        int[] at = lowestTile();
        // Moving half the width to the right, with wraparound, lands two lanes away in the same
        // row, which can never be the tile's lane.
        tap((at[0] + tiles.getWidth() / 2) % tiles.getWidth(), at[1]);
    }

    // The clock moves a frame at a time, each frame drawn, as on a phone.
    void idle(long ms) {
        // Rounds up to whole 16 ms frames: idle(600) runs 38 frames, or 608 ms.
        for (long time = 0; time < ms; time += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    void startPlaying() {
        activity.binding.hideButton.performClick();
        tapTile();
    }

    String text(TextView view) {
        return view.getText().toString();
    }

    void assertStars(Dialog dialog, int stars) {
        int[] ids = {R.id.star1, R.id.star2, R.id.star3};
        for (int i = 0; i < 3; i++) {
            ImageView star = dialog.findViewById(ids[i]);
            // Stars are told apart by the drawable resource each image was created from: full for
            // the first n and empty for the rest.
            assertEquals(i < stars ? R.drawable.ic_star_full : R.drawable.ic_star_empty, shadowOf(star.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void openingASongShowsItsTitleBestScoreAndStartOverlay() {
        assertEquals("One Kiss", text(activity.binding.titleText));
        assertEquals("Best Score: 7", text(activity.binding.bestScoreText));
        assertEquals(View.VISIBLE, activity.binding.startOverlay.getVisibility());
        tapTile();
        assertEquals("a tap before the start button does nothing", "0", text(activity.binding.scoreText));
    }

    @Test
    public void rightTapsPlayTheSongAndRaiseScoreAndProgress() {
        startPlaying();
        assertEquals(View.GONE, activity.binding.startOverlay.getVisibility());
        assertEquals("1", text(activity.binding.scoreText));
        idle(600);
        tapTile();
        assertEquals("2", text(activity.binding.scoreText));
        // About 608 ms into the song, 608 × 100 / 3000 gives 20 after integer division.
        assertEquals(20, activity.binding.progressBar.getProgress());
        assertEquals(View.INVISIBLE, activity.binding.resultText.getVisibility());
    }

    @Test
    public void wrongTapEndsTheGameWithTheResultDialog() {
        startPlaying();
        tapWhiteCell();
        assertEquals("GAME OVER!", text(activity.binding.resultText));
        assertEquals(View.VISIBLE, activity.binding.fadeOverlay.getVisibility());
        // Every result test waits 3000 ms before looking for the result dialog.
        idle(3000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("One Kiss", text(dialog.findViewById(R.id.titleText)));
        assertEquals("1", text(dialog.findViewById(R.id.scoreText)));
        assertEquals("Best Score: 7", text(dialog.findViewById(R.id.bestScoreText)));
    }

    @Test
    public void missedTileEndsTheGame() {
        startPlaying();
        // With no taps for 2000 ms, the next tile slides past the bottom and the game ends as a
        // miss.
        idle(2000);
        assertEquals("GAME OVER!", text(activity.binding.resultText));
    }

    @Test
    public void songEndIsGoodJobWithThreeStars() {
        startPlaying();
        // Every 100 ms the lowest tile is tapped once it is below mid-screen. The finishDialog
        // check stops taps after the game has ended.
        for (int ms = 0; ms < SONG_MS; ms += 100) {
            idle(100);
            int[] at = lowestTile();
            if (activity.finishDialog == null && at[1] > tiles.getHeight() / 2) {
                tap(at[0], at[1]);
            }
        }
        assertEquals("GOOD JOB!", text(activity.binding.resultText));
        idle(3000);
        assertStars(ShadowDialog.getLatestDialog(), 3);
    }

    @Test
    public void resultStarsFollowProgressAndBestAndStarsAreKeptAsTheHigher() {
        // {score, progress, failed, stars shown, best shown, stars kept}
        int[][] games = {
                {3, 5, 0, 0, 7, 0}, {3, 6, 0, 1, 7, 1}, {3, 55, 1, 1, 7, 1}, {3, 56, 1, 2, 7, 2},
                {9, 86, 1, 2, 9, 2}, {4, 86, 0, 3, 9, 3}, {2, 100, 1, 2, 9, 3}};
        // Read against the stored best of 7: a score of 3 keeps 7, a score of 9 raises it, and the
        // later 4 keeps 9. The stars kept never drop; the last game shows 2 but keeps the earlier
        // 3. The star steps fall between 5 and 6 percent and between 55 and 56 percent.
        for (int[] game : games) {
            activity.onGameFinished(game[0], game[1], game[2] == 1);
            idle(3000);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertStars(dialog, game[3]);
            assertEquals("Best Score: " + game[4], text(dialog.findViewById(R.id.bestScoreText)));
            assertEquals(game[4], App.getIntPref("best" + SongIds.one_kiss, 0));
            assertEquals(game[5], App.getIntPref("stars" + SongIds.one_kiss, 0));
            activity.binding.tileView.restart();
        }
    }

    @Test
    public void failedPastSeventyPercentIsSoClose() {
        // Failing at 70% is still GAME OVER but 71% is SO CLOSE, so the cut-off is strictly above
        // 70.
        activity.onGameFinished(0, 70, true);
        assertEquals("GAME OVER!", text(activity.binding.resultText));
        activity.onGameFinished(0, 71, true);
        assertEquals("SO CLOSE!", text(activity.binding.resultText));
    }

    @Test
    public void replayClosesTheDialogAndStartsOver() {
        startPlaying();
        idle(300);
        tapWhiteCell();
        idle(3000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.replayButton).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        assertEquals(0, activity.binding.progressBar.getProgress());
        assertEquals(View.INVISIBLE, activity.binding.resultText.getVisibility());
        tapTile();
        assertEquals("1", text(activity.binding.scoreText));
        // The first tap after replay reports progress 0, showing the song was sought back to its
        // start.
        assertEquals(0, activity.binding.progressBar.getProgress());
    }

    @Test
    public void resultShareOpensTheChooser() {
        activity.onGameFinished(1, 10, true);
        idle(3000);
        ShadowDialog.getLatestDialog().findViewById(R.id.shareButton).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void closeGoesBackToTheListShowingTheNewBestAndStars() {
        // The list screen opens first, and its play click gives the intent the game is opened
        // with, just as when playing from the list.
        ActivityController<MainActivity> list = MainActivityTest.openList();
        PlayFromListTest.clickPlay(list.get(), 0);
        Intent started = shadowOf(list.get()).getNextStartedActivity();
        list.pause();
        open(started);
        startPlaying();
        idle(300);
        tapWhiteCell();
        idle(3000);
        ShadowDialog.getLatestDialog().findViewById(R.id.closeButton).performClick();
        idle(16);
        assertTrue(activity.isFinishing());
        list.resume();
        idle(16);
        View row = MainActivityTest.row(list.get(), 0);
        assertEquals("Best Score: 1", MainActivityTest.text(row, R.id.bestScoreText));
        assertEquals(1, MainActivityTest.fullStars(row));
    }

    @Test
    public void leavingPausesTheGameAndComingBackGoesOn() {
        startPlaying();
        // No miss happens during the paused 3000 ms, since pause removes the frame loop and pauses
        // the song.
        controller.pause();
        idle(3000);
        assertEquals(View.INVISIBLE, activity.binding.resultText.getVisibility());
        controller.resume();
        idle(300);
        tapTile();
        assertEquals("2", text(activity.binding.scoreText));
        // Progress 10 means the song went on from about 300 ms; the paused time was not counted.
        assertEquals(10, activity.binding.progressBar.getProgress());
    }

    @Test
    public void speedGrowsByTheStepUpToTheCap() {
        startPlaying();
        // Ten steps of 0.5 from speed 5 would reach 10, so the cap holds the speed at 9.
        for (int i = 0; i < 10; i++) {
            tiles.speedUp(0.5F, 9);
        }
        int before = lowestTile()[2];
        idle(160);
        float density = activity.getResources().getDisplayMetrics().density;
        // 160 ms is ten frames, each moving speed × density pixels, so the tile's top moves 9 × 10
        // × density, to within one pixel.
        assertEquals(9 * 10 * density, lowestTile()[2] - before, 1);
    }
}
