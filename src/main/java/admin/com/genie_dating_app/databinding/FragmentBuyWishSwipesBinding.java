/*
 * Binds the fragment_buy_wish_swipes layout, whose root is a ScrollView, to typed fields for its
 * child views plus one nested binding. The inflate methods create the tree and pass its root to
 * bind. bind resolves every required ID in a fixed order, wraps the included marketing section in
 * its own LayoutMarketingBinding, and builds the instance only if nothing is missing. Because
 * layoutMain is the root itself and not a looked-up child, getRoot and layoutMain return the same
 * ScrollView.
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

public final class FragmentBuyWishSwipesBinding implements ViewBinding {
  /**
   * Root of the inflated layout; layoutMain holds this same object.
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
   * A nested binding rather than a View: it wraps the section found under R.id.innerLayout, so the
   * views inside that section are reached through this field's own members.
   */
  @NonNull
  public final LayoutMarketingBinding innerLayout;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Same ScrollView object as rootView; bind fills it with a cast, not with an ID lookup, so it
   * can never be reported as missing.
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
  public final TextView screenTitle;

  @NonNull
  public final TextView selectionTitle;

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
   * Private: only bind calls this, and only after every lookup has succeeded, which is what makes
   * the non-null annotations hold.
   */
  private FragmentBuyWishSwipesBinding(@NonNull ScrollView rootView,
      @NonNull TextView alreadyPurchased, @NonNull CheckBox autoRenew,
      @NonNull ImageView backButton2, @NonNull TextView cancel, @NonNull TextView creditsUsed,
      @NonNull LayoutMarketingBinding innerLayout, @NonNull LinearLayout layoutContent,
      @NonNull ScrollView layoutMain, @NonNull LinearLayout llGuidelines,
      @NonNull LinearLayout llTop, @NonNull TextView remainingCredits,
      @NonNull TextView screenTitle, @NonNull TextView selectionTitle, @NonNull TextView submit,
      @NonNull NumberPicker timePicker, @NonNull TextView title,
      @NonNull TextView totalAvailableCredits, @NonNull TextView value1,
      @NonNull TextView value2) {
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
    this.screenTitle = screenTitle;
    this.selectionTitle = selectionTitle;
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

  @NonNull
  public static FragmentBuyWishSwipesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout parameters are built for the root, and the new tree is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyWishSwipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout's root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_buy_wish_swipes, parent, false);
    // A true attachToParent needs a non-null parent, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyWishSwipesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // id is updated before every lookup, so the value left in it when a break exits the block is
    // the ID that failed. For instance, if the first four views are found but credits_used is
    // absent, id ends as R.id.credits_used, the remaining lookups are skipped, and the exception
    // reports only that name.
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
      // Looked up as a plain View, since only the section's presence is checked here; its inner
      // structure is left to LayoutMarketingBinding.
      View innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }
      // The nested binding is made at once, before the remaining lookups here, so whatever checks
      // LayoutMarketingBinding.bind makes run ahead of them.
      LayoutMarketingBinding binding_innerLayout = LayoutMarketingBinding.bind(innerLayout);

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Filled from the root by a cast, with no lookup and no null check; a root that is not a
      // ScrollView throws ClassCastException here rather than the missing-view message.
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

      id = R.id.screen_title;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.selection_title;
      TextView selectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectionTitle == null) {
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

      // Arguments follow the constructor's parameter order; binding_innerLayout, not the raw View,
      // goes into the innerLayout slot.
      return new FragmentBuyWishSwipesBinding((ScrollView) rootView, alreadyPurchased, autoRenew,
          backButton2, cancel, creditsUsed, binding_innerLayout, layoutContent, layoutMain,
          llGuidelines, llTop, remainingCredits, screenTitle, selectionTitle, submit, timePicker,
          title, totalAvailableCredits, value1, value2);
    }
    // Reached only through a break; the resource name of the failed ID makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
