/*
 * Wraps the views of the kl_exo_player_control_view2 layout in typed final fields so callers reach
 * each control without their own ID lookups. Both inflate overloads build the view tree from that
 * layout and hand its root to bind. bind finds every required child by ID, casts the root to
 * ConstraintLayout and passes everything to the private constructor. If a child is absent, bind
 * throws a NullPointerException naming that ID. Each instance is therefore either complete or
 * never created.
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
 * All references are assigned once, in the constructor, and bind is the only caller of that
 * constructor. As a result, no field of a returned binding is null.
 */
public final class KlExoPlayerControlView2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to meet the ViewBinding contract. It holds the same
   * object as rootExoControl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonBrightness;

  @NonNull
  public final ImageView buttonFullscreen;

  @NonNull
  public final ImageView buttonUnlockscreen;

  @NonNull
  public final ImageView buttonVolume;

  /**
   * A nested ConstraintLayout found by its own ID below the root, so it is a different object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clControls;

  @NonNull
  public final LinearLayout divider;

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
  public final RelativeLayout rlNextVideo;

  @NonNull
  public final RelativeLayout rlPip;

  @NonNull
  public final RelativeLayout rlPlayAndPause;

  /**
   * Not looked up by ID: bind fills it by casting the root itself, so it and getRoot() return the
   * same view.
   */
  @NonNull
  public final ConstraintLayout rootExoControl;

  @NonNull
  public final VerticalSeekBar seekbarBrightness;

  @NonNull
  public final VerticalSeekBar seekbarVolume;

  @NonNull
  public final TextView textCast;

  @NonNull
  public final TextView textLockscreen;

  @NonNull
  public final TextView textNextVideo;

  @NonNull
  public final TextView textPip;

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
   * Does no checks of its own and relies on bind, which calls it only after every lookup has
   * returned a view.
   */
  private KlExoPlayerControlView2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonBack, @NonNull ImageView buttonBrightness,
      @NonNull ImageView buttonFullscreen, @NonNull ImageView buttonUnlockscreen,
      @NonNull ImageView buttonVolume, @NonNull ConstraintLayout clControls,
      @NonNull LinearLayout divider, @NonNull TextView exoDuration, @NonNull ImageView exoFfwd,
      @NonNull ImageView exoPause, @NonNull ImageView exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageView exoRew,
      @NonNull LinearLayout llToolbar, @NonNull RelativeLayout rlNextVideo,
      @NonNull RelativeLayout rlPip, @NonNull RelativeLayout rlPlayAndPause,
      @NonNull ConstraintLayout rootExoControl, @NonNull VerticalSeekBar seekbarBrightness,
      @NonNull VerticalSeekBar seekbarVolume, @NonNull TextView textCast,
      @NonNull TextView textLockscreen, @NonNull TextView textNextVideo, @NonNull TextView textPip,
      @NonNull TextView textSpeed, @NonNull TextView textSubTopProgress,
      @NonNull TextView textSubTopUnlock, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonBrightness = buttonBrightness;
    this.buttonFullscreen = buttonFullscreen;
    this.buttonUnlockscreen = buttonUnlockscreen;
    this.buttonVolume = buttonVolume;
    this.clControls = clControls;
    this.divider = divider;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.llToolbar = llToolbar;
    this.rlNextVideo = rlNextVideo;
    this.rlPip = rlPip;
    this.rlPlayAndPause = rlPlayAndPause;
    this.rootExoControl = rootExoControl;
    this.seekbarBrightness = seekbarBrightness;
    this.seekbarVolume = seekbarVolume;
    this.textCast = textCast;
    this.textLockscreen = textLockscreen;
    this.textNextVideo = textNextVideo;
    this.textPip = textPip;
    this.textSpeed = textSpeed;
    this.textSubTopProgress = textSubTopProgress;
    this.textSubTopUnlock = textSubTopUnlock;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent. LayoutInflater therefore has no parent to build LayoutParams from and
   * drops the layout_ attributes on the root tag, so the caller must supply params when adding the
   * root.
   */
  @NonNull
  public static KlExoPlayerControlView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand if asked. The returned binding
   * then wraps the layout's root rather than the parent, while a non-null parent still gives the
   * root matching LayoutParams.
   */
  @NonNull
  public static KlExoPlayerControlView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kl_exo_player_control_view2, parent, false);
    // attachToParent true needs a non-null parent; with null, this addView call throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a root already added to the parent stays there even if
    // bind throws.
    return bind(root);
  }

  /**
   * Accepts any inflated view, not only one from inflate. The view must be a ConstraintLayout
   * holding every required ID, and the binding keeps references to the found views.
   */
  @NonNull
  public static KlExoPlayerControlView2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID so it can be reported.
    int id;
    missingId: {
      id = R.id.button_back;
      // Returns null when no view below rootView carries the ID. Assigning the result to ImageView
      // is a cast, so a view with this ID but another class throws ClassCastException here instead
      // of reaching the missing-ID report.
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

      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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
      // The view under exo_progress must be ExoPlayer's DefaultTimeBar or a subclass, or the
      // assignment fails with ClassCastException.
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

      id = R.id.rl_next_video;
      RelativeLayout rlNextVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlNextVideo == null) {
        break missingId;
      }

      id = R.id.rl_pip;
      RelativeLayout rlPip = ViewBindings.findChildViewById(rootView, id);
      if (rlPip == null) {
        break missingId;
      }

      id = R.id.rl_play_and_pause;
      RelativeLayout rlPlayAndPause = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayAndPause == null) {
        break missingId;
      }

      // This cast runs only after the eighteen lookups above succeed, so a missing earlier ID is
      // reported before a wrong root type is.
      ConstraintLayout rootExoControl = (ConstraintLayout) rootView;

      // Both seekbars must be br.kleberf65.widget.VerticalSeekBar instances, so a plain SeekBar
      // under this ID fails the cast.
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

      id = R.id.text_cast;
      TextView textCast = ViewBindings.findChildViewById(rootView, id);
      if (textCast == null) {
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

      id = R.id.text_pip;
      TextView textPip = ViewBindings.findChildViewById(rootView, id);
      if (textPip == null) {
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

      // rootView is cast again here, and rootExoControl already holds the same reference, so two
      // fields of the result point at one view.
      return new KlExoPlayerControlView2Binding((ConstraintLayout) rootView, buttonBack,
          buttonBrightness, buttonFullscreen, buttonUnlockscreen, buttonVolume, clControls, divider,
          exoDuration, exoFfwd, exoPause, exoPlay, exoPosition, exoProgress, exoRew, llToolbar,
          rlNextVideo, rlPip, rlPlayAndPause, rootExoControl, seekbarBrightness, seekbarVolume,
          textCast, textLockscreen, textNextVideo, textPip, textSpeed, textSubTopProgress,
          textSubTopUnlock, textSubtitle, textTitle);
    }
    // Example: if text_speed is absent, every lookup through text_pip succeeds and id holds
    // R.id.text_speed at the break. getResourceName then gives a package:type/entry name ending in
    // id/text_speed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers either get a full binding or must handle the
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
