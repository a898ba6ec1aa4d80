/*
 * Binds placeholder_empty_swipeable, whose root is a SwipeRefreshLayout that is also the named
 * container. Inflation ends in bind, which checks the root for null and casts it. bind then stores
 * the same object as both rootView and containerEmptySwipeable, so getRoot() and the public field
 * return the same view.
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

public final class PlaceholderEmptySwipeableBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Same instance as rootView; no child search is made for it.
   */
  @NonNull
  public final SwipeRefreshLayout containerEmptySwipeable;

  private PlaceholderEmptySwipeableBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout containerEmptySwipeable) {
    this.rootView = rootView;
    this.containerEmptySwipeable = containerEmptySwipeable;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderEmptySwipeableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderEmptySwipeableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with the optional parent; a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.placeholder_empty_swipeable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderEmptySwipeableBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a SwipeRefreshLayout.
    SwipeRefreshLayout containerEmptySwipeable = (SwipeRefreshLayout) rootView;

    return new PlaceholderEmptySwipeableBinding((SwipeRefreshLayout) rootView,
        containerEmptySwipeable);
  }
}
