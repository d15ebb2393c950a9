/*
 * Runs the tile game on one view. start(...) loads the song and tile drawable and resets. start()
 * then lets taps through, and the first correct tap on the lowest tile starts the song and a frame
 * loop that reposts itself every 16 ms. Each frame raises offset by speed times display density,
 * scaled to the elapsed time. The game fails when the row at the current score scrolls past the
 * bottom, or when a tap lands in the wrong lane; the song reaching its end counts as success. Each
 * row's lane is drawn at random when first needed and kept until restart, and the game reports
 * results to the GameListener.
 */
package com.evrolor.sofiacarsononekiss.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

// The piano-tiles game: rows of four lanes fall, each with one black tile that must be tapped in turn while the song plays.
public class TileView extends View implements Runnable, MediaPlayer.OnCompletionListener {
    private static final int LANES = 4;
    private static final int ROWS = 4;
    private static final long FRAME_MS = 16;

    private final Random random = new Random();
    /**
     * Lane of each row counted from the bottom, row 0 first. laneOf grows the list on demand and
     * only restart clears it, so a row keeps its lane while it is on screen.
     */
    private final List<Integer> tileLanes = new ArrayList<>();
    private final Paint greyPaint = new Paint();
    private MediaPlayer player;
    private Drawable tile;
    private GameListener listener;
    private float startSpeed;
    private float speed;
    /**
     * Pixels the board has scrolled since play began; the bottom edge of row r sits at height +
     * offset − r × rowHeight.
     */
    private float offset;
    /**
     * Rows tapped so far, which is also the index of the next row to tap.
     */
    private int score;
    private long lastFrame;
    /**
     * ready lets taps through, playing means the song and frames are running, paused freezes both,
     * and over blocks taps until restart. restart never clears ready.
     */
    private boolean ready;
    private boolean playing;
    private boolean paused;
    private boolean over;

    public TileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        greyPaint.setColor(Color.LTGRAY);
    }

    public void start(int songRes, float speed, int tileDrawableRes, GameListener listener) {
        this.player = MediaPlayer.create(getContext(), songRes);
        // The song's end arrives in onCompletion, which counts as success only while playing.
        this.player.setOnCompletionListener(this);
        this.tile = getContext().getDrawable(tileDrawableRes);
        this.startSpeed = speed;
        this.listener = listener;
        // restart() calls listener.onReset(), so the listener must be set before it.
        restart();
    }

    // Play may begin: the first tap on the lowest tile starts the rows and the song.
    public void start() {
        ready = true;
    }

    public void pause() {
        if (playing && !paused) {
            paused = true;
            player.pause();
            removeCallbacks(this);
        }
    }

    public void resume() {
        if (paused) {
            paused = false;
            player.start();
            // Frame timing restarts from now, so the time spent paused does not become movement in
            // the next frame.
            lastFrame = SystemClock.uptimeMillis();
            postDelayed(this, FRAME_MS);
        }
    }

    public void release() {
        removeCallbacks(this);
        player.release();
    }

    public void speedUp(float step, int max) {
        // Example: starting at 5 with step 0.5 and max 9, ten calls stop at 9 rather than reaching
        // 10.
        speed = Math.min(speed + step, max);
    }

    // New rows, score 0, the start speed and the song from its beginning.
    public void restart() {
        stopPlaying();
        // stopPlaying only pauses the player, so seeking to 0 is enough for the next start to play
        // from the beginning.
        player.seekTo(0);
        tileLanes.clear();
        paused = false;
        over = false;
        offset = 0;
        score = 0;
        speed = startSpeed;
        invalidate();
        listener.onReset();
    }

    private int laneOf(int row) {
        while (tileLanes.size() <= row) {
            tileLanes.add(random.nextInt(LANES));
        }
        return tileLanes.get(row);
    }

    private float rowHeight() {
        return (float) getHeight() / ROWS;
    }

    private int progress() {
        // Integer percent of the song played: 600 ms into a 3000 ms song gives 600 × 100 / 3000 =
        // 20.
        return player.getCurrentPosition() * 100 / player.getDuration();
    }

    private void stopPlaying() {
        removeCallbacks(this);
        // The player is paused only if it was started, so a restart before play does not pause an
        // idle player.
        if (playing) {
            player.pause();
        }
        playing = false;
    }

    private void finish(int progress, boolean failed) {
        stopPlaying();
        over = true;
        listener.onGameFinished(score, progress, failed);
    }

    @Override
    public void run() {
        long now = SystemClock.uptimeMillis();
        // Dividing the elapsed time by 16 ms keeps the speed the same at any frame rate: speed 5
        // at density 2 after 32 ms moves 5 × 2 × 32 / 16 = 20 px.
        offset += speed * getResources().getDisplayMetrics().density * (now - lastFrame) / FRAME_MS;
        lastFrame = now;
        invalidate();
        // The lowest untapped tile has left the bottom.
        if (offset >= (score + 1) * rowHeight()) {
            finish(progress(), true);
        } else {
            postDelayed(this, FRAME_MS);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // A completion after a failure or restart is ignored, because finish and restart clear
        // playing first.
        if (playing) {
            finish(100, false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down part of a touch counts. Returning true for every event keeps the rest of
        // the gesture coming to this view.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN || !ready || over || paused) {
            return true;
        }
        int lane = (int) (event.getX() * LANES / getWidth());
        // Rows are counted from the bottom of the scrolled board: with height 800, offset 0 and a
        // tap at y 700, (800 − 700) / 200 gives row 0.
        int row = (int) ((getHeight() + offset - event.getY()) / rowHeight());
        if (lane != laneOf(row)) {
            // A wrong lane fails even before play starts, and then reports progress 0 because the
            // song has not begun.
            finish(playing ? progress() : 0, true);
        } else if (row == score) {
            if (!playing) {
                playing = true;
                lastFrame = SystemClock.uptimeMillis();
                player.start();
                postDelayed(this, FRAME_MS);
                listener.onStartPlaying();
            }
            score++;
            invalidate();
            listener.onScoreChanged(score, progress());
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        float rowHeight = rowHeight();
        float laneWidth = (float) getWidth() / LANES;
        for (int lane = 1; lane < LANES; lane++) {
            canvas.drawLine(lane * laneWidth, 0, lane * laneWidth, getHeight(), greyPaint);
        }
        if (tile == null || rowHeight <= 0) {
            return;
        }
        // Draws from the lowest row still partly on screen up to ROWS rows above it, five rows in
        // all, so a row sliding in at the top is already drawn.
        int lowest = (int) (offset / rowHeight);
        for (int row = lowest; row <= lowest + ROWS; row++) {
            float bottom = getHeight() + offset - row * rowHeight;
            int left = (int) (laneOf(row) * laneWidth);
            // The top is moved down one pixel, so a tile does not share its edge pixel with the
            // row above.
            tile.setBounds(left, (int) (bottom - rowHeight) + 1, (int) (left + laneWidth), (int) bottom);
            // Rows already tapped are drawn as grey rectangles in place of the tile.
            if (row < score) {
                canvas.drawRect(tile.getBounds(), greyPaint);
            } else {
                tile.draw(canvas);
            }
        }
    }

    public interface GameListener {
        void onReset();

        void onStartPlaying();

        void onScoreChanged(int score, int progress);

        void onGameFinished(int score, int progress, boolean failed);
    }
}
