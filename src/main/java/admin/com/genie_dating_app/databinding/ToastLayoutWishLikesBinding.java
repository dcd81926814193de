/*
 * Wraps the toast_layout_wish_likes layout. inflate builds the view tree and hands its root to
 * bind, which looks up the icon and text children by id and stores them, with the root, in final
 * fields. A missing child stops binding with a NullPointerException naming that id. A root that is
 * not a RelativeLayout fails the cast instead.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToastLayoutWishLikesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView text;

  /**
   * Holds the same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout toastLayoutRoot;

  private ToastLayoutWishLikesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView infoIcon, @NonNull TextView text,
      @NonNull RelativeLayout toastLayoutRoot) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.text = text;
    this.toastLayoutRoot = toastLayoutRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutWishLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutWishLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params. Attaching is left to addView
    // below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.toast_layout_wish_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutWishLikesBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in order, so id holds the first missing child. With the icon found but text
      // absent, id is R.id.text when the break reaches the throw.
      if (text == null) {
        break missingId;
      }

      RelativeLayout toastLayoutRoot = (RelativeLayout) rootView;

      return new ToastLayoutWishLikesBinding((RelativeLayout) rootView, infoIcon, text,
          toastLayoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
