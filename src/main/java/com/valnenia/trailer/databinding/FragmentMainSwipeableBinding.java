/*
 * Wraps the fragment_main_swipeable layout, whose root is a StatefulLayout, in one object that
 * holds a LinearLayout with ID container_content, a SwipeRefreshLayout with ID
 * container_content_swipeable and a RoboWebView with ID main_webview. inflate builds the tree and
 * hands the root to bind. bind checks the three children in that order, uses the root itself as
 * mainStatefulLayout, and either returns the object or throws naming the first ID it could not
 * find.
 */
package com.valnenia.trailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnenia.trailer.R;
import com.valnenia.trailer.view.RoboWebView;

import org.alfonz.view.StatefulLayout;

public final class FragmentMainSwipeableBinding implements ViewBinding {
  @NonNull
  private final StatefulLayout rootView;

  @NonNull
  public final LinearLayout containerContent;

  /**
   * The layout element with this ID must be a SwipeRefreshLayout or a subclass of it for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final SwipeRefreshLayout containerContentSwipeable;

  /**
   * This field holds the same object as rootView and is filled from the root by a cast, not by a
   * lookup.
   */
  @NonNull
  public final StatefulLayout mainStatefulLayout;

  @NonNull
  public final RoboWebView mainWebview;

  private FragmentMainSwipeableBinding(@NonNull StatefulLayout rootView,
      @NonNull LinearLayout containerContent,
      @NonNull SwipeRefreshLayout containerContentSwipeable,
      @NonNull StatefulLayout mainStatefulLayout, @NonNull RoboWebView mainWebview) {
    this.rootView = rootView;
    this.containerContent = containerContent;
    this.containerContentSwipeable = containerContentSwipeable;
    this.mainStatefulLayout = mainStatefulLayout;
    this.mainWebview = mainWebview;
  }

  @Override
  @NonNull
  public StatefulLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSwipeableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSwipeableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned root is the layout's own root. A true
    // attachToParent paired with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_main_swipeable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSwipeableBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. When a lookup returns null, the break jumps to the
    // error path with id naming that view. For example, if only container_content_swipeable is
    // missing, container_content is found first and then the message names
    // container_content_swipeable.
    missingId: {
      id = R.id.container_content;
      LinearLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.container_content_swipeable;
      SwipeRefreshLayout containerContentSwipeable = ViewBindings.findChildViewById(rootView, id);
      if (containerContentSwipeable == null) {
        break missingId;
      }

      // There is no lookup here, because the root itself cannot be found through
      // findChildViewById. This cast throws ClassCastException if the root is not a
      // StatefulLayout.
      StatefulLayout mainStatefulLayout = (StatefulLayout) rootView;

      id = R.id.main_webview;
      RoboWebView mainWebview = ViewBindings.findChildViewById(rootView, id);
      if (mainWebview == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeeded. rootView fills both the root
      // and the mainStatefulLayout arguments.
      return new FragmentMainSwipeableBinding((StatefulLayout) rootView, containerContent,
          containerContentSwipeable, mainStatefulLayout, mainWebview);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
