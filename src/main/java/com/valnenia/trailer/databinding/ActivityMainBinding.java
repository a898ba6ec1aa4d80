/*
 * Wraps the activity_main layout, which has a DrawerLayout root, in one object that holds its
 * banner container, drawer content, coordinator, navigation view and the video and non-video
 * containers. inflate builds the view tree and passes its root to bind. bind finds six children by
 * ID, uses the root itself for the drawer field, and throws with the name of the first ID it
 * cannot find. Callers keep the returned object and read its final fields instead of searching the
 * tree again.
 */
package com.valnenia.trailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.valnenia.trailer.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final FrameLayout containerDrawerContent;

  @NonNull
  public final CoordinatorLayout mainCoordinatorLayout;

  /**
   * This field is the same DrawerLayout object as rootView, so getRoot and mainDrawerLayout return
   * the same view.
   */
  @NonNull
  public final DrawerLayout mainDrawerLayout;

  @NonNull
  public final NavigationView mainDrawerNavigation;

  @NonNull
  public final LinearLayout mainNonVideoLayout;

  @NonNull
  public final FrameLayout mainVideoLayout;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout bannerContainer, @NonNull FrameLayout containerDrawerContent,
      @NonNull CoordinatorLayout mainCoordinatorLayout, @NonNull DrawerLayout mainDrawerLayout,
      @NonNull NavigationView mainDrawerNavigation, @NonNull LinearLayout mainNonVideoLayout,
      @NonNull FrameLayout mainVideoLayout) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.containerDrawerContent = containerDrawerContent;
    this.mainCoordinatorLayout = mainCoordinatorLayout;
    this.mainDrawerLayout = mainDrawerLayout;
    this.mainDrawerNavigation = mainDrawerNavigation;
    this.mainNonVideoLayout = mainNonVideoLayout;
    this.mainVideoLayout = mainVideoLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the inflated root is what gets returned. parent, when
    // given, only supplies the layout params at this step.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // If attachToParent is true while parent is null, this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block with id set to the missing view's ID.
    // The only way to return normally is through the constructor call at the end of the block.
    missingId: {
      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.container_drawer_content;
      FrameLayout containerDrawerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerDrawerContent == null) {
        break missingId;
      }

      id = R.id.main_coordinator_layout;
      CoordinatorLayout mainCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainCoordinatorLayout == null) {
        break missingId;
      }

      // There is no lookup here, because findChildViewById searches only descendants and never
      // matches the root itself. The root is cast directly, so this step cannot trigger the
      // missing-ID path, but it throws ClassCastException if the root is not a DrawerLayout.
      DrawerLayout mainDrawerLayout = (DrawerLayout) rootView;

      id = R.id.main_drawer_navigation;
      NavigationView mainDrawerNavigation = ViewBindings.findChildViewById(rootView, id);
      if (mainDrawerNavigation == null) {
        break missingId;
      }

      id = R.id.main_non_video_layout;
      LinearLayout mainNonVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainNonVideoLayout == null) {
        break missingId;
      }

      id = R.id.main_video_layout;
      FrameLayout mainVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainVideoLayout == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as mainDrawerLayout, so both fields hold the
      // same object.
      return new ActivityMainBinding((DrawerLayout) rootView, bannerContainer, containerDrawerContent,
          mainCoordinatorLayout, mainDrawerLayout, mainDrawerNavigation, mainNonVideoLayout,
          mainVideoLayout);
    }
    // The thrown message names the first ID in the lookup order that was not found. For example,
    // it ends with id/main_drawer_navigation when that is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
