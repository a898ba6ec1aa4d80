/*
 * Wraps the fragment_main layout, whose root is a StatefulLayout, in one object that holds a
 * LinearLayout with ID container_content and a RoboWebView with ID main_webview. inflate builds
 * the tree and passes its root to bind. bind finds the two children, uses the root itself for
 * mainStatefulLayout, and throws with the first missing ID's name if a lookup fails. getRoot and
 * mainStatefulLayout return the same view.
 */
package com.valnenia.trailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnenia.trailer.R;
import com.valnenia.trailer.view.RoboWebView;

import org.alfonz.view.StatefulLayout;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final StatefulLayout rootView;

  @NonNull
  public final LinearLayout containerContent;

  /**
   * This is the same object as rootView. It is taken from the root by a cast, not found by a
   * lookup.
   */
  @NonNull
  public final StatefulLayout mainStatefulLayout;

  @NonNull
  public final RoboWebView mainWebview;

  private FragmentMainBinding(@NonNull StatefulLayout rootView,
      @NonNull LinearLayout containerContent, @NonNull StatefulLayout mainStatefulLayout,
      @NonNull RoboWebView mainWebview) {
    this.rootView = rootView;
    this.containerContent = containerContent;
    this.mainStatefulLayout = mainStatefulLayout;
    this.mainWebview = mainWebview;
  }

  @Override
  @NonNull
  public StatefulLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned root equal to the layout's root. If attachToParent
    // is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block means one of the two lookups failed, and id holds that view's ID for
    // the message below.
    missingId: {
      id = R.id.container_content;
      LinearLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      // findChildViewById searches only descendants and would not match the root, so the root is
      // cast directly. This step never breaks out, but it throws ClassCastException if the root is
      // not a StatefulLayout.
      StatefulLayout mainStatefulLayout = (StatefulLayout) rootView;

      id = R.id.main_webview;
      RoboWebView mainWebview = ViewBindings.findChildViewById(rootView, id);
      if (mainWebview == null) {
        break missingId;
      }

      // rootView is passed as both the root and mainStatefulLayout. It reaches this point only
      // after container_content and main_webview were both found.
      return new FragmentMainBinding((StatefulLayout) rootView, containerContent,
          mainStatefulLayout, mainWebview);
    }
    // The message names the failing ID, for example ending in id/main_webview when only that view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
