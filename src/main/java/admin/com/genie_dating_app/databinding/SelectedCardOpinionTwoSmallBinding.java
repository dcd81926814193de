/*
 * Holds typed references into the selected_card_opinion_two_small layout: two card images, two
 * user name text views and a LinearLayout root. Both inflate overloads build the tree and finish
 * in bind, and bind can also be used on its own with a tree that already exists. All four children
 * are found before construction, so the public fields are never null on a finished instance. Any
 * missing child aborts with a message naming it.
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

public final class SelectedCardOpinionTwoSmallBinding implements ViewBinding {
  /**
   * The LinearLayout root given back by getRoot. The layout's top element must match this type.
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

  private SelectedCardOpinionTwoSmallBinding(@NonNull LinearLayout rootView,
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
  public static SelectedCardOpinionTwoSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there are no container layout params, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedCardOpinionTwoSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root itself. When a parent is passed, it
    // is used only to generate layout params.
    View root = inflater.inflate(R.layout.selected_card_opinion_two_small, parent, false);
    if (attachToParent) {
      // Adding to the parent by hand needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedCardOpinionTwoSmallBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The first absent view ends the search. If card_image2 is missing, id holds R.id.card_image2
    // and the two text views are not looked up.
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

      // Throws ClassCastException if the layout's root is anything other than a LinearLayout.
      return new SelectedCardOpinionTwoSmallBinding((LinearLayout) rootView, cardImage, cardImage2,
          tvUserName, tvUserName2);
    }
    // The numeric id is turned into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
