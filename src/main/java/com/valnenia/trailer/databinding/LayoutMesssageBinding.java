/*
 * Binds the layout_messsage layout, whose LinearLayout root holds a title TextView, a message
 * TextView, a close ImageButton, an action TextView and a nested LinearLayout for buttons. inflate
 * builds the tree and hands it to bind. bind looks up the five children in a fixed order and keeps
 * them as public final fields. The first child not found stops the binding with a
 * NullPointerException that names its ID.
 */
package com.valnenia.trailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnenia.trailer.R;

public final class LayoutMesssageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * Nested LinearLayout found by ID inside the tree, distinct from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout viewButtons;

  private LayoutMesssageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAction,
      @NonNull ImageButton btnClose, @NonNull TextView textMessage, @NonNull TextView textTitle,
      @NonNull LinearLayout viewButtons) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnClose = btnClose;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
    this.viewButtons = viewButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMesssageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMesssageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout params; the view is added to parent below
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_messsage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMesssageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_action, btn_close, text_message, text_title, view_buttons, and id is updated
    // before each one; if btn_close exists but text_message does not, the break leaves id at
    // R.id.text_message.
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_buttons;
      LinearLayout viewButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewButtons == null) {
        break missingId;
      }

      return new LayoutMesssageBinding((LinearLayout) rootView, btnAction, btnClose, textMessage,
          textTitle, viewButtons);
    }
    // Converts the failing ID into its resource name for the exception text, so the message
    // reports which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
