/*
 * Wraps the views of the kl_exo_player_control_view layout in typed final fields, with inflate
 * building the tree and bind locating each child by ID. It follows the same path as
 * KlExoPlayerControlView2Binding. Here picture-in-picture is a single ImageView under button_pip,
 * and there is no divider, rl_next_video, rl_pip, text_pip or text_cast lookup. Every required
 * child must be present and the root must be a ConstraintLayout. Otherwise bind throws and no
 * instance is made.
 */
package com.draberia.playerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.kleberf65.widget.VerticalSeekBar;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.draberia.playerview.R;

/**
 * The private constructor is reached only from bind, after all lookups succeed, so every public
 * field is non-null.
 */
public final class KlExoPlayerControlViewBinding implements ViewBinding {
  /**
   * Returned by getRoot for the ViewBinding contract and identical to rootExoControl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonBrightness;

  @NonNull
  public final ImageView buttonFullscreen;

  /**
   * Looked up fourth in bind, so a layout lacking button_pip is reported before any of the later
   * IDs are checked.
   */
  @NonNull
  public final ImageView buttonPip;

  @NonNull
  public final ImageView buttonUnlockscreen;

  @NonNull
  public final ImageView buttonVolume;

  @NonNull
  public final ConstraintLayout clControls;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoFfwd;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView exoRew;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RelativeLayout rlPlayAndPause;

  /**
   * Filled by casting the root itself rather than by an ID lookup, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootExoControl;

  @NonNull
  public final VerticalSeekBar seekbarBrightness;

  @NonNull
  public final VerticalSeekBar seekbarVolume;

  @NonNull
  public final TextView textLockscreen;

  @NonNull
  public final TextView textNextVideo;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final TextView textSubTopProgress;

  @NonNull
  public final TextView textSubTopUnlock;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Performs plain assignment only; non-null arguments are guaranteed by bind.
   */
  private KlExoPlayerControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonBack, @NonNull ImageView buttonBrightness,
      @NonNull ImageView buttonFullscreen, @NonNull ImageView buttonPip,
      @NonNull ImageView buttonUnlockscreen, @NonNull ImageView buttonVolume,
      @NonNull ConstraintLayout clControls, @NonNull TextView exoDuration,
      @NonNull ImageView exoFfwd, @NonNull ImageView exoPause, @NonNull ImageView exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageView exoRew, @NonNull LinearLayout llToolbar,
      @NonNull RelativeLayout rlPlayAndPause, @NonNull ConstraintLayout rootExoControl,
      @NonNull VerticalSeekBar seekbarBrightness, @NonNull VerticalSeekBar seekbarVolume,
      @NonNull TextView textLockscreen, @NonNull TextView textNextVideo,
      @NonNull TextView textSpeed, @NonNull TextView textSubTopProgress,
      @NonNull TextView textSubTopUnlock, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonBrightness = buttonBrightness;
    this.buttonFullscreen = buttonFullscreen;
    this.buttonPip = buttonPip;
    this.buttonUnlockscreen = buttonUnlockscreen;
    this.buttonVolume = buttonVolume;
    this.clControls = clControls;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.llToolbar = llToolbar;
    this.rlPlayAndPause = rlPlayAndPause;
    this.rootExoControl = rootExoControl;
    this.seekbarBrightness = seekbarBrightness;
    this.seekbarVolume = seekbarVolume;
    this.textLockscreen = textLockscreen;
    this.textNextVideo = textNextVideo;
    this.textSpeed = textSpeed;
    this.textSubTopProgress = textSubTopProgress;
    this.textSubTopUnlock = textSubTopUnlock;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root of the inflated tree, which a caller adds to its hierarchy when inflate was given
    // no parent.
    return rootView;
  }

  @NonNull
  public static KlExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build LayoutParams for the root, so layout_ attributes
    // on the root tag are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KlExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself; the parent,
    // when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.kl_exo_player_control_view, parent, false);
    // A true flag with a null parent makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so the root stays in the parent even if a lookup fails.
    return bind(root);
  }

  @NonNull
  public static KlExoPlayerControlViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID so it can be reported.
    int id;
    missingId: {
      id = R.id.button_back;
      // Gives null when no view under rootView has the ID. The implicit cast to ImageView throws
      // ClassCastException if the ID belongs to a view of another class.
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_brightness;
      ImageView buttonBrightness = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrightness == null) {
        break missingId;
      }

      id = R.id.button_fullscreen;
      ImageView buttonFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (buttonFullscreen == null) {
        break missingId;
      }

      id = R.id.button_pip;
      ImageView buttonPip = ViewBindings.findChildViewById(rootView, id);
      if (buttonPip == null) {
        break missingId;
      }

      id = R.id.button_unlockscreen;
      ImageView buttonUnlockscreen = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnlockscreen == null) {
        break missingId;
      }

      id = R.id.button_volume;
      ImageView buttonVolume = ViewBindings.findChildViewById(rootView, id);
      if (buttonVolume == null) {
        break missingId;
      }

      id = R.id.cl_controls;
      ConstraintLayout clControls = ViewBindings.findChildViewById(rootView, id);
      if (clControls == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageView exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // Must resolve to a DefaultTimeBar or subclass, or the assignment throws ClassCastException.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageView exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rl_play_and_pause;
      RelativeLayout rlPlayAndPause = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayAndPause == null) {
        break missingId;
      }

      // Runs after the sixteen lookups above. A root that is not a ConstraintLayout therefore
      // fails here only when all of those IDs exist, and a missing one is reported first.
      ConstraintLayout rootExoControl = (ConstraintLayout) rootView;

      // Requires the VerticalSeekBar class from br.kleberf65.widget; any other seekbar type under
      // these IDs fails the cast.
      id = R.id.seekbar_brightness;
      VerticalSeekBar seekbarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBrightness == null) {
        break missingId;
      }

      id = R.id.seekbar_volume;
      VerticalSeekBar seekbarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVolume == null) {
        break missingId;
      }

      id = R.id.text_lockscreen;
      TextView textLockscreen = ViewBindings.findChildViewById(rootView, id);
      if (textLockscreen == null) {
        break missingId;
      }

      id = R.id.text_next_video;
      TextView textNextVideo = ViewBindings.findChildViewById(rootView, id);
      if (textNextVideo == null) {
        break missingId;
      }

      id = R.id.text_speed;
      TextView textSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textSpeed == null) {
        break missingId;
      }

      id = R.id.text_sub_top_progress;
      TextView textSubTopProgress = ViewBindings.findChildViewById(rootView, id);
      if (textSubTopProgress == null) {
        break missingId;
      }

      id = R.id.text_sub_top_unlock;
      TextView textSubTopUnlock = ViewBindings.findChildViewById(rootView, id);
      if (textSubTopUnlock == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast again and shared with rootExoControl, so both fields reference one view.
      return new KlExoPlayerControlViewBinding((ConstraintLayout) rootView, buttonBack,
          buttonBrightness, buttonFullscreen, buttonPip, buttonUnlockscreen, buttonVolume,
          clControls, exoDuration, exoFfwd, exoPause, exoPlay, exoPosition, exoProgress, exoRew,
          llToolbar, rlPlayAndPause, rootExoControl, seekbarBrightness, seekbarVolume,
          textLockscreen, textNextVideo, textSpeed, textSubTopProgress, textSubTopUnlock,
          textSubtitle, textTitle);
    }
    // Example: without button_pip, the back, brightness and fullscreen lookups succeed, id is
    // R.id.button_pip at the break, and the resolved name ends in id/button_pip.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a partial binding; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
