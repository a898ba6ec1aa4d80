package com.draberia.playerview.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Screen and sound helpers for the player: media volume, window brightness, the navigation bar
 * and the fades that acknowledge a control.
 */
public class Utilities {

    private static final int DEFAULT_SCREEN_BRIGHTNESS = 128;

    private final Activity activity;
    private final AudioManager audioManager;

    public Utilities(Activity activity) {
        this.activity = activity;
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
    }

    public int getAudioVolumeMax() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public int getCurrentAudioVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public void setAudioVolume(int volume) {
        // Flag 0 changes the volume without showing the system volume panel. The range is 0 to
        // getAudioVolumeMax().
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    /**
     * The system brightness, 0–255; DEFAULT_SCREEN_BRIGHTNESS when the setting is absent.
     */
    public int getScreenBrightness() {
        return Settings.System.getInt(activity.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, DEFAULT_SCREEN_BRIGHTNESS);
    }

    /**
     * Sets this window's brightness from 0–100 points; the system setting is left as it is.
     */
    public void adjustBrightness(int points) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        // 50 points gives 0.5. getScreenBrightness uses a 0–255 scale, so its value must be
        // converted before it is passed here. A negative result drops the override, and the system
        // brightness applies again.
        layoutParams.screenBrightness = points / 100f;
        activity.getWindow().setAttributes(layoutParams);
    }

    /**
     * Hides the navigation bar until the user swipes it back.
     */
    public void hideNavigationBar() {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(
                activity.getWindow(), activity.getWindow().getDecorView());
        // With this behavior a swipe shows the bar for a while and it hides again on its own, so
        // callers need not hide it again.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.navigationBars());
    }

    /**
     * Fades a group of controls in.
     */
    public void fadeAnimationGlobal(View view) {
        fade(view, 0f, 500);
    }

    /**
     * Briefly dims a tapped control.
     */
    public void fadeAnimationView(View view) {
        fade(view, 0.3f, 300);
    }

    private void fade(View view, float fromAlpha, long duration) {
        // The animation ends at full opacity but leaves the view's alpha property unchanged.
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, 1f);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }
}
