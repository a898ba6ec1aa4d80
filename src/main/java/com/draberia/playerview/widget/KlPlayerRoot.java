/*
 * A RelativeLayout base for a video player view that reads its settings from XML attributes,
 * inflates the player layout into itself and keeps references to the on-screen controls. Every
 * constructor passes its attributes, or null, to initView. That method first takes the colors from
 * resources and overrides them from the attributes when they are given. It then falls back to a
 * resource error string, inflates the layout and builds Controls from the found PlayerView.
 * Subclasses use the protected fields, binding and controls once construction ends; headers,
 * userAgent and subtitleUrl are not assigned here.
 */
package com.draberia.playerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import br.kleberf65.widget.VerticalSeekBar;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.draberia.playerview.R;
import com.draberia.playerview.databinding.KlPlayerViewLayoutBinding;
import com.draberia.playerview.enums.AspectRatio;
import com.draberia.playerview.enums.ResizeMode;
import com.draberia.playerview.enums.VideoSpeed;

import java.util.Map;

public abstract class KlPlayerRoot extends RelativeLayout {

    protected boolean nextVideoEnabled;
    protected boolean preferencesEnabled;
    protected boolean actionButtonsEnabled;
    protected boolean volumeEnabled;
    protected boolean brightnessEnabled;
    protected boolean hideNavigationBar;
    /**
     * Built at the end of initView, so it is non-null once any constructor returns.
     */
    protected Controls controls;
    protected ResizeMode resizeMode;
    protected AspectRatio aspectRatio;
    /**
     * Playback multiplier. It is 1f unless the attribute names one of the four faster speeds, and
     * it stays 0f when the view is built without attributes.
     */
    protected float videoSpeed;
    protected int defaultColor;
    protected int subtitleColor;
    /**
     * Layout resource id from the attributes, or 0 when the attribute is absent or there are no
     * attributes.
     */
    protected int errorLayout;
    protected String errorMessage;
    protected String userAgent;
    protected String subtitleUrl;
    protected Map<String, String> headers;

    protected KlPlayerViewLayoutBinding binding;
    protected PlayerView playerView;

    /**
     * With null attributes the whole attribute block is skipped. The booleans stay false, even
     * actionButtonsEnabled and hideNavigationBar, which default to true from XML. resizeMode and
     * aspectRatio stay null and videoSpeed stays 0f.
     */
    public KlPlayerRoot(Context context) {
        super(context);
        initView(null);
    }

    public KlPlayerRoot(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public KlPlayerRoot(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {

        // The resource colors are read first so they serve as fallbacks for the attribute lookups
        // below and still apply when attrs is null.
        defaultColor = ContextCompat.getColor(getContext(), R.color.colorDefault);
        subtitleColor = ContextCompat.getColor(getContext(), R.color.colorSubtitle);

        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.KlPlayerRoot);
            defaultColor = attributes.getColor(R.styleable.KlPlayerRoot_klpv_defaultColor, defaultColor);
            subtitleColor = attributes.getColor(R.styleable.KlPlayerRoot_klpv_subtitleColor, subtitleColor);
            errorLayout = attributes.getResourceId(R.styleable.KlPlayerRoot_klpv_errorLayout, 0);
            nextVideoEnabled = attributes.getBoolean(R.styleable.KlPlayerRoot_klpv_nextVideoEnabled, false);
            preferencesEnabled = attributes.getBoolean(R.styleable.KlPlayerRoot_klpv_preferencesEnabled, false);
            actionButtonsEnabled = attributes.getBoolean(R.styleable.KlPlayerRoot_klpv_actionButtonsEnabled, true);
            volumeEnabled = attributes.getBoolean(R.styleable.KlPlayerRoot_klpv_volumeEnabled, false);
            brightnessEnabled = attributes.getBoolean(R.styleable.KlPlayerRoot_klpv_brightnessEnabled, false);
            hideNavigationBar = attributes.getBoolean(R.styleable.KlPlayerRoot_klpv_hideNavigationBar, true);
            errorMessage = attributes.getString(R.styleable.KlPlayerRoot_klpv_errorMessage);
            // The enum is only converted when the attribute is set; otherwise FIT is used. Because
            // hasValue already confirmed a value, the fallback 1 given to getInt is not what
            // normally decides the result.
            if (attributes.hasValue(R.styleable.KlPlayerRoot_klpv_resizeMode)) {
                resizeMode = ResizeMode.valueOf(attributes.getInt(R.styleable.KlPlayerRoot_klpv_resizeMode, 1));
            } else {
                resizeMode = ResizeMode.FIT;
            }
            if (attributes.hasValue(R.styleable.KlPlayerRoot_klpv_aspectRatio)) {
                aspectRatio = AspectRatio.valueOf(attributes.getInt(R.styleable.KlPlayerRoot_klpv_aspectRatio, 3));
            } else {
                aspectRatio = AspectRatio.ASPECT_16_9;
            }
            if (attributes.hasValue(R.styleable.KlPlayerRoot_klpv_videoSpeed)) {
                // The enum is mapped to a float by hand. For example, an attribute that resolves
                // to SPEED_1_5OX gives 1.5f, while any value outside the four listed ones gives
                // 1f.
                VideoSpeed value = VideoSpeed.valueOf(attributes.getInt(R.styleable.KlPlayerRoot_klpv_videoSpeed, 1));
                if (value.equals(VideoSpeed.SPEED_1_25X)) {
                    videoSpeed = 1.25f;
                } else if (value.equals(VideoSpeed.SPEED_1_5OX)) {
                    videoSpeed = 1.5f;
                } else if (value.equals(VideoSpeed.SPEED_1_75X)) {
                    videoSpeed = 1.75f;
                } else if (value.equals(VideoSpeed.SPEED_2X)) {
                    videoSpeed = 2f;
                } else {
                    videoSpeed = 1f;
                }
            } else {
                videoSpeed = 1f;
            }
            // Recycled only after the last read, since the TypedArray must not be used once
            // returned.
            attributes.recycle();
        }

        // Covers both a missing errorMessage attribute, where getString gives null, and
        // construction without attributes.
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = getContext().getString(R.string.error_message);
        }

        // With attachToRoot true, the inflated views become children of this layout, and the
        // binding is bound to the view that inflate returns.
        binding = KlPlayerViewLayoutBinding.bind(LayoutInflater.from(getContext())
                .inflate(R.layout.kl_player_view_layout, this, true));
        // Controls searches only within this PlayerView, so every control id must sit inside its
        // hierarchy.
        playerView = binding.getRoot().findViewById(R.id.exo_player_view);
        controls = new Controls(playerView);
    }

    /**
     * Holds direct references to the player's control views so subclasses need not look them up
     * again. Each field is null when its id is not found under the given root.
     */
    public static class Controls {

        public View clControls, rlPlayAndPause, rlNextVideo, rlPip;
        public ImageView buttonBack, buttonFullscreen, buttonUnlockscreen, buttonVolume, buttonBrightness, exoRew, exoFfwd;
        public TextView textTitleHeader, textSubtitleHeader, textSubTopProgress, textSubTopUnlock, textSpeed,
                textLockscreen, textNextVideo, textPip, textCast, exoPosition, exoDuration;
        public DefaultTimeBar exoProgress;

        public VerticalSeekBar seekbarBrightness, seekbarVolume;

        public Controls(View root) {
            clControls = root.findViewById(R.id.cl_controls);
            rlPlayAndPause = root.findViewById(R.id.rl_play_and_pause);
            rlNextVideo = root.findViewById(R.id.rl_next_video);
            rlPip = root.findViewById(R.id.rl_pip);
            textTitleHeader = root.findViewById(R.id.text_title);
            textSubtitleHeader = root.findViewById(R.id.text_subtitle);
            textSubTopProgress = root.findViewById(R.id.text_sub_top_progress);
            textSubTopUnlock = root.findViewById(R.id.text_sub_top_unlock);
            textSpeed = root.findViewById(R.id.text_speed);
            textLockscreen = root.findViewById(R.id.text_lockscreen);
            textNextVideo = root.findViewById(R.id.text_next_video);
            textPip = root.findViewById(R.id.text_pip);
            textCast = root.findViewById(R.id.text_cast);
            buttonBack = root.findViewById(R.id.button_back);
            buttonFullscreen = root.findViewById(R.id.button_fullscreen);
            buttonUnlockscreen = root.findViewById(R.id.button_unlockscreen);
            buttonVolume = root.findViewById(R.id.button_volume);
            buttonBrightness = root.findViewById(R.id.button_brightness);
            exoPosition = root.findViewById(R.id.exo_position);
            exoDuration = root.findViewById(R.id.exo_duration);
            exoProgress = root.findViewById(R.id.exo_progress);
            exoRew = root.findViewById(R.id.exo_rew);
            exoFfwd = root.findViewById(R.id.exo_ffwd);
            seekbarBrightness = root.findViewById(R.id.seekbar_brightness);
            seekbarVolume = root.findViewById(R.id.seekbar_volume);
        }
    }

}
