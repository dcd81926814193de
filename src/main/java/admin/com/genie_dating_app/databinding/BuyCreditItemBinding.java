/*
 * Binds the buy_credit_item layout, a LinearLayout row with an icon and three text views. The root
 * is exposed twice, as getRoot and as card. inflate builds the tree and passes its root to bind.
 * bind casts the root, then looks up credit_icon, credit_name_txtview, credit_value_txtview and
 * tv_discount_percent in that order, failing at the first one that is absent.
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
 * All six references are final. card and rootView point at the same LinearLayout.
 */
public final class BuyCreditItemBinding implements ViewBinding {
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

  private BuyCreditItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card,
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
  public static BuyCreditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyCreditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the row's own root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.buy_credit_item, parent, false);
    // A true flag requires a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyCreditItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException, not the missing-view error.
      LinearLayout card = (LinearLayout) rootView;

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
      // The discount text view is required too. A layout without it cannot be bound even if the
      // other three are present.
      TextView tvDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercent == null) {
        break missingId;
      }

      // The constructor receives the root cast again for rootView, alongside the same object as
      // card.
      return new BuyCreditItemBinding((LinearLayout) rootView, card, creditIcon, creditNameTxtview,
          creditValueTxtview, tvDiscountPercent);
    }
    // The name comes from the id left by the last assignment before the break. For example, a
    // missing credit_value_txtview yields its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
