/*
 * Wraps the layout_select_item layout, a LinearLayout root that contains a single RecyclerView
 * exposed as rvOptions. inflate creates the tree and passes it to bind. bind looks up the list
 * once and throws a NullPointerException naming rv_options if it is absent.
 */
package com.valnenia.trailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnenia.trailer.R;

public final class LayoutSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the same rv_options ID the dialog options layout uses, but searched only inside
   * this layout's own tree.
   */
  @NonNull
  public final RecyclerView rvOptions;

  private LayoutSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOptions) {
    this.rootView = rootView;
    this.rvOptions = rvOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the parent's layout params; if attachToParent is true with a null
    // parent, addView fails.
    View root = inflater.inflate(R.layout.layout_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectItemBinding bind(@NonNull View rootView) {
    RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, R.id.rv_options);
    if (rvOptions == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rv_options);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout fails the cast here with ClassCastException.
    return new LayoutSelectItemBinding((LinearLayout) rootView, rvOptions);
  }
}
