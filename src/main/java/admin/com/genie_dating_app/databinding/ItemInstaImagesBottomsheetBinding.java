/*
 * Holds a typed reference to the single image view inside a card item layout. Either inflate
 * overload inflates the layout and hands the root to bind, which looks up the image by id and
 * throws a NullPointerException carrying that id's resource name if the view is absent.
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

public final class ItemInstaImagesBottomsheetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView instaImageView;

  private ItemInstaImagesBottomsheetBinding(@NonNull CardView rootView,
      @NonNull ImageView instaImageView) {
    this.rootView = rootView;
    this.instaImageView = instaImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstaImagesBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstaImagesBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent only provides layout params; the optional
    // addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.item_insta_images_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstaImagesBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup skip construction and fall through to the error path with id
    // still holding the missing view's id.
    missingId: {
      id = R.id.instaImageView;
      ImageView instaImageView = ViewBindings.findChildViewById(rootView, id);
      if (instaImageView == null) {
        break missingId;
      }

      // Casting assumes the layout root is a CardView; a different root type fails with
      // ClassCastException.
      return new ItemInstaImagesBottomsheetBinding((CardView) rootView, instaImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
