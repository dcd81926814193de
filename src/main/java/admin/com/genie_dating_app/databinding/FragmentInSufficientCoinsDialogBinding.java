/*
 * Binds five views of the fragment_in_sufficient_coins_dialog layout, rooted at a RelativeLayout,
 * to final typed fields. The inflate overloads create the tree and pass the root to bind, which
 * finds each view by ID in order. A binding is built only when all five exist; otherwise a
 * NullPointerException names the first missing ID.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInSufficientCoinsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCoinsValue;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView txtBuyCoins;

  /**
   * Only bind calls this, so every field refers to a view that was found.
   */
  private FragmentInSufficientCoinsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llContent, @NonNull TextView tvCoinsValue,
      @NonNull TextView tvDateTime, @NonNull TextView txtBuyCoins) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.tvCoinsValue = tvCoinsValue;
    this.tvDateTime = tvDateTime;
    this.txtBuyCoins = txtBuyCoins;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInSufficientCoinsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInSufficientCoinsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; attachToParent set to true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_in_sufficient_coins_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInSufficientCoinsDialogBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the failing ID is still available after a break.
    int id;
    // Lookups run in this order, each setting id first; for example, if tv_coins_value is absent,
    // the first two are found, the break leaves id at R.id.tv_coins_value, and tv_date_time is
    // never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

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

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.txt_buy_coins;
      TextView txtBuyCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyCoins == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a root that is not a RelativeLayout.
      return new FragmentInSufficientCoinsDialogBinding((RelativeLayout) rootView, ivClose,
          llContent, tvCoinsValue, tvDateTime, txtBuyCoins);
    }
    // Yields the full resource name of the missing ID for the message, or
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
