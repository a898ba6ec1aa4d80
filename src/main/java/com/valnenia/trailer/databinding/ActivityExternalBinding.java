/*
 * Wraps the activity_external layout, whose root is a LinearLayout, in one object that holds
 * sixteen required child views: text views, card views and image views. inflate builds the view
 * tree and passes its root to bind. bind looks up every child by ID in a fixed order and builds
 * the object only when all sixteen are found, otherwise it throws. Callers read the public final
 * fields directly, and the private root is reached through getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnenia.trailer.R;

public final class ActivityExternalBinding implements ViewBinding {
  /**
   * The root is kept apart from the child fields and returned typed as LinearLayout, which narrows
   * the plain View that ViewBinding.getRoot declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aviso;

  @NonNull
  public final CardView cast1;

  @NonNull
  public final CardView cast2;

  @NonNull
  public final CardView down1;

  @NonNull
  public final ImageView down1image;

  @NonNull
  public final TextView down1text;

  @NonNull
  public final CardView down2;

  @NonNull
  public final ImageView down2image;

  @NonNull
  public final TextView down2text;

  @NonNull
  public final ImageView imageView4ss;

  @NonNull
  public final ImageView imageView4vlc;

  @NonNull
  public final ImageView mountview;

  @NonNull
  public final TextView ssss;

  @NonNull
  public final TextView textViewss6;

  @NonNull
  public final TextView textViewssvlc;

  @NonNull
  public final TextView textoTitulo;

  /**
   * The constructor is private, so instances come only from bind, which passes every argument only
   * after checking that it is non-null.
   */
  private ActivityExternalBinding(@NonNull LinearLayout rootView, @NonNull TextView aviso,
      @NonNull CardView cast1, @NonNull CardView cast2, @NonNull CardView down1,
      @NonNull ImageView down1image, @NonNull TextView down1text, @NonNull CardView down2,
      @NonNull ImageView down2image, @NonNull TextView down2text, @NonNull ImageView imageView4ss,
      @NonNull ImageView imageView4vlc, @NonNull ImageView mountview, @NonNull TextView ssss,
      @NonNull TextView textViewss6, @NonNull TextView textViewssvlc,
      @NonNull TextView textoTitulo) {
    this.rootView = rootView;
    this.aviso = aviso;
    this.cast1 = cast1;
    this.cast2 = cast2;
    this.down1 = down1;
    this.down1image = down1image;
    this.down1text = down1text;
    this.down2 = down2;
    this.down2image = down2image;
    this.down2text = down2text;
    this.imageView4ss = imageView4ss;
    this.imageView4vlc = imageView4vlc;
    this.mountview = mountview;
    this.ssss = ssss;
    this.textViewss6 = textViewss6;
    this.textViewssvlc = textViewssvlc;
    this.textoTitulo = textoTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExternalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false. Attaching is done separately
    // below, so the method can still return the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_external, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but if attachToParent is true and parent is null, addView is
      // called on null and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExternalBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. When a lookup returns null, the break leaves id naming
    // that view. Because the checks run in this order, if both cast_2 and mountview were missing,
    // only cast_2 would be reported.
    missingId: {
      id = R.id.aviso;
      // findChildViewById searches the root's descendants for the ID and returns null when none
      // matches. Assigning the result to a TextView requires the layout element with this ID to be
      // a TextView, otherwise a ClassCastException follows.
      TextView aviso = ViewBindings.findChildViewById(rootView, id);
      if (aviso == null) {
        break missingId;
      }

      id = R.id.cast_1;
      CardView cast1 = ViewBindings.findChildViewById(rootView, id);
      if (cast1 == null) {
        break missingId;
      }

      id = R.id.cast_2;
      CardView cast2 = ViewBindings.findChildViewById(rootView, id);
      if (cast2 == null) {
        break missingId;
      }

      id = R.id.down_1;
      CardView down1 = ViewBindings.findChildViewById(rootView, id);
      if (down1 == null) {
        break missingId;
      }

      id = R.id.down_1image;
      ImageView down1image = ViewBindings.findChildViewById(rootView, id);
      if (down1image == null) {
        break missingId;
      }

      id = R.id.down_1text;
      TextView down1text = ViewBindings.findChildViewById(rootView, id);
      if (down1text == null) {
        break missingId;
      }

      id = R.id.down_2;
      CardView down2 = ViewBindings.findChildViewById(rootView, id);
      if (down2 == null) {
        break missingId;
      }

      id = R.id.down_2image;
      ImageView down2image = ViewBindings.findChildViewById(rootView, id);
      if (down2image == null) {
        break missingId;
      }

      id = R.id.down_2text;
      TextView down2text = ViewBindings.findChildViewById(rootView, id);
      if (down2text == null) {
        break missingId;
      }

      id = R.id.imageView4ss;
      ImageView imageView4ss = ViewBindings.findChildViewById(rootView, id);
      if (imageView4ss == null) {
        break missingId;
      }

      id = R.id.imageView4vlc;
      ImageView imageView4vlc = ViewBindings.findChildViewById(rootView, id);
      if (imageView4vlc == null) {
        break missingId;
      }

      id = R.id.mountview;
      ImageView mountview = ViewBindings.findChildViewById(rootView, id);
      if (mountview == null) {
        break missingId;
      }

      id = R.id.ssss;
      TextView ssss = ViewBindings.findChildViewById(rootView, id);
      if (ssss == null) {
        break missingId;
      }

      id = R.id.textViewss6;
      TextView textViewss6 = ViewBindings.findChildViewById(rootView, id);
      if (textViewss6 == null) {
        break missingId;
      }

      id = R.id.textViewssvlc;
      TextView textViewssvlc = ViewBindings.findChildViewById(rootView, id);
      if (textViewssvlc == null) {
        break missingId;
      }

      id = R.id.texto_titulo;
      TextView textoTitulo = ViewBindings.findChildViewById(rootView, id);
      if (textoTitulo == null) {
        break missingId;
      }

      // This line is reached only after all sixteen lookups have succeeded. The cast assumes the
      // inflated root is a LinearLayout.
      return new ActivityExternalBinding((LinearLayout) rootView, aviso, cast1, cast2, down1,
          down1image, down1text, down2, down2image, down2text, imageView4ss, imageView4vlc,
          mountview, ssss, textViewss6, textViewssvlc, textoTitulo);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. If cast_2 is the
    // first missing view, the message ends with id/cast_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
