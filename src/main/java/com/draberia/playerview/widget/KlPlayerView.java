/*
 * A video player view built on ExoPlayer, with its own controls for playback speed, lock screen,
 * fit or fill scaling, rewind and forward, volume and brightness sliders, subtitles shown in its
 * own text views, and a saved playback position. Each constructor runs initializationComponents,
 * which sends every control click through one PlayerClick to onSingleClick and applies the stored
 * settings to the views. setDataSource builds a fresh player, media source and media session on
 * each call, and getMediaSource merges in a SubRip subtitle track when subtitleUrl is set. The
 * host calls onResume, onPause and release from its lifecycle, and the view reports clicks and
 * errors back through PlayerCallback.
 */
package com.draberia.playerview.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.kleberf65.widget.VerticalSeekBar;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.util.MimeTypes;
import com.draberia.playerview.R;
import com.draberia.playerview.enums.ResizeMode;
import com.draberia.playerview.utils.KlPreferences;
import com.draberia.playerview.utils.MakeDataSource;
import com.draberia.playerview.utils.PlayerClick;
import com.draberia.playerview.utils.PlayerClickListener;
import com.draberia.playerview.utils.Utilities;

import java.util.List;
import java.util.Map;

public class KlPlayerView extends KlPlayerRoot implements PlayerClickListener {

    /**
     * Stays null until setDataSource succeeds, and each later call replaces it, so every guarded
     * method is a no-op before the first source is set.
     */
    private ExoPlayer exoPlayer;
    private PlayerCallback callback;
    private String preferencesKey;
    private Utilities utilities;
    private KlPreferences klPreferences;

    /**
     * Holds the player's play-when-ready flag as it was at the last picture-in-picture click, and
     * isPlaying returns it.
     */
    private boolean playingWhenPipClicked;
    /**
     * Built lazily on the first getMediaSource call from the userAgent and headers set at that
     * moment, then reused, so later changes to either never reach it.
     */
    private MakeDataSource makeDataSource;

    /**
     * Flipped by both the lock and the unlock button, and the view's state follows it through
     * applyLockScreenMode.
     */
    protected boolean lockscreenMode;
    /**
     * True means the video fills the frame (RESIZE_MODE_FILL) and false means it fits
     * (RESIZE_MODE_FIT); setResizeMode and the fullscreen button keep the button icon in step with
     * it.
     */
    protected boolean fullscreenMode;
    /**
     * Rewind and forward step, in milliseconds: each click moves 10 seconds.
     */
    protected long seekIncrement = 10_000;
    protected MediaSessionCompat mediaSession;

    /**
     * Added to each new player in setDataSource; it drives the loading view, the subtitle text and
     * the error view from player events.
     */
    private final Player.Listener eventListener = new Player.Listener() {

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // Buffering swaps the play and pause button for the loading view and ready swaps them
            // back; idle and ended leave both as they were.
            if (playbackState == Player.STATE_BUFFERING) {
                controls.rlPlayAndPause.setVisibility(View.INVISIBLE);
                binding.llLoadingView.setVisibility(View.VISIBLE);
            } else if (playbackState == Player.STATE_READY) {
                binding.llLoadingView.setVisibility(View.GONE);
                controls.rlPlayAndPause.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onCues(List<Cue> cues) {
            // The player's own subtitle view is hidden and only the first cue's text is copied
            // into three text views, so any later cues at the same time are dropped; which of the
            // three is visible depends on the controller and the lock mode.
            try {
                if (playerView.getSubtitleView() != null) {
                    playerView.getSubtitleView().setVisibility(View.GONE);
                }
                if (!cues.isEmpty()) {
                    controls.textSubTopProgress.setText(cues.get(0).text);
                    controls.textSubTopUnlock.setText(cues.get(0).text);
                    binding.textSubLayout.setText(cues.get(0).text);
                } else {
                    controls.textSubTopProgress.setText(null);
                    controls.textSubTopUnlock.setText(null);
                    binding.textSubLayout.setText(null);
                }
            } catch (Exception e) {
                // Any failure while copying clears all three lines, so no stale subtitle stays on
                // screen.
                controls.textSubTopProgress.setText(null);
                controls.textSubTopUnlock.setText(null);
                binding.textSubLayout.setText(null);
            }
            Player.Listener.super.onCues(cues);
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            // The error view is shown before the callback runs, and error.getMessage() may be
            // null.
            binding.rlErrorView.setVisibility(View.VISIBLE);
            if (callback != null) {
                callback.onError(binding.rlErrorView, error.getMessage());
            }
        }
    };

    public KlPlayerView(@NonNull Context context) {
        super(context);
        initializationComponents();
    }

    public KlPlayerView(
            @NonNull Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
        initializationComponents();
    }

    public KlPlayerView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        initializationComponents();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initializationComponents() {
        klPreferences = new KlPreferences(getContext());

        // utilities needs an Activity. With any other context the cast fails and utilities stays
        // null, and volume and brightness setup and the controls' fades are skipped.
        try {
            utilities = new Utilities((Activity) getContext());
            setVolumeAndBrightness();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // One click handler serves all ten controls; onSingleClick tells them apart by view id.
        PlayerClick playerClick = new PlayerClick(this);
        controls.textSpeed.setOnClickListener(playerClick);
        controls.textLockscreen.setOnClickListener(playerClick);
        controls.textNextVideo.setOnClickListener(playerClick);
        controls.buttonBack.setOnClickListener(playerClick);
        controls.buttonFullscreen.setOnClickListener(playerClick);
        controls.buttonUnlockscreen.setOnClickListener(playerClick);
        controls.exoRew.setOnClickListener(playerClick);
        controls.exoFfwd.setOnClickListener(playerClick);
        controls.textPip.setOnClickListener(playerClick);
        controls.textCast.setOnClickListener(playerClick);

        // A videoSpeed of 0 means unset and becomes 1; setVideoSpeed ignores anything outside 1 to
        // 2, so such a value leaves the speed label as it was.
        setVideoSpeed(videoSpeed == 0 ? 1f : videoSpeed);
        setResizeMode(resizeMode);
        setNextVideoEnabled(nextVideoEnabled);
        setActionButtonsEnabled(actionButtonsEnabled);
        setBrightnessEnabled(brightnessEnabled);
        setPreferencesEnabled(preferencesEnabled);
        setVolumeEnabled(volumeEnabled);
        setDefaultColor(defaultColor);
        setSubtitleColor(subtitleColor);
        setErrorMessage(errorMessage);
    }

    /**
     * Key under which the position is saved and restored; with it null both are skipped even when
     * preferences are enabled, and it must be set before setDataSource for the restore to happen.
     */
    public void setPreferencesKey(String preferencesKey) {
        this.preferencesKey = preferencesKey;
    }

    /**
     * Passes no file extension, so makeDataSource must choose the media type from the URL alone.
     */
    public void setDataSource(String urlVideo) {
        this.setDataSource(urlVideo, null);
    }

    /**
     * Each call tears down and rebuilds the player and the media session; any exception along the
     * way shows the error view and passes the message to the callback.
     */
    public void setDataSource(String urlVideo, String fileExtension) {
        try {

            DefaultTrackSelector trackSelector = new DefaultTrackSelector(getContext());
            // Keeps the renderer at index 2 enabled and prefers English text tracks, the same
            // language given to the side-loaded subtitle in getMediaSource.
            trackSelector.setParameters(
                    trackSelector.buildUponParameters().setRendererDisabled(2, false)
                            .setPreferredTextLanguage("en")
                            .build()
            );

            // A player from an earlier call is released before the new one replaces it.
            if (exoPlayer != null) exoPlayer.release();
            exoPlayer = new ExoPlayer
                    .Builder(getContext())
                    .setTrackSelector(trackSelector)
                    .build();
            if (exoPlayer == null) return;

            playerView.setPlayer(exoPlayer);
            playerView.requestFocus();

            Uri uri = Uri.parse(urlVideo);
            MediaSource mediaSource = getMediaSource(uri, fileExtension);
            // The current speed is applied before the media is set, so playback starts at that
            // speed.
            exoPlayer.setPlaybackParameters(new PlaybackParameters(videoSpeed));
            // Passing true resets the start position; a saved position is applied by the seek
            // below, after prepare.
            exoPlayer.setMediaSource(mediaSource, true);
            exoPlayer.addListener(eventListener);
            exoPlayer.prepare();
            exoPlayer.addListener(new Player.Listener() {
            });

            // Restores the last saved position only when preferences are enabled, a key is set and
            // a state exists for that key.
            if (preferencesEnabled && preferencesKey != null) {
                if (klPreferences.getPreferencesState(preferencesKey) != null) {
                    KlPreferences.State state = klPreferences.getPreferencesState(preferencesKey);
                    exoPlayer.seekTo(state.getPosition());
                }
            }

            // Shows the subtitle in exactly one place: the top line of the controls while they are
            // visible, the overlay layout while they are hidden.
            playerView.setControllerVisibilityListener(visibility -> {
                if (visibility == View.VISIBLE) {
                    controls.textSubTopProgress.setVisibility(View.VISIBLE);
                    binding.textSubLayout.setVisibility(View.GONE);
                } else {
                    controls.textSubTopProgress.setVisibility(View.GONE);
                    binding.textSubLayout.setVisibility(View.VISIBLE);
                }
            });

            playerView.addOnLayoutChangeListener(
                    new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(
                                View view,
                                int left,
                                int top,
                                int right,
                                int bottom,
                                int oldLeft,
                                int oldTop,
                                int oldRight,
                                int oldBottom
                        ) {
                            if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
                                Rect sourceRectHint = new Rect();
                                playerView.getGlobalVisibleRect(sourceRectHint);
                            }
                        }
                    }
            );

            // Clears an error view left over from an earlier failed call.
            binding.rlErrorView.setVisibility(View.GONE);

            // The session connector routes system media controls to this player. A session from an
            // earlier call is released before the new one replaces it.
            if (mediaSession != null) mediaSession.release();
            // The session is tagged with the app's package name, and the connector that follows
            // routes media button and system control commands to the new player.
            mediaSession = new MediaSessionCompat(getContext(), getContext().getPackageName());
            MediaSessionConnector mediaSessionConnector = new MediaSessionConnector(mediaSession);
            mediaSessionConnector.setPlayer(exoPlayer);
            mediaSession.setActive(true);
        } catch (Exception e) {
            e.printStackTrace();
            binding.rlErrorView.setVisibility(View.VISIBLE);
            if (callback != null) callback.onError(binding.rlErrorView, e.getMessage());
        }
    }

    /**
     * Colours all three subtitle lines so they look the same whichever one is showing.
     */
    public void setSubtitleColor(int textColor) {
        binding.textSubLayout.setTextColor(textColor);
        controls.textSubTopProgress.setTextColor(textColor);
        controls.textSubTopUnlock.setTextColor(textColor);
    }

    private MediaSource getMediaSource(Uri uri) {
        return getMediaSource(uri, null);
    }

    /**
     * Returns the video source alone when subtitleUrl is null or empty; otherwise it side-loads
     * the subtitle as a SubRip track through the same data source factory, so the same user agent
     * and headers apply, and merges it with the video.
     */
    private MediaSource getMediaSource(Uri uri, String fileExtension) {
        if (makeDataSource == null)
            makeDataSource = new MakeDataSource(getContext(), userAgent, headers);

        MediaSource videoSource = makeDataSource.buildMediaSource(uri, fileExtension);

        if (TextUtils.isEmpty(subtitleUrl)) return videoSource;

        MediaItem.Subtitle subtitleMedia = new MediaItem.Subtitle(
                Uri.parse(subtitleUrl),
                MimeTypes.APPLICATION_SUBRIP,
                "en"
        );

        // C.TIME_UNSET marks the subtitle's duration as unknown.
        MediaSource subtitleSource = new SingleSampleMediaSource.Factory(makeDataSource.getMediaDataSourceFactory())
                .createMediaSource(
                        subtitleMedia,
                        C.TIME_UNSET
                );

        return new MergingMediaSource(videoSource, subtitleSource);
    }

    public void setResizeMode(ResizeMode resizeMode) {
        // Code-only construction leaves resizeMode null, so that call changes nothing. ZOOM maps
        // to RESIZE_MODE_FILL and is the only mode that sets fullscreenMode.
        if (resizeMode == null) return;
        // Every mode other than FIT gets RESIZE_MODE_FILL, but only ZOOM also sets fullscreenMode,
        // so another fill mode shows the fit-screen icon while the video fills the frame.
        playerView.setResizeMode(
                resizeMode.equals(ResizeMode.FIT) ? AspectRatioFrameLayout.RESIZE_MODE_FIT : AspectRatioFrameLayout.RESIZE_MODE_FILL
        );

        fullscreenMode = resizeMode.equals(ResizeMode.ZOOM);

        controls.buttonFullscreen.setImageResource(
                fullscreenMode ? R.drawable.ic_close_fullscreen : R.drawable.ic_fit_screen
        );
    }

    public boolean isLockscreenMode() {
        return lockscreenMode;
    }

    /**
     * Resumes playback, hides the navigation bar if asked, and syncs the volume slider with the
     * system volume changed while paused; any exception, such as a null utilities, is swallowed
     * and the remaining steps are skipped.
     */
    public void onResume() {
        try {
            if (exoPlayer != null) exoPlayer.setPlayWhenReady(true);
            if (hideNavigationBar) utilities.hideNavigationBar();
            controls.seekbarVolume.setProgress(utilities.getCurrentAudioVolume());
        } catch (Exception ignored) {
        }
    }

    /**
     * Saves the position and duration before pausing, so a later setDataSource with the same key
     * resumes there.
     */
    public void onPause() {
        try {
            if (exoPlayer != null) {
                if (preferencesEnabled && preferencesKey != null) {
                    klPreferences.setPreferencesState(
                            new KlPreferences.State(
                                    exoPlayer.getCurrentPosition(),
                                    exoPlayer.getDuration()
                            ),
                            preferencesKey
                    );
                }
                exoPlayer.setPlayWhenReady(false);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * playerView is cleared only when a player exists, and the session is released on its own;
     * neither field is reset, so the view is not meant to be reused after this.
     */
    public void release() {
        try {
            if (exoPlayer != null) {
                playerView = null;
                exoPlayer.release();
            }
            if (mediaSession != null) mediaSession.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Speed and next stay visible but disabled at half opacity; INVISIBLE keeps the layout space
     * of the position and duration texts.
     */
    public void hideControlWidgets() {
        controls.textSpeed.setEnabled(false);
        controls.textSpeed.setAlpha(0.5f);
        controls.textNextVideo.setEnabled(false);
        controls.textNextVideo.setAlpha(0.5f);
        controls.exoPosition.setVisibility(View.INVISIBLE);
        controls.exoDuration.setVisibility(View.INVISIBLE);
    }

    public void hidePictureInPictureButton() {
        controls.rlPip.setVisibility(View.GONE);
    }

    public void hideController() {
        playerView.hideController();
    }

    public void showController() {
        playerView.showController();
    }

    public void setErrorMessage(String errorMessage) {
        binding.textErrorMessage.setText(errorMessage);
    }

    public void setDefaultColor(int color) {
        // The buffered bar uses the same RGB at alpha 40 of 255, about 16 percent opaque: opaque
        // red 0xFFFF0000 becomes 0x28FF0000.
        int buffered = Color.argb(
                40,
                Color.red(color),
                Color.green(color),
                Color.blue(color)
        );
        controls.exoProgress.setBufferedColor(buffered);
        controls.exoProgress.setScrubberColor(color);
        controls.exoProgress.setPlayedColor(color);
        controls.seekbarBrightness.setProgressColor(color);
        controls.seekbarVolume.setProgressColor(color);
        binding.progressLoading.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Replaces whatever the error container held and stretches the new view to fill it; a null
     * view leaves it unchanged.
     */
    public void setErrorView(View view) {
        if (view != null) {
            binding.rlErrorView.removeAllViews();
            binding.rlErrorView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void showErrorView() {
        binding.rlErrorView.setVisibility(View.VISIBLE);
    }

    public void hideErrorView() {
        binding.rlErrorView.setVisibility(View.GONE);
    }

    /**
     * Replaces the loading content with default layout params; a null view leaves it unchanged.
     */
    public void setLoadingView(View view) {
        if (view != null) {
            binding.llLoadingView.removeAllViews();
            binding.llLoadingView.addView(view);
        }
    }

    public void showLoadingView() {
        binding.llLoadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoadingView() {
        binding.llLoadingView.setVisibility(View.GONE);
    }

    /**
     * A null or empty title hides the header line rather than showing blank text.
     */
    public void setTitleHeader(String titleHeader) {
        if (TextUtils.isEmpty(titleHeader)) {
            controls.textTitleHeader.setVisibility(View.GONE);
        } else {
            controls.textTitleHeader.setVisibility(View.VISIBLE);
            controls.textTitleHeader.setText(titleHeader);
        }
    }

    public void setSubtitleHeader(String subtitleHeader) {
        if (TextUtils.isEmpty(subtitleHeader)) {
            controls.textSubtitleHeader.setVisibility(View.GONE);
        } else {
            controls.textSubtitleHeader.setVisibility(View.VISIBLE);
            controls.textSubtitleHeader.setText(subtitleHeader);
        }
    }

    /**
     * Position in milliseconds; before setDataSource this does nothing.
     */
    public void seekTo(long position) {
        if (exoPlayer != null) exoPlayer.seekTo(position);
    }

    /**
     * Read only in getMediaSource, so it takes effect on the next setDataSource.
     */
    public void setSubtitleUrl(String subtitleUrl) {
        this.subtitleUrl = subtitleUrl;
    }

    public void setSubtitleSize(float size) {
        // The size is given in sp and converted to pixels once, then set in PX units so it is not
        // scaled a second time; 16 sp at a scaled density of 2 gives 32 px.
        float sizePx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                size,
                getContext().getResources().getDisplayMetrics()
        );
        binding.textSubLayout.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
        controls.textSubTopProgress.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
        controls.textSubTopUnlock.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
    }

    public void setSubtitleBackgroundDrawable(Drawable background) {
        binding.textSubLayout.setBackground(background);
        controls.textSubTopProgress.setBackground(background);
        controls.textSubTopUnlock.setBackground(background);
    }

    /**
     * Gates saving in onPause, saveState and the back button, and restoring in setDataSource.
     */
    public void setPreferencesEnabled(boolean preferencesEnabled) {
        this.preferencesEnabled = preferencesEnabled;
    }

    /**
     * Read only in onResume.
     */
    public void setHideNavigationBar(boolean hideNavigationBar) {
        this.hideNavigationBar = hideNavigationBar;
    }

    public void setNextVideoEnabled(boolean nextVideoEnabled) {
        controls.textNextVideo.setAlpha(nextVideoEnabled ? 1f : 0.5f);
        controls.textNextVideo.setEnabled(nextVideoEnabled);
    }

    public void hideNextVideoButton() {
        controls.rlNextVideo.setVisibility(View.GONE);
    }

    public void showProgressLoading() {
        binding.llLoadingView.setVisibility(View.VISIBLE);
    }

    public void setBrightnessEnabled(boolean brightnessEnabled) {
        controls.seekbarBrightness.setVisibility(brightnessEnabled ? View.VISIBLE : View.GONE);
        controls.buttonBrightness.setVisibility(brightnessEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Only speeds from 1 to 2 inclusive are accepted; others are silently ignored. The label is
     * updated and a live player changes speed at once.
     */
    public void setVideoSpeed(float speed) {
        if (speed >= 1 && speed <= 2) {
            videoSpeed = speed;
            controls.textSpeed.setText(getContext().getString(R.string.text_speed, String.valueOf(speed)));
            if (exoPlayer != null) {
                exoPlayer.setPlaybackParameters(new PlaybackParameters(speed));
            }
        }
    }

    public void setVolumeEnabled(boolean volumeEnabled) {
        controls.seekbarVolume.setVisibility(volumeEnabled ? View.VISIBLE : View.GONE);
        controls.buttonVolume.setVisibility(volumeEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Only hides; passing true does not show buttons that were hidden earlier.
     */
    public void setActionButtonsEnabled(boolean actionButtonsEnabled) {
        if (!actionButtonsEnabled) {
            controls.textSpeed.setVisibility(View.GONE);
            controls.textLockscreen.setVisibility(View.GONE);
            controls.textNextVideo.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setVolumeAndBrightness() {

        if (brightnessEnabled) {
            // Screen brightness runs 0 to 255 and is scaled to the slider's 0 to 100: 128 gives
            // 128 / 255 * 100 = 50.2, which truncates to 50.
            int brightness = (int) (((float) utilities.getScreenBrightness() / 255) * 100);
            controls.seekbarBrightness.setMax(100);
            controls.seekbarBrightness.setProgress(brightness);
            controls.seekbarBrightness.setOnBoxedPointsChangeListener(
                    new VerticalSeekBar.OnValuesChangeListener() {
                        @Override
                        public void onPointsChanged(VerticalSeekBar slider, int points) {
                            if (utilities != null) {
                                utilities.adjustBrightness(points);
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(VerticalSeekBar slider) {
                        }

                        @Override
                        public void onStopTrackingTouch(VerticalSeekBar slider) {
                        }
                    }
            );
        }

        if (volumeEnabled) {
            // The slider's range is the system's own volume range, so its points pass straight to
            // setAudioVolume without scaling.
            controls.seekbarVolume.setMax(utilities.getAudioVolumeMax());
            controls.seekbarVolume.setProgress(utilities.getCurrentAudioVolume());
            controls.seekbarVolume.setOnBoxedPointsChangeListener(
                    new VerticalSeekBar.OnValuesChangeListener() {
                        @Override
                        public void onPointsChanged(VerticalSeekBar slider, int points) {
                            if (utilities != null) {
                                utilities.setAudioVolume(points);
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(VerticalSeekBar slider) {
                        }

                        @Override
                        public void onStopTrackingTouch(VerticalSeekBar slider) {
                        }
                    }
            );
        }
    }

    public void setPlayerCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    /**
     * Used only when makeDataSource is first built.
     */
    public void setHttpHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    /**
     * Returns the play-when-ready state captured at the last picture-in-picture click, not the
     * live state, and false before any such click.
     */
    public boolean isPlaying() {
        return playingWhenPipClicked;
    }

    /**
     * Stores the same state as onPause without pausing; it needs a player, since it reads position
     * and duration directly.
     */
    public void saveState() {
        if (preferencesEnabled && preferencesKey != null) {
            klPreferences.setPreferencesState(
                    new KlPreferences.State(exoPlayer.getCurrentPosition(),
                            exoPlayer.getDuration()
                    ),
                    preferencesKey
            );
        }
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Active lock hides the control layer and its subtitle line and shows the unlock button with
     * its own subtitle line; inactive does the reverse, and the fade goes to the controls or the
     * fullscreen button.
     */
    private void applyLockScreenMode(boolean active) {
        controls.clControls.setVisibility(active ? View.GONE : View.VISIBLE);
        controls.buttonUnlockscreen.setVisibility(active ? View.VISIBLE : View.GONE);
        controls.textSubTopProgress.setVisibility(active ? View.GONE : View.VISIBLE);
        controls.textSubTopUnlock.setVisibility(active ? View.VISIBLE : View.GONE);
        if (utilities != null) utilities.fadeAnimationGlobal(active ? controls.clControls : controls.buttonFullscreen);
    }

    @Override
    public void onSingleClick(View view) {

        if (view.getId() == controls.textNextVideo.getId() && callback != null) {
            callback.onNextButtonClick();
        }

        if (view.getId() == controls.textLockscreen.getId()) {
            // The lock and unlock buttons toggle the same flag, so either one flips the mode.
            lockscreenMode = !lockscreenMode;
            applyLockScreenMode(lockscreenMode);
        }

        if (view.getId() == controls.buttonUnlockscreen.getId()) {
            lockscreenMode = !lockscreenMode;
            applyLockScreenMode(lockscreenMode);
        }

        if (view.getId() == controls.buttonFullscreen.getId()) {
            // Toggles between fill and fit directly, without going through setResizeMode.
            fullscreenMode = !fullscreenMode;
            controls.buttonFullscreen.setImageResource(
                    fullscreenMode ? R.drawable.ic_close_fullscreen : R.drawable.ic_fit_screen
            );
            playerView.setResizeMode(
                    fullscreenMode ? AspectRatioFrameLayout.RESIZE_MODE_FILL : AspectRatioFrameLayout.RESIZE_MODE_FIT
            );
        }

        if (view.getId() == controls.exoRew.getId()) {
            // Rewind stops at 0: from 7000 ms it seeks to 0, and from 25000 ms it seeks to 15000.
            if (exoPlayer.getCurrentPosition() >= seekIncrement) {
                exoPlayer.seekTo(exoPlayer.getCurrentPosition() - seekIncrement);
            } else {
                exoPlayer.seekTo(0);
            }
        }

        if (view.getId() == controls.exoFfwd.getId()) {
            exoPlayer.seekTo(exoPlayer.getCurrentPosition() + seekIncrement);
        }

        if (view.getId() == controls.buttonBack.getId()) {
            // Saves the position before telling the host, and the view itself does not close
            // anything.
            if (preferencesEnabled && preferencesKey != null) {
                klPreferences.setPreferencesState(
                        new KlPreferences.State(
                                exoPlayer.getCurrentPosition(),
                                exoPlayer.getDuration()
                        ), preferencesKey
                );
            }
            if (callback != null) callback.onPlayerBackPressed();
        }

        if (view.getId() == controls.textSpeed.getId()) {
            // Cycles 1, 1.25, 1.5, 1.75, 2, then back to 1; any other value, such as 1.1 from
            // setVideoSpeed, jumps to 1.25. Exact float equality works because these values are
            // exact in binary.
            if (videoSpeed == 2f) {
                videoSpeed = 1f;
            } else if (videoSpeed == 1.75f) {
                videoSpeed = 2f;
            } else if (videoSpeed == 1.5f) {
                videoSpeed = 1.75f;
            } else if (videoSpeed == 1.25f) {
                videoSpeed = 1.5f;
            } else {
                videoSpeed = 1.25f;
            }
            setVideoSpeed(videoSpeed);
        }

        if (view.getId() == controls.textPip.getId()) {
            // The play state is captured before the callback, so the host can read it through
            // isPlaying while entering picture-in-picture.
            playingWhenPipClicked = exoPlayer.getPlayWhenReady();
            if (callback != null) {
                callback.onPipClick();
            }
        }

        if (view.getId() == controls.textCast.getId()) {
            if (callback != null) {
                callback.onCastClick();
            }
        }

        if (utilities != null) utilities.fadeAnimationView(view);
    }

    /**
     * Only next and back must be implemented; picture-in-picture, cast and error default to doing
     * nothing.
     */
    public interface PlayerCallback {

        void onNextButtonClick();

        void onPlayerBackPressed();

        default void onPipClick() {
        }

        default void onCastClick() {
        }

        /**
         * Receives the error container and a message that may be null.
         */
        default void onError(View view, String errorMessage) {
        }

    }

}
