/*
 * Wraps the activity_trailer layout in one object that holds its LinearLayout root and the WebView
 * with ID siteweb. Both inflate forms inflate without attaching, add the root to the given parent
 * if asked, and hand the root to bind. bind throws a NullPointerException naming siteweb when that
 * WebView is absent.
 */
package com.valnenia.trailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnenia.trailer.R;

public final class ActivityTrailerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView siteweb;

  private ActivityTrailerBinding(@NonNull LinearLayout rootView, @NonNull WebView siteweb) {
    this.rootView = rootView;
    this.siteweb = siteweb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflating so the inflated root is returned. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrailerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.siteweb;
      WebView siteweb = ViewBindings.findChildViewById(rootView, id);
      if (siteweb == null) {
        break missingId;
      }

      // This line is reached only when siteweb was found. The cast requires the layout's root to
      // be a LinearLayout.
      return new ActivityTrailerBinding((LinearLayout) rootView, siteweb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
