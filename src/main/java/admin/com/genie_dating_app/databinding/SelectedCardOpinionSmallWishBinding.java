/*
 * Wraps the selected_card_opinion_small_wish layout and holds typed references to its two card
 * images, its three text views and its RelativeLayout root. Callers get an instance in one of two
 * ways: through an inflate method, which builds the view tree and then calls bind, or by calling
 * bind on a tree they already have. bind resolves every view before the constructor runs, so each
 * instance has all five children present. A layout that lacks one of them fails when it is bound,
 * not later when the view is first used.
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

public final class SelectedCardOpinionSmallWishBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns this same instance so the caller can place it in a
   * container or window.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ImageView cardImage2;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserName2;

  private SelectedCardOpinionSmallWishBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cardImage, @NonNull ImageView cardImage2, @NonNull TextView tvOr,
      @NonNull TextView tvUserName, @NonNull TextView tvUserName2) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardImage2 = cardImage2;
    this.tvOr = tvOr;
    this.tvUserName = tvUserName;
    this.tvUserName2 = tvUserName2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedCardOpinionSmallWishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedCardOpinionSmallWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not the
    // parent. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.selected_card_opinion_small_wish, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedCardOpinionSmallWishBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The views are checked in the order below. If tv_or is missing, id stays at R.id.tv_or and
    // the two images already found are discarded.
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

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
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

      // This cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new SelectedCardOpinionSmallWishBinding((RelativeLayout) rootView, cardImage,
          cardImage2, tvOr, tvUserName, tvUserName2);
    }
    // The numeric id becomes its full resource name, so the message names the view that is
    // missing, for example one ending in card_image2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
