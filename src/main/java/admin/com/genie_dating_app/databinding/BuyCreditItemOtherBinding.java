/*
 * Binds the buy_credit_item_other layout to typed fields, using the same child ids, field names
 * and field types as BuyCreditItemBinding. inflate builds the tree from the other layout resource
 * and passes the root to bind. bind casts the root to a LinearLayout, exposes it also as card,
 * then resolves the four children in a fixed order. The first missing child stops binding with an
 * exception that names it.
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
 * A separate type from BuyCreditItemBinding despite identical fields, so one cannot be passed
 * where the other is expected.
 */
public final class BuyCreditItemOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final ImageView creditIcon;

  @NonNull
  public final TextView creditNameTxtview;

  @NonNull
  public final TextView creditValueTxtview;

  @NonNull
  public final TextView tvDiscountPercent;

  private BuyCreditItemOtherBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card,
      @NonNull ImageView creditIcon, @NonNull TextView creditNameTxtview,
      @NonNull TextView creditValueTxtview, @NonNull TextView tvDiscountPercent) {
    this.rootView = rootView;
    this.card = card;
    this.creditIcon = creditIcon;
    this.creditNameTxtview = creditNameTxtview;
    this.creditValueTxtview = creditValueTxtview;
    this.tvDiscountPercent = tvDiscountPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyCreditItemOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyCreditItemOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from BuyCreditItemBinding; the id lookups in bind are the
    // same.
    View root = inflater.inflate(R.layout.buy_credit_item_other, parent, false);
    // When true, the parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyCreditItemOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // card aliases the root. The cast precedes every lookup, so a wrong root type fails before
      // id is assigned.
      LinearLayout card = (LinearLayout) rootView;

      // Lookup order is icon, name, value, discount. Only the first absent view is reported, even
      // if several are missing.
      id = R.id.credit_icon;
      ImageView creditIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditIcon == null) {
        break missingId;
      }

      id = R.id.credit_name_txtview;
      TextView creditNameTxtview = ViewBindings.findChildViewById(rootView, id);
      if (creditNameTxtview == null) {
        break missingId;
      }

      id = R.id.credit_value_txtview;
      TextView creditValueTxtview = ViewBindings.findChildViewById(rootView, id);
      if (creditValueTxtview == null) {
        break missingId;
      }

      id = R.id.tv_discount_percent;
      TextView tvDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercent == null) {
        break missingId;
      }

      // The root is cast once more for rootView, so both fields refer to one LinearLayout.
      return new BuyCreditItemOtherBinding((LinearLayout) rootView, card, creditIcon,
          creditNameTxtview, creditValueTxtview, tvDiscountPercent);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
