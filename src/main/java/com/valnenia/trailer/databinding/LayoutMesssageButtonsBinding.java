/*
 * Wraps the layout_messsage_buttons layout, a RelativeLayout root with one TextView named click,
 * which callers read through the public field. bind needs only a single lookup, so it checks that
 * lookup directly instead of tracking an ID through a labelled block.
 */
package com.valnenia.trailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnenia.trailer.R;

public final class LayoutMesssageButtonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView click;

  private LayoutMesssageButtonsBinding(@NonNull RelativeLayout rootView, @NonNull TextView click) {
    this.rootView = rootView;
    this.click = click;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMesssageButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMesssageButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the optional parent for layout params only; it is added to parent only on
    // request.
    View root = inflater.inflate(R.layout.layout_messsage_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMesssageButtonsBinding bind(@NonNull View rootView) {
    // A null result means the tree has no click view; the exception then reports that ID by its
    // resource name.
    TextView click = ViewBindings.findChildViewById(rootView, R.id.click);
    if (click == null) {
      String missingId = rootView.getResources().getResourceName(R.id.click);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new LayoutMesssageButtonsBinding((RelativeLayout) rootView, click);
  }
}
