/*
 * Binds the fragment_crush_request_finished_in_current_subscription_dialog layout to an ImageView
 * and a TextView under a LinearLayout root. Inflation leaves the root detached unless
 * attachToParent is set. bind then looks up img_close and tv_buy_coins in that order and builds
 * the binding only when both exist.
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

/**
 * Final with a private constructor, and bind is the only factory, so both fields are non-null on
 * any instance.
 */
public final class FragmentCrushRequestFinishedInCurrentSubscriptionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvBuyCoins;

  private FragmentCrushRequestFinishedInCurrentSubscriptionDialogBinding(
      @NonNull LinearLayout rootView, @NonNull ImageView imgClose, @NonNull TextView tvBuyCoins) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvBuyCoins = tvBuyCoins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrushRequestFinishedInCurrentSubscriptionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrushRequestFinishedInCurrentSubscriptionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the LinearLayout root itself. parent must be non-null when
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_crush_request_finished_in_current_subscription_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrushRequestFinishedInCurrentSubscriptionDialogBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // If img_close was found but this id is missing, id holds R.id.tv_buy_coins when the block
      // is left, and that name goes into the exception.
      id = R.id.tv_buy_coins;
      TextView tvBuyCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCoins == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown here.
      return new FragmentCrushRequestFinishedInCurrentSubscriptionDialogBinding((LinearLayout) rootView,
          imgClose, tvBuyCoins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
