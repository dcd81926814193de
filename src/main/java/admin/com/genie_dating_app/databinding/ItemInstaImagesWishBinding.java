/*
 * Binds a card item layout that holds one image view, giving callers a typed handle to it and to
 * the card root. Inflation and binding follow one path: inflate, optionally attach, then bind,
 * which fails with the missing id's resource name when the image cannot be found.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemInstaImagesWishBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView instaImageView;

  private ItemInstaImagesWishBinding(@NonNull CardView rootView, @NonNull ImageView instaImageView) {
    this.rootView = rootView;
    this.instaImageView = instaImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstaImagesWishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstaImagesWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards keeps the parent's layout params while leaving
    // attachment to the flag; attaching with a null parent throws.
    View root = inflater.inflate(R.layout.item_insta_images_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstaImagesWishBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leaves id pointing at the view that was
    // not found, which the message below resolves to a name.
    missingId: {
      id = R.id.instaImageView;
      ImageView instaImageView = ViewBindings.findChildViewById(rootView, id);
      if (instaImageView == null) {
        break missingId;
      }

      // Only a CardView root passes this cast; any other root type throws ClassCastException.
      return new ItemInstaImagesWishBinding((CardView) rootView, instaImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
