/*
 * Wraps the six views of the player layout so callers reach them as typed fields. bind looks up
 * five child views by ID in a fixed order and stops at the first one that is absent. It builds the
 * binding only when all five are found, using the view it was given as the root. getRoot returns
 * that root.
 */
package com.draberia.playerview.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberia.playerview.R;

/**
 * Binding for the kl_player_view_layout layout. KlPlayerRoot inflates it into itself and binds
 * itself, so the root is the RelativeLayout passed to bind and the views are looked up below it.
 */
public final class KlPlayerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These fields are final and non-null. The constructor sets them once from views that bind has
   * already found under the root.
   */
  @NonNull
  public final LinearLayout llLoadingView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RelativeLayout rlErrorView;

  @NonNull
  public final TextView textErrorMessage;

  @NonNull
  public final TextView textSubLayout;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private KlPlayerViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLoadingView,
      @NonNull ProgressBar progressLoading, @NonNull RelativeLayout rlErrorView,
      @NonNull TextView textErrorMessage, @NonNull TextView textSubLayout) {
    this.rootView = rootView;
    this.llLoadingView = llLoadingView;
    this.progressLoading = progressLoading;
    this.rlErrorView = rlErrorView;
    this.textErrorMessage = textErrorMessage;
    this.textSubLayout = textSubLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first missing ID, and ClassCastException if the root
   * is not a RelativeLayout.
   */
  @NonNull
  public static KlPlayerViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the ID being
    // searched, so the code after the block can name it. Only a complete set of views reaches the
    // return.
    missingId: {
      id = R.id.ll_loading_view;
      LinearLayout llLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingView == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rl_error_view;
      RelativeLayout rlErrorView = ViewBindings.findChildViewById(rootView, id);
      if (rlErrorView == null) {
        break missingId;
      }

      id = R.id.text_error_message;
      TextView textErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (textErrorMessage == null) {
        break missingId;
      }

      id = R.id.text_sub_layout;
      TextView textSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (textSubLayout == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing view is reported before a
      // wrong root type.
      return new KlPlayerViewLayoutBinding((RelativeLayout) rootView, llLoadingView,
          progressLoading, rlErrorView, textErrorMessage, textSubLayout);
    }
    // getResourceName turns the numeric ID into its resource name, which makes the message
    // readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
