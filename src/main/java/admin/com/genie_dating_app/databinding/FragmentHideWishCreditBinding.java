/*
 * Binds the views of the fragment_hide_wish_credit layout, rooted at a ScrollView, to typed final
 * fields. The inflate overloads create the view tree and pass its root to bind, which resolves
 * each required child by ID in a fixed order and constructs the binding only when all are present.
 * The first missing view ends binding with a NullPointerException carrying its resource name. The
 * included innerLayout is wrapped in a nested LayoutMarketingBinding, and the root itself doubles
 * as layoutMain.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHideWishCreditBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind stores in layoutMain.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView alreadyPurchased;

  @NonNull
  public final CheckBox autoRenew;

  @NonNull
  public final ImageView backButton2;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView creditsUsed;

  /**
   * Holds the nested binding for the included layout rather than the included View.
   */
  @NonNull
  public final LayoutMarketingBinding innerLayout;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Filled from the root ScrollView itself, not from a lookup, so it equals getRoot().
   */
  @NonNull
  public final ScrollView layoutMain;

  @NonNull
  public final LinearLayout llGuidelines;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView remainingCredits;

  @NonNull
  public final TextView remainingUsers;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final TextView submit;

  @NonNull
  public final NumberPicker timePicker;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalAvailableCredits;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  /**
   * Reachable only from bind, so no instance exists with a missing view; parameters must stay in
   * the order bind passes them.
   */
  private FragmentHideWishCreditBinding(@NonNull ScrollView rootView,
      @NonNull TextView alreadyPurchased, @NonNull CheckBox autoRenew,
      @NonNull ImageView backButton2, @NonNull TextView cancel, @NonNull TextView creditsUsed,
      @NonNull LayoutMarketingBinding innerLayout, @NonNull LinearLayout layoutContent,
      @NonNull ScrollView layoutMain, @NonNull LinearLayout llGuidelines,
      @NonNull LinearLayout llTop, @NonNull TextView remainingCredits,
      @NonNull TextView remainingUsers, @NonNull TextView screenTitle, @NonNull TextView submit,
      @NonNull NumberPicker timePicker, @NonNull TextView title,
      @NonNull TextView totalAvailableCredits, @NonNull TextView value1, @NonNull TextView value2) {
    this.rootView = rootView;
    this.alreadyPurchased = alreadyPurchased;
    this.autoRenew = autoRenew;
    this.backButton2 = backButton2;
    this.cancel = cancel;
    this.creditsUsed = creditsUsed;
    this.innerLayout = innerLayout;
    this.layoutContent = layoutContent;
    this.layoutMain = layoutMain;
    this.llGuidelines = llGuidelines;
    this.llTop = llTop;
    this.remainingCredits = remainingCredits;
    this.remainingUsers = remainingUsers;
    this.screenTitle = screenTitle;
    this.submit = submit;
    this.timePicker = timePicker;
    this.title = title;
    this.totalAvailableCredits = totalAvailableCredits;
    this.value1 = value1;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against a container and the view
   * comes back unattached.
   */
  @NonNull
  public static FragmentHideWishCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static FragmentHideWishCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters while
    // keeping the layout's own root as the result; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_hide_wish_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHideWishCreditBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the failing ID survives the break and can be reported
    // after it.
    int id;
    // Every lookup sets id first and breaks on null, so only a tree holding all required views
    // reaches the return. For example, with credits_used absent, the first four views are found,
    // id is set to R.id.credits_used, its lookup fails, and the message names credits_used without
    // checking later IDs.
    missingId: {
      id = R.id.already_purchased;
      TextView alreadyPurchased = ViewBindings.findChildViewById(rootView, id);
      if (alreadyPurchased == null) {
        break missingId;
      }

      id = R.id.auto_renew;
      CheckBox autoRenew = ViewBindings.findChildViewById(rootView, id);
      if (autoRenew == null) {
        break missingId;
      }

      id = R.id.back_button2;
      ImageView backButton2 = ViewBindings.findChildViewById(rootView, id);
      if (backButton2 == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.credits_used;
      TextView creditsUsed = ViewBindings.findChildViewById(rootView, id);
      if (creditsUsed == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      View innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }
      // The included view is bound as a nested binding before the remaining lookups run.
      LayoutMarketingBinding binding_innerLayout = LayoutMarketingBinding.bind(innerLayout);

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Taken directly because findChildViewById searches beneath the root; a root that is not a
      // ScrollView makes this cast throw ClassCastException.
      ScrollView layoutMain = (ScrollView) rootView;

      id = R.id.ll_guidelines;
      LinearLayout llGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (llGuidelines == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.remaining_credits;
      TextView remainingCredits = ViewBindings.findChildViewById(rootView, id);
      if (remainingCredits == null) {
        break missingId;
      }

      id = R.id.remaining_users;
      TextView remainingUsers = ViewBindings.findChildViewById(rootView, id);
      if (remainingUsers == null) {
        break missingId;
      }

      id = R.id.screen_title;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.time_picker;
      NumberPicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_available_credits;
      TextView totalAvailableCredits = ViewBindings.findChildViewById(rootView, id);
      if (totalAvailableCredits == null) {
        break missingId;
      }

      id = R.id.value1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      return new FragmentHideWishCreditBinding((ScrollView) rootView, alreadyPurchased, autoRenew,
          backButton2, cancel, creditsUsed, binding_innerLayout, layoutContent, layoutMain,
          llGuidelines, llTop, remainingCredits, remainingUsers, screenTitle, submit, timePicker,
          title, totalAvailableCredits, value1, value2);
    }
    // Converts the failing numeric ID into its full resource name for the message;
    // Resources.NotFoundException is thrown instead if the ID is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
