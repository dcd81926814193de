/*
 * Binds the layout_item_qjump_credit resource to a RelativeLayout root and its child views: one
 * image, one LinearLayout and four text views. The inflate overloads inflate the resource and call
 * bind. bind looks up six ids under the root and takes a seventh field straight from the root. A
 * missing id ends the lookups with an exception naming it; otherwise the private constructor
 * stores all views once.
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

public final class LayoutItemQjumpCreditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgActiveSubs;

  @NonNull
  public final LinearLayout llSubscriptionItem;

  /**
   * The same object as rootView, not a separate child: bind passes the root in twice, so this
   * field and getRoot refer to one view.
   */
  @NonNull
  public final RelativeLayout rlSubscriptionItem;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvDiscountPercent;

  @NonNull
  public final TextView tvTimeCount;

  @NonNull
  public final TextView tvTimeInWeek;

  private LayoutItemQjumpCreditBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgActiveSubs, @NonNull LinearLayout llSubscriptionItem,
      @NonNull RelativeLayout rlSubscriptionItem, @NonNull TextView tvAmt,
      @NonNull TextView tvDiscountPercent, @NonNull TextView tvTimeCount,
      @NonNull TextView tvTimeInWeek) {
    this.rootView = rootView;
    this.imgActiveSubs = imgActiveSubs;
    this.llSubscriptionItem = llSubscriptionItem;
    this.rlSubscriptionItem = rlSubscriptionItem;
    this.tvAmt = tvAmt;
    this.tvDiscountPercent = tvDiscountPercent;
    this.tvTimeCount = tvTimeCount;
    this.tvTimeInWeek = tvTimeInWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemQjumpCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemQjumpCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; a non-null parent only supplies layout params, and attachToParent true
    // requires one for the addView call.
    View root = inflater.inflate(R.layout.layout_item_qjump_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemQjumpCreditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.img_active_subs;
      ImageView imgActiveSubs = ViewBindings.findChildViewById(rootView, id);
      if (imgActiveSubs == null) {
        break missingId;
      }

      id = R.id.ll_subscription_item;
      LinearLayout llSubscriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (llSubscriptionItem == null) {
        break missingId;
      }

      // The root layout itself is the subscription item container.
      RelativeLayout rlSubscriptionItem = (RelativeLayout) rootView;

      // The root cast just above has no null check and leaves id unchanged. A root that is not a
      // RelativeLayout throws ClassCastException before tv_amt is looked up, and never reaches the
      // missing-id report.
      id = R.id.tv_amt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_discount_percent;
      TextView tvDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercent == null) {
        break missingId;
      }

      id = R.id.tv_time_count;
      TextView tvTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCount == null) {
        break missingId;
      }

      id = R.id.tv_time_in_week;
      TextView tvTimeInWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInWeek == null) {
        break missingId;
      }

      // rootView appears twice in this call, once as the root and once as rlSubscriptionItem, both
      // cast to RelativeLayout.
      return new LayoutItemQjumpCreditBinding((RelativeLayout) rootView, imgActiveSubs,
          llSubscriptionItem, rlSubscriptionItem, tvAmt, tvDiscountPercent, tvTimeCount,
          tvTimeInWeek);
    }
    // Only the six looked-up ids can reach this point, because the root-derived field never breaks
    // out; getResourceName gives the failing id's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
