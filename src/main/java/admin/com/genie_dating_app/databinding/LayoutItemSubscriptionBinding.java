/*
 * Binds one subscription item layout to typed view references. inflate creates the view tree from
 * the layout resource and hands its root to bind, which looks up each required child by id and
 * keeps it in a final field. bind checks the children one by one and stops at the first one it
 * cannot find, throwing a NullPointerException that carries that child's resource name. The root,
 * a RelativeLayout, is exposed both through getRoot and as rlSubscriptionItem, so the layout's
 * outer view must be a RelativeLayout or the casts in bind fail.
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

public final class LayoutItemSubscriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgActiveSubs;

  @NonNull
  public final LinearLayout llSubscriptionItem;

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

  /**
   * Private, so instances only come from bind, and only after every child has been found non-null.
   */
  private LayoutItemSubscriptionBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while the third argument is false lets the inflater build the root's layout
    // params from the parent's type, yet still return the inflated root rather than the parent;
    // attaching is then done by addView below.
    View root = inflater.inflate(R.layout.layout_item_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSubscriptionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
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

      // There is no lookup here: this field is the root itself, cast to RelativeLayout, so a root
      // of another type throws ClassCastException instead of the missing-view error.
      RelativeLayout rlSubscriptionItem = (RelativeLayout) rootView;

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

      return new LayoutItemSubscriptionBinding((RelativeLayout) rootView, imgActiveSubs,
          llSubscriptionItem, rlSubscriptionItem, tvAmt, tvDiscountPercent, tvTimeCount,
          tvTimeInWeek);
    }
    // Reached only by a break, so id still holds the child that failed; if tv_amt is the first one
    // absent, the message ends with its full resource name in the package:id/tv_amt form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
