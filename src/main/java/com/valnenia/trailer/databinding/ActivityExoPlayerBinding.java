/*
 * Wraps the activity_exo_player layout in one object that holds its ConstraintLayout root and the
 * KlPlayerView with ID player_view. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up the child and throws if it is absent. Callers then read the final
 * fields instead of searching the tree again.
 */
package com.valnenia.trailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberia.playerview.widget.KlPlayerView;
import com.valnenia.trailer.R;

public final class ActivityExoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KlPlayerView playerView;

  private ActivityExoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull KlPlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards means the returned root
    // is always the inflated layout itself, never the parent. A non-null parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.activity_exo_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the break leaves the block with id still holding the ID that failed, so
    // the error below names exactly that view.
    missingId: {
      id = R.id.player_view;
      KlPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityExoPlayerBinding((ConstraintLayout) rootView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
