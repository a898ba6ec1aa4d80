/*
 * Tests the player-choice dialog built from a JSON player response. The first list shows modes
 * from getListFromType. Tapping a mode lists the servers, and tapping a server launches the chosen
 * player. That player is WebviewActivity with the embed URL, ExoPlayerActivity with every option,
 * or an installed external app through ACTION_VIEW. A missing app brings a prompt to install it
 * from the Play Store. Failed or malformed responses show a toast and dismiss the dialog. The
 * static helpers getListFromType and divideList are also checked directly.
 */
package com.valnenia.trailer.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnenia.trailer.R;
import com.valnenia.trailer.activity.ExoPlayerActivity;
import com.valnenia.trailer.activity.MainActivity;
import com.valnenia.trailer.activity.WebviewActivity;
import com.valnenia.trailer.model.ActionType;
import com.valnenia.trailer.model.Mode;
import com.valnenia.trailer.model.Option;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OptionsDialogFragmentTest {
    /**
     * Both internal players are enabled, so PLAY yields four modes: two internal players, MX
     * Player and VLC. There are two servers, and only the first carries headers.
     */
    private static final String PLAYERS = "{success: true, action_type: 'PLAY', web_player: true, exo_player: true,"
            + " title: 'Filme', subtitle: 'Parte 2', players: ["
            + "{name: 'Servidor 1', lang: 'DUB', url: 'http://127.0.0.1/1.mp4', embed: 'http://127.0.0.1/1.html',"
            + " headers: {Referer: 'http://127.0.0.1/'}},"
            + "{name: 'Servidor 2', lang: 'LEG', url: 'http://127.0.0.1/2.mp4', embed: 'http://127.0.0.1/2.html'}]}";

    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Each mode row builds a DelayInterstitialClickListener, which reads the saved settings; with
        // the delay still running, the tap passes straight through.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("monetization", "{delaySeconds: 3600}").commit();
        // Built after the settings are saved, so the dialog's rows read the long delay.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * On a failing response the dialog dismisses itself during the idle, its view is null, and the
     * previous list is left in place.
     */
    private OptionsDialogFragment show(String json) {
        OptionsDialogFragment dialog = OptionsDialogFragment.newInstance(json);
        dialog.show(activity.getSupportFragmentManager(), "options");
        shadowOf(Looper.getMainLooper()).idle();
        if (dialog.getView() != null)
            list = dialog.requireView().findViewById(R.id.rv_options);
        return dialog;
    }

    /**
     * The click handlers post work to the main thread, so the looper is idled after each tap.
     */
    private void tap(int position) {
        list.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes a mode row, the expected server count and a server row; it asserts the dialog closed
     * and returns the started intent, or null if nothing was started.
     */
    private Intent pick(int mode, int expectedPlayers, int player) {
        show(PLAYERS);
        assertEquals(4, list.getChildCount());
        tap(mode);
        // Internal modes list both servers, while external apps list only the first one.
        assertEquals(expectedPlayers, list.getChildCount());
        tap(player);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("options"));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void webPlayerOpensTheChosenEmbedUrl() {
        // Mode 0 is "Player interno 1" (option 1, the web player); server row 1 selects the second
        // embed URL.
        Intent intent = pick(0, 2, 1);
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1/2.html", intent.getStringExtra("url"));
    }

    @Test
    public void exoPlayerGetsTheTitlesUrlAllOptionsAndTheIndex() {
        // Mode 1 is "Player interno 2" (option 2), which opens ExoPlayerActivity.
        Intent intent = pick(1, 2, 1);
        assertEquals(ExoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Filme", intent.getStringExtra("title"));
        assertEquals("Parte 2", intent.getStringExtra("subtitle"));
        assertEquals("http://127.0.0.1/2.mp4", intent.getStringExtra("url"));
        // The chosen index travels with options_json, which holds the full server list including
        // headers.
        assertEquals(1, intent.getIntExtra("selected_index", -1));
        List<Option> options = new Gson().fromJson(intent.getStringExtra("options_json"), new TypeToken<List<Option>>() {
        }.getType());
        assertEquals("http://127.0.0.1/1.mp4", options.get(0).getUrl());
        assertEquals("http://127.0.0.1/", options.get(0).getHeaders().get("Referer"));
    }

    @Test
    public void installedExternalAppGetsTheFirstServerWithFileNameAndHeaders() {
        // Registers the MX Player package so that the dialog finds it installed.
        PackageInfo mxPlayer = new PackageInfo();
        mxPlayer.packageName = "com.mxtech.videoplayer.ad";
        shadowOf(activity.getPackageManager()).installPackage(mxPlayer);

        // Mode 2 is MX Player, which shows one server.
        Intent intent = pick(2, 1, 0);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.mxtech.videoplayer.ad", intent.getPackage());
        assertEquals("http://127.0.0.1/1.mp4", intent.getDataString());
        assertEquals("video/*", intent.getType());
        // The file name is title + " " + subtitle + ".mp4".
        assertEquals("Filme Parte 2.mp4", intent.getStringExtra("title"));
        // The first server's headers are passed as a Bundle under the browser headers extra.
        assertEquals("http://127.0.0.1/", intent.getBundleExtra("com.android.browser.headers").getString("Referer"));
    }

    @Test
    public void missingExternalAppPromptsToInstallFromThePlayStore() {
        // Mode 3 is VLC, which is not installed, so no activity starts and an install prompt is
        // shown instead.
        assertNull(pick(3, 1, 0));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The positive button opens the Play Store page for the VLC package.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=org.videolan.vlc", intent.getDataString());
    }

    @Test
    public void unsuccessfulResponseOrMissingPlayersShowsAMessageAndDismisses() {
        // success false shows the error_to_load_player string.
        show("{success: false}");
        assertEquals(activity.getString(R.string.error_to_load_player), ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("options"));

        show("{success: true, action_type: 'PLAY', title: 'Filme', subtitle: ''}");
        // A response without players shows the parse exception's message as the toast.
        assertEquals("No value for players", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("options"));

        show("{success: true, action_type: 'play', title: 'Filme', subtitle: '', players: []}");
        // Enum lookup is case-sensitive, so 'play' fails and its exception message becomes the
        // toast.
        assertEquals("No enum constant com.valnenia.trailer.model.ActionType.play", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("options"));
    }

    /**
     * Flattens modes to "title:option" for compact comparisons.
     */
    private static List<String> titlesAndOptions(List<Mode> modes) {
        List<String> result = new ArrayList<>();
        for (Mode mode : modes)
            result.add(mode.getTitle() + ":" + mode.getOption());
        return result;
    }

    @Test
    public void listFromTypeFollowsTheActionAndTheFlags() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The arguments after the action are web_player, exo_player and two further flags; for
        // DOWNLOAD, the fifth flag alone gives ADM, the sixth alone gives 1DM, and neither gives
        // an empty list.
        assertEquals(Arrays.asList("ADM Download Manager:0"),
                titlesAndOptions(OptionsDialogFragment.getListFromType(ctx, ActionType.DOWNLOAD, true, true, true, false)));
        assertEquals(Arrays.asList("1DM Download Manager:0"),
                titlesAndOptions(OptionsDialogFragment.getListFromType(ctx, ActionType.DOWNLOAD, true, true, false, true)));
        assertTrue(OptionsDialogFragment.getListFromType(ctx, ActionType.DOWNLOAD, true, true, false, false).isEmpty());
        // CAST_CHANNEL gives only Web Video Cast, even with every flag set.
        assertEquals(Arrays.asList("Web Video Cast:0"),
                titlesAndOptions(OptionsDialogFragment.getListFromType(ctx, ActionType.CAST_CHANNEL, true, true, true, true)));
        // With both internal flags set, or neither, both internal players are listed.
        List<String> both = Arrays.asList("Player interno 1:1", "Player interno 2:2", "MX Player:0", "VLC:0");
        assertEquals(both, titlesAndOptions(OptionsDialogFragment.getListFromType(ctx, ActionType.PLAY, true, true, false, false)));
        assertEquals(both, titlesAndOptions(OptionsDialogFragment.getListFromType(ctx, ActionType.PLAY, false, false, false, false)));
        assertEquals(Arrays.asList("Player interno 1:1", "MX Player:0", "VLC:0"),
                titlesAndOptions(OptionsDialogFragment.getListFromType(ctx, ActionType.PLAY, true, false, false, false)));
        // With only exo_player set, the title is renumbered to 1 but the option stays 2, so the
        // option code, not the title, identifies the player.
        assertEquals(Arrays.asList("Player interno 1:2", "MX Player:0", "VLC:0"),
                titlesAndOptions(OptionsDialogFragment.getListFromType(ctx, ActionType.PLAY, false, true, false, false)));
    }

    @Test
    public void divideListKeepsTheFirstItemsOrTheSameList() {
        // A count equal to the size returns the same list object, a smaller count gives a prefix,
        // and 0 gives an empty list.
        List<String> items = Arrays.asList("a", "b", "c");
        assertSame(items, OptionsDialogFragment.divideList(items, 3));
        assertEquals(Arrays.asList("a", "b"), OptionsDialogFragment.divideList(items, 2));
        assertTrue(OptionsDialogFragment.divideList(items, 0).isEmpty());
    }
}
