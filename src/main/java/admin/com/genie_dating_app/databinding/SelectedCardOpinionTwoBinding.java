/*
 * Binds the selected_card_opinion_two layout, with its two card images, two user name text views
 * and a RelativeLayout root. The inflate overloads create the tree and pass it to bind, and bind
 * can also be called on a tree that was inflated elsewhere. Every reference is resolved at bind
 * time, so an instance never holds a missing child. A layout that lacks one fails immediately with
 * the resource name of the absent view.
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

public final class SelectedCardOpinionTwoBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; the child fields all live under this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ImageView cardImage2;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserName2;

  private SelectedCardOpinionTwoBinding(@NonNull RelativeLayout rootView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedCardOpinionTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as passing a null parent and no attachment, so the caller
    // positions the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedCardOpinionTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, which bind needs.
    // The parent, when it is given, only provides layout params.
    View root = inflater.inflate(R.layout.selected_card_opinion_two, parent, false);
    if (attachToParent) {
      // The attachment is done by hand after inflation, so the parent cannot be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedCardOpinionTwoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups run in a fixed order and stop at the first null. With tv_user_name absent, for
    // example, id names that view and tv_user_name2 is never searched.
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

      // The root element must be a RelativeLayout or this cast throws ClassCastException.
      return new SelectedCardOpinionTwoBinding((RelativeLayout) rootView, cardImage, cardImage2,
          tvUserName, tvUserName2);
    }
    // The exception message uses the full resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
