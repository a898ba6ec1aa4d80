/*
 * Serves a short WAV file from a local HTTP server that records the X-Token header of every
 * request. It opens ExoPlayerActivity with intents listing two options, each with its own URL and
 * header, and checks playback, lifecycle, next-video, picture-in-picture and cast behaviour. The
 * server starts before each test and stops after it, so each test gets a new port and baseUrl.
 */
package com.valnenia.trailer.activity;

import static android.os.Looper.getMainLooper;
import static com.draberia.playerview.TestMedia.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import com.draberia.playerview.TestMedia;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sun.net.httpserver.HttpServer;
import com.valnenia.trailer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExoPlayerActivityTest {

    private HttpServer server;
    /**
     * The list is synchronized because the server callback adds to it on the server's threads
     * while the test reads it on its own thread.
     */
    private final List<String> tokens = Collections.synchronizedList(new ArrayList<>());
    private String baseUrl;

    @Before
    public void startServer() throws Exception {
        // Each request's X-Token header value is added to tokens, so a test can tell which
        // option's headers reached the server.
        server = TestMedia.serve(TestMedia.wav(1), headers -> tokens.add(headers.getFirst("X-Token")));
        // The port is read from the bound address, and every option URL is built from it.
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Both options are always listed. The url extra and selected_index point at the chosen one:
     * index 0 gives /one.wav, and any other index gives /two.wav.
     */
    private Intent intent(int selectedIndex) {
        // The tokens "one" and "two" are distinct so a test can tell which option's headers were
        // sent.
        String options = "[{\"name\":\"One\",\"url\":\"" + baseUrl + "/one.wav\",\"headers\":{\"X-Token\":\"one\"}},"
                + "{\"name\":\"Two\",\"url\":\"" + baseUrl + "/two.wav\",\"headers\":{\"X-Token\":\"two\"}}]";
        return new Intent(Intent.ACTION_VIEW)
                .setClassName("com.valnenia.trailer", ExoPlayerActivity.class.getName())
                .putExtra("url", baseUrl + (selectedIndex == 0 ? "/one.wav" : "/two.wav"))
                .putExtra("title", "Title")
                .putExtra("subtitle", "Part 2")
                .putExtra("options_json", options)
                .putExtra("selected_index", selectedIndex);
    }

    /** PlayerClick drops a click that follows another within its interval, so time passes first. */
    private static void click(ExoPlayerActivity activity, int id) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    @Test
    public void playsServedFileWithOptionHeadersAndFollowsLifecycle() throws Exception {
        // Index 1 selects option "Two".
        ActivityController<ExoPlayerActivity> controller =
                Robolectric.buildActivity(ExoPlayerActivity.class, intent(1)).setup();
        ExoPlayerActivity activity = controller.get();
        Player player = ((PlayerView) activity.findViewById(R.id.exo_player_view)).getPlayer();

        // The second of 1 s plays through; the loading view goes only on READY.
        idleUntil(() -> player.getPlaybackState() == Player.STATE_ENDED);

        assertEquals(Player.STATE_ENDED, player.getPlaybackState());
        // A position of 1,000 ms at STATE_ENDED means the whole one-second file was played.
        assertEquals(1_000, player.getCurrentPosition());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_loading_view).getVisibility());
        // Only the selected option's header was sent. The first option in the list was not used.
        assertTrue(tokens.contains("two"));
        assertFalse(tokens.contains("one"));
        assertEquals("Title", ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        assertEquals("Part 2", ((TextView) activity.findViewById(R.id.text_subtitle)).getText().toString());
        // playWhenReady is true without any user action, so playback started on its own.
        assertTrue(player.getPlayWhenReady());

        // A pause clears playWhenReady and a resume sets it again.
        controller.pause();
        assertFalse(player.getPlayWhenReady());
        controller.resume();
        assertTrue(player.getPlayWhenReady());
        controller.pause().stop().destroy();
        // After a full teardown the player is back in STATE_IDLE.
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }

    @Test
    public void nextOpensFollowingOptionAndBackFinishes() {
        ExoPlayerActivity first = Robolectric.buildActivity(ExoPlayerActivity.class, intent(0)).setup().get();
        // The activity starts at index 0, so "next" must move to index 1.
        click(first, R.id.text_next_video);

        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(baseUrl + "/two.wav", next.getStringExtra("url"));
        assertEquals(1, next.getIntExtra("selected_index", -1));
        // The first activity finishes itself when it opens the next one.
        assertTrue(first.isFinishing());

        ExoPlayerActivity second = Robolectric.buildActivity(ExoPlayerActivity.class, next).setup().get();
        // The second activity shows the last option, so its next button is disabled.
        assertFalse(second.findViewById(R.id.text_next_video).isEnabled());
        click(second, R.id.button_back);
        assertTrue(second.isFinishing());
    }

    @Test
    public void pipKeepsAPlayingVideoPlayingThroughThePause() {
        ActivityController<ExoPlayerActivity> controller =
                Robolectric.buildActivity(ExoPlayerActivity.class, intent(0)).setup();
        ExoPlayerActivity activity = controller.get();
        PlayerView playerView = activity.findViewById(R.id.exo_player_view);
        // The player screen has no support action bar.
        assertNull(activity.getSupportActionBar());
        click(activity, R.id.text_pip);
        assertTrue(activity.isInPictureInPictureMode());

        // The test calls the mode-change callback itself, before the pause, so the pause happens
        // while the activity counts as being in picture-in-picture. Playback must continue and the
        // controls must stay hidden.
        activity.onPictureInPictureModeChanged(true, new Configuration());
        controller.pause();
        assertTrue(playerView.getPlayer().getPlayWhenReady());
        assertFalse(playerView.isControllerVisible());

        // Leaving picture-in-picture shows the controls again.
        activity.onPictureInPictureModeChanged(false, new Configuration());
        assertTrue(playerView.isControllerVisible());
    }

    @Test
    public void castHandsTheVideoToTheCastAppOrOpensItsStorePage() {
        ExoPlayerActivity activity = Robolectric.buildActivity(ExoPlayerActivity.class, intent(1)).setup().get();
        // With the cast app not installed, the click opens that app's store page.
        click(activity, R.id.text_cast);
        assertEquals("https://play.google.com/store/apps/details?id=com.instantbits.cast.webvideo",
                shadowOf(activity).getNextStartedActivity().getDataString());

        PackageInfo castApp = new PackageInfo();
        castApp.packageName = "com.instantbits.cast.webvideo";
        // Registering the package with Robolectric's package manager makes the next click target
        // the app itself.
        shadowOf(activity.getPackageManager()).installPackage(castApp);
        click(activity, R.id.text_cast);
        Intent cast = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.instantbits.cast.webvideo", cast.getPackage());
        assertEquals(baseUrl + "/two.wav", cast.getDataString());
        // The title extra is the title and subtitle joined by a space, followed by ".mp4": "Title"
        // and "Part 2" give "Title Part 2.mp4".
        assertEquals("Title Part 2.mp4", cast.getStringExtra("title"));
        // The selected option's headers travel as a Bundle under the browser headers key.
        assertEquals("two", cast.getBundleExtra("com.android.browser.headers").getString("X-Token"));
    }
}
