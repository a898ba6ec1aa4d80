/*
 * Binds placeholder_offline, a layout whose ScrollView root is also its named container. bind only
 * null-checks and casts the root. It then stores the root as both rootView and containerOffline,
 * so the two fields always hold one object.
 */
package com.valnenia.trailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnenia.trailer.R;

public final class PlaceholderOfflineBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView containerOffline;

  private PlaceholderOfflineBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView containerOffline) {
    this.rootView = rootView;
    this.containerOffline = containerOffline;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView below runs only when attachToParent is true, and
    // then parent must exist.
    View root = inflater.inflate(R.layout.placeholder_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderOfflineBinding bind(@NonNull View rootView) {
    // The null check reports rootView by name in the exception message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ScrollView or this cast throws ClassCastException.
    ScrollView containerOffline = (ScrollView) rootView;

    return new PlaceholderOfflineBinding((ScrollView) rootView, containerOffline);
  }
}
