/*
 * Binds placeholder_offline_swipeable, whose SwipeRefreshLayout root is also the single named
 * view. Both inflate overloads reach bind. bind rejects a null root, casts it, and stores it as
 * both rootView and containerOfflineSwipeable, so the two fields share one instance.
 */
package com.valnenia.trailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.valnenia.trailer.R;

public final class PlaceholderOfflineSwipeableBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Refers to the root itself, not to a child found by ID.
   */
  @NonNull
  public final SwipeRefreshLayout containerOfflineSwipeable;

  private PlaceholderOfflineSwipeableBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout containerOfflineSwipeable) {
    this.rootView = rootView;
    this.containerOfflineSwipeable = containerOfflineSwipeable;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderOfflineSwipeableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderOfflineSwipeableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; attachment to parent happens only when requested, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.placeholder_offline_swipeable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderOfflineSwipeableBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a SwipeRefreshLayout.
    SwipeRefreshLayout containerOfflineSwipeable = (SwipeRefreshLayout) rootView;

    return new PlaceholderOfflineSwipeableBinding((SwipeRefreshLayout) rootView,
        containerOfflineSwipeable);
  }
}
