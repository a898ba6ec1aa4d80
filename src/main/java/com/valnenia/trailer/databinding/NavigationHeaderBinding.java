/*
 * Holds the logo ImageView and title TextView of the navigation_header layout beneath its
 * LinearLayout root. The two inflate overloads both inflate the layout detached and then call
 * bind. bind searches for the logo first and then the title. Whichever is missing first is
 * reported by name in a NullPointerException, and a binding is built only when both exist.
 */
package com.valnenia.trailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnenia.trailer.R;

public final class NavigationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once construction succeeds, since bind returns only after finding it.
   */
  @NonNull
  public final ImageView navigationHeaderLogo;

  @NonNull
  public final TextView navigationHeaderTitle;

  private NavigationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView navigationHeaderLogo, @NonNull TextView navigationHeaderTitle) {
    this.rootView = rootView;
    this.navigationHeaderLogo = navigationHeaderLogo;
    this.navigationHeaderTitle = navigationHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the parent's layout params without adding the view; the view is
    // added only when attachToParent is true.
    View root = inflater.inflate(R.layout.navigation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched; if the logo is present but the title is not, id holds
    // R.id.navigation_header_title when the block is left.
    missingId: {
      id = R.id.navigation_header_logo;
      ImageView navigationHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (navigationHeaderLogo == null) {
        break missingId;
      }

      id = R.id.navigation_header_title;
      TextView navigationHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationHeaderTitle == null) {
        break missingId;
      }

      return new NavigationHeaderBinding((LinearLayout) rootView, navigationHeaderLogo,
          navigationHeaderTitle);
    }
    // Reached only through a break, never after the return inside the block; the resource name
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
