/*
 * Binds placeholder_progress, a layout whose LinearLayout root is the container named
 * containerProgress. bind makes no child lookup. It null-checks and casts the root, then keeps it
 * as both rootView and containerProgress, so the two fields hold the same view.
 */
package com.valnenia.trailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnenia.trailer.R;

public final class PlaceholderProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; getRoot and this field are interchangeable.
   */
  @NonNull
  public final LinearLayout containerProgress;

  private PlaceholderProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerProgress) {
    this.rootView = rootView;
    this.containerProgress = containerProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the view is added below only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.placeholder_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderProgressBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException at this cast.
    LinearLayout containerProgress = (LinearLayout) rootView;

    return new PlaceholderProgressBinding((LinearLayout) rootView, containerProgress);
  }
}
