/*
 * Wraps activity_web_view_ads, which has a RelativeLayout root, in one object that holds four
 * children: a TextView with ID button, an image view, a RelativeLayout with ID progress and a
 * WebView. inflate builds the tree and calls bind. bind looks up the children in the order button,
 * img_ads, progress, web_view and builds the object only if all four exist. Otherwise it throws,
 * naming the first missing ID.
 */
package com.valnenia.trailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnenia.trailer.R;

public final class ActivityWebViewAdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is typed TextView even though its ID is button. The element with this ID must be a
   * TextView or a subclass of it, such as Button, for bind to succeed.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView imgAds;

  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final WebView webView;

  private ActivityWebViewAdsBinding(@NonNull RelativeLayout rootView, @NonNull TextView button,
      @NonNull ImageView imgAds, @NonNull RelativeLayout progress, @NonNull WebView webView) {
    this.rootView = rootView;
    this.button = button;
    this.imgAds = imgAds;
    this.progress = progress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true. With a
    // null parent, a true flag makes addView throw.
    View root = inflater.inflate(R.layout.activity_web_view_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewAdsBinding bind(@NonNull View rootView) {
    int id;
    // If web_view were the only view missing, the three lookups before it would still run, and
    // then the break would leave id set to R.id.web_view for the error message.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.img_ads;
      ImageView imgAds = ViewBindings.findChildViewById(rootView, id);
      if (imgAds == null) {
        break missingId;
      }

      id = R.id.progress;
      RelativeLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout. Every child argument has already
      // been checked for null.
      return new ActivityWebViewAdsBinding((RelativeLayout) rootView, button, imgAds, progress,
          webView);
    }
    // The message carries the resource name of the failing ID in getResourceName's
    // package:type/entry form, for example ending in id/img_ads.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
