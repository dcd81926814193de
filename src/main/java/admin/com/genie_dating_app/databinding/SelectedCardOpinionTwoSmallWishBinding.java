/*
 * Binds the selected_card_opinion_two_small_wish layout, with two card images, two user name text
 * views and a LinearLayout root. The inflate methods create the view tree and then hand it to
 * bind, and bind also accepts a tree built elsewhere. Because bind checks every child before
 * building the object, each instance has all four references set. A layout that lacks one fails at
 * bind time, and the message names that view.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectedCardOpinionTwoSmallWishBinding implements ViewBinding {
  /**
   * The same instance is returned by getRoot, and it must be a LinearLayout to pass the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ImageView cardImage2;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserName2;

  private SelectedCardOpinionTwoSmallWishBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardImage, @NonNull ImageView cardImage2, @NonNull TextView tvUserName,
      @NonNull TextView tvUserName2) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardImage2 = cardImage2;
    this.tvUserName = tvUserName;
    this.tvUserName2 = tvUserName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedCardOpinionTwoSmallWishBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedCardOpinionTwoSmallWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root that bind expects. A
    // given parent only shapes the layout params.
    View root = inflater.inflate(R.layout.selected_card_opinion_two_small_wish, parent, false);
    if (attachToParent) {
      // This path dereferences parent, so a caller that asks for attachment must also supply a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedCardOpinionTwoSmallWishBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The views are checked one by one in the order below. If card_image is missing, the search
    // stops at once with id at R.id.card_image and nothing else is looked up.
    missingId: {
      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_image2;
      ImageView cardImage2 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage2 == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name2;
      TextView tvUserName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName2 == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout; a different root element type throws
      // ClassCastException.
      return new SelectedCardOpinionTwoSmallWishBinding((LinearLayout) rootView, cardImage,
          cardImage2, tvUserName, tvUserName2);
    }
    // The resource name gives a readable id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
