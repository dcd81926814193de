/*
 * Gives typed access to the views of the fragment_received_likes_dialog layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and hand it to bind, which looks up
 * ll_content, tv_coins_value and txt_buy_coins below the root in that order and throws on the
 * first one absent. getRoot() returns the root that bind received.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentReceivedLikesDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCoinsValue;

  @NonNull
  public final TextView txtBuyCoins;

  /**
   * Private, so callers get an instance only through bind, after all three lookups succeed.
   */
  private FragmentReceivedLikesDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvCoinsValue,
      @NonNull TextView txtBuyCoins) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvCoinsValue = tvCoinsValue;
    this.txtBuyCoins = txtBuyCoins;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceivedLikesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceivedLikesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; false stops the inflater from attaching, and
    // the following lines attach by hand, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_received_likes_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceivedLikesDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id that failed; with
    // ll_content present but tv_coins_value absent, the message names tv_coins_value.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_coins_value;
      TextView tvCoinsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsValue == null) {
        break missingId;
      }

      id = R.id.txt_buy_coins;
      TextView txtBuyCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyCoins == null) {
        break missingId;
      }

      return new FragmentReceivedLikesDialogBinding((RelativeLayout) rootView, llContent,
          tvCoinsValue, txtBuyCoins);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
