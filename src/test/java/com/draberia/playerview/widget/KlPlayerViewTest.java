/*
 * Robolectric tests of KlPlayerView. Each test builds the view in a fresh activity and feeds it
 * either a 30-second silent WAV from a temporary file or a WAV served over loopback HTTP. The
 * tests then check player state, control visibility, saved positions and callbacks. Asynchronous
 * playback is awaited with TestMedia.idleUntil, and every click first advances the main looper by
 * a second. The tests read the view's fields directly, such as playerView, binding, controls and
 * mediaSession.
 */
package com.draberia.playerview.widget;

import static android.os.Looper.getMainLooper;
import static com.draberia.playerview.TestMedia.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.AttributeSet;
import android.view.View;

import com.draberia.playerview.R;
import com.draberia.playerview.TestMedia;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class KlPlayerViewTest {

    /**
     * Each test gets its own folder for the media file, and JUnit deletes the folder afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Activity activity;
    private String mediaUrl;

    @Before
    public void setUp() throws Exception {
        // setup() takes the activity through create, start and resume, so setContentView attaches
        // the player view to a live window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        File media = folder.newFile("media.wav");
        // Thirty seconds covers every position the seek tests use, up to 25 s.
        Files.write(media.toPath(), TestMedia.wav(30));
        mediaUrl = Uri.fromFile(media).toString();
    }

    private KlPlayerView newPlayerView(AttributeSet attributes) {
        KlPlayerView playerView = new KlPlayerView(activity, attributes);
        activity.setContentView(playerView);
        return playerView;
    }

    private KlPlayerView newPlayerView() {
        // An empty attribute set leaves every klpv attribute at its default.
        return newPlayerView(Robolectric.buildAttributeSet().build());
    }

    /** PlayerClick drops a click that follows another within its interval, so time passes first. */
    private static void click(View view) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Whether a playback state set on the session reaches a controller of it; a released one passes nothing on. */
    private static boolean passesStateOn(MediaSessionCompat session) {
        // A one-element array, so the anonymous callback can increment the count.
        int[] updates = new int[1];
        session.getController().registerCallback(new MediaControllerCompat.Callback() {
            @Override
            public void onPlaybackStateChanged(PlaybackStateCompat state) {
                updates[0]++;
            }
        });
        // A live session passes this state on to registered controllers. idle() then runs the
        // queued callback on the main looper before the count is read.
        session.setPlaybackState(new PlaybackStateCompat.Builder().build());
        shadowOf(getMainLooper()).idle();
        // Example: a live session counts one update and returns true; a released one counts zero
        // and returns false.
        return updates[0] > 0;
    }

    @Test
    public void playbackReachesReadyAndHidesLoadingView() throws Exception {
        KlPlayerView playerView = newPlayerView();
        playerView.setDataSource(mediaUrl);
        // The player is read after setDataSource, because a later setDataSource replaces it, as
        // the release test below shows.
        Player player = playerView.playerView.getPlayer();

        // Polls for up to 300 steps of 100 ms of clock each. A timeout is not an error here; it
        // shows up as a wrong state in the assertion that follows.
        idleUntil(() -> player.getPlaybackState() == Player.STATE_READY);

        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertEquals(View.GONE, playerView.binding.llLoadingView.getVisibility());
        assertEquals(View.VISIBLE, playerView.controls.rlPlayAndPause.getVisibility());
    }

    @Test
    public void playerBuiltInCodePlaysAServedFile() throws Exception {
        // A one-second WAV served over loopback HTTP; the request headers are ignored.
        HttpServer server = TestMedia.serve(TestMedia.wav(1), headers -> { });
        try {
            // Built with the context-only constructor, unlike newPlayerView, so the view is made
            // without any attribute set.
            KlPlayerView playerView = new KlPlayerView(activity);
            activity.setContentView(playerView);
            // The port is the free one the system picked when the server bound to port 0.
            playerView.setDataSource("http://127.0.0.1:" + server.getAddress().getPort() + "/media.wav");
            Player player = playerView.playerView.getPlayer();

            idleUntil(() -> player.getPlaybackState() == Player.STATE_READY);

            assertEquals(Player.STATE_READY, player.getPlaybackState());
            // A view with no speed attribute plays at normal speed.
            assertEquals(1f, player.getPlaybackParameters().speed, 0f);
        } finally {
            // Stopped in finally, so the port is freed even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void speedButtonCyclesFromOneToTwoAndBack() {
        KlPlayerView playerView = newPlayerView();
        playerView.setDataSource(mediaUrl);
        Player player = playerView.playerView.getPlayer();

        // Each click moves one step, 1.0 → 1.25 → 1.5 → 1.75 → 2.0 → 1.0. After each step the
        // label and the player's speed must agree.
        for (String speed : new String[]{"1.25", "1.5", "1.75", "2.0", "1.0"}) {
            click(playerView.controls.textSpeed);
            assertEquals(activity.getString(R.string.text_speed, speed), playerView.controls.textSpeed.getText().toString());
            assertEquals(Float.parseFloat(speed), player.getPlaybackParameters().speed, 0f);
        }
        // A speed off the cycle goes on to 1.25.
        playerView.setVideoSpeed(1.1f);
        click(playerView.controls.textSpeed);
        assertEquals(1.25f, player.getPlaybackParameters().speed, 0f);
    }

    @Test
    public void rewindClampsAtZeroAndForwardAddsTenSeconds() {
        KlPlayerView playerView = newPlayerView();
        playerView.setDataSource(mediaUrl);
        Player player = playerView.playerView.getPlayer();

        // The test does not wait for READY; seeks and the rewind and forward buttons are checked
        // on the position alone.
        playerView.seekTo(25_000);
        click(playerView.controls.exoRew);
        // 25 s minus 10 s gives 15 s.
        assertEquals(15_000, player.getCurrentPosition());

        playerView.seekTo(7_000);
        click(playerView.controls.exoRew);
        // 7 s minus 10 s would be −3 s, so the position is clamped to 0.
        assertEquals(0, player.getCurrentPosition());

        click(playerView.controls.exoFfwd);
        // From 0, the forward button adds 10 s.
        assertEquals(10_000, player.getCurrentPosition());
    }

    @Test
    public void lockAndFullscreenButtonsToggle() {
        KlPlayerView playerView = newPlayerView();
        KlPlayerRoot.Controls controls = playerView.controls;

        // Locking hides the main controls and leaves only the unlock button visible; unlocking
        // reverses both.
        click(controls.textLockscreen);
        assertTrue(playerView.isLockscreenMode());
        assertEquals(View.GONE, controls.clControls.getVisibility());
        assertEquals(View.VISIBLE, controls.buttonUnlockscreen.getVisibility());
        click(controls.buttonUnlockscreen);
        assertFalse(playerView.isLockscreenMode());
        assertEquals(View.VISIBLE, controls.clControls.getVisibility());
        assertEquals(View.GONE, controls.buttonUnlockscreen.getVisibility());

        // The first click switches from the default FIT to FILL, and the second switches back.
        click(controls.buttonFullscreen);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, playerView.playerView.getResizeMode());
        click(controls.buttonFullscreen);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, playerView.playerView.getResizeMode());
    }

    @Test
    public void positionSavedOnPauseIsRestoredForTheSameKey() {
        KlPlayerView first = newPlayerView();
        // Saving and restoring a position need preferences enabled and the same key on both views.
        first.setPreferencesEnabled(true);
        first.setPreferencesKey("video");
        first.setDataSource(mediaUrl);
        first.seekTo(4_000);
        // onPause saves the position under "video", and release frees the first player before the
        // second view is built.
        first.onPause();
        first.release();

        KlPlayerView second = newPlayerView();
        second.setPreferencesEnabled(true);
        second.setPreferencesKey("video");
        second.setDataSource(mediaUrl);

        // Read right after setDataSource with no idling, so the saved 4 s is applied when the
        // source is set.
        assertEquals(4_000, second.playerView.getPlayer().getCurrentPosition());
    }

    @Test
    public void playbackErrorShowsErrorViewAndCallsBack() throws Exception {
        KlPlayerView playerView = newPlayerView();
        // A one-element holder, so the callback can hand back the view it received.
        View[] errorView = new View[1];
        playerView.setPlayerCallback(new KlPlayerView.PlayerCallback() {
            @Override
            public void onNextButtonClick() {
            }

            @Override
            public void onPlayerBackPressed() {
            }

            @Override
            public void onError(View view, String errorMessage) {
                errorView[0] = view;
            }
        });
        // The file is never created, so loading fails and the error path runs.
        playerView.setDataSource(Uri.fromFile(new File(folder.getRoot(), "missing.wav")).toString());

        idleUntil(() -> errorView[0] != null);

        // The view passed to onError is the player's own rlErrorView, and it is made visible.
        assertSame(playerView.binding.rlErrorView, errorView[0]);
        assertEquals(View.VISIBLE, playerView.binding.rlErrorView.getVisibility());
    }

    @Test
    public void klpvAttributesReachTheView() {
        // Attribute values are given as enum names and plain strings, the way a layout XML would
        // give them.
        KlPlayerView playerView = newPlayerView(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.klpv_videoSpeed, "speed_1_5x")
                .addAttribute(R.attr.klpv_subtitleColor, "#FF00FF00")
                .addAttribute(R.attr.klpv_actionButtonsEnabled, "false")
                .addAttribute(R.attr.klpv_nextVideoEnabled, "true")
                .addAttribute(R.attr.klpv_volumeEnabled, "true")
                .addAttribute(R.attr.klpv_resizeMode, "resize_zoom")
                .addAttribute(R.attr.klpv_errorMessage, "No video")
                .build());
        KlPlayerRoot.Controls controls = playerView.controls;

        assertEquals(activity.getString(R.string.text_speed, "1.5"), controls.textSpeed.getText().toString());
        // "#FF00FF00" is opaque green, the same value as Color.GREEN.
        assertEquals(Color.GREEN, playerView.binding.textSubLayout.getCurrentTextColor());
        // With action buttons disabled the speed button is hidden, yet its label still reads 1.5x
        // from klpv_videoSpeed.
        assertEquals(View.GONE, controls.textSpeed.getVisibility());
        assertTrue(controls.textNextVideo.isEnabled());
        assertEquals(View.VISIBLE, controls.seekbarVolume.getVisibility());
        // Only volume is enabled, so the brightness seekbar stays hidden.
        assertEquals(View.GONE, controls.seekbarBrightness.getVisibility());
        // resize_zoom maps to RESIZE_MODE_FILL.
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, playerView.playerView.getResizeMode());
        assertEquals("No video", playerView.binding.textErrorMessage.getText().toString());
    }

    @Test
    public void nextDataSourceAndReleaseFreeThePreviousPlayerAndSession() throws Exception {
        KlPlayerView playerView = newPlayerView();
        playerView.setDataSource(mediaUrl);
        Player firstPlayer = playerView.playerView.getPlayer();
        MediaSessionCompat firstSession = playerView.mediaSession;
        idleUntil(() -> firstPlayer.getPlaybackState() == Player.STATE_READY);

        playerView.setDataSource(mediaUrl);
        // Setting a new source stops the old player, which drops back to STATE_IDLE.
        assertEquals(Player.STATE_IDLE, firstPlayer.getPlaybackState());
        // The old session no longer passes states on, so it was released together with its player.
        assertFalse(passesStateOn(firstSession));

        MediaSessionCompat secondSession = playerView.mediaSession;
        assertTrue(passesStateOn(secondSession));
        playerView.release();
        // release() frees the current session in the same way.
        assertFalse(passesStateOn(secondSession));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void subtitleSizeIsScaledByDensityOnce() {
        KlPlayerView playerView = newPlayerView();
        // 16 is scaled by density once. xhdpi has density 2, so each text view gets 32 px; scaling
        // twice would give 64 px.
        playerView.setSubtitleSize(16);

        assertEquals(32f, playerView.binding.textSubLayout.getTextSize(), 0f);
        assertEquals(32f, playerView.controls.textSubTopProgress.getTextSize(), 0f);
        assertEquals(32f, playerView.controls.textSubTopUnlock.getTextSize(), 0f);
    }

    @Test
    public void controlsWorkInAViewMadeWithANonActivityContext() {
        // An application context is not an Activity, so the controls have to work without an
        // activity behind the view.
        KlPlayerView playerView = new KlPlayerView(activity.getApplicationContext());

        // 1.25 is the first step of the speed cycle from the default 1.0.
        click(playerView.controls.textSpeed);
        click(playerView.controls.textLockscreen);

        assertEquals(activity.getString(R.string.text_speed, "1.25"), playerView.controls.textSpeed.getText().toString());
        assertTrue(playerView.isLockscreenMode());
    }
}
