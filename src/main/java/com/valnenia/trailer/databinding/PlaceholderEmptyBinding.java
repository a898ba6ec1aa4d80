/*
 * Binds the placeholder_empty layout, whose root is itself the only named view, a ScrollView. bind
 * does no child lookup. It casts the root and stores it twice, as rootView and containerEmpty, so
 * both fields refer to the same object.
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

public final class PlaceholderEmptyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView containerEmpty;

  private PlaceholderEmptyBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView containerEmpty) {
    this.rootView = rootView;
    this.containerEmpty = containerEmpty;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.placeholder_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderEmptyBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message rootView before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ScrollView containerEmpty = (ScrollView) rootView;

    return new PlaceholderEmptyBinding((ScrollView) rootView, containerEmpty);
  }
}
