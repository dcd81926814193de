/*
 * Holds typed references to the views of the fragment_delay_credit layout, whose root is a
 * ScrollView. A caller either uses one of the inflate overloads, which both end in bind, or passes
 * an already inflated root straight to bind. bind looks up each required child by id in a fixed
 * order. It throws a NullPointerException naming the first child it cannot find, so a binding it
 * returns never has a null field.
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

public final class FragmentDelayCreditBinding implements ViewBinding {
  /**
   * The object getRoot returns; layoutMain holds the same instance, because bind passes the root
   * view for both.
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
   * Holds a nested LayoutMarketingBinding rather than a raw view, built in bind from the child
   * with id innerLayout, so that layout's children are reached through this object.
   */
  @NonNull
  public final LayoutMarketingBinding innerLayout;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Refers to the same ScrollView as rootView; bind casts the root instead of searching for it.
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

  private FragmentDelayCreditBinding(@NonNull ScrollView rootView,
      @NonNull TextView alreadyPurchased, @NonNull CheckBox autoRenew,
      @NonNull ImageView backButton2, @NonNull TextView cancel, @NonNull TextView creditsUsed,
      @NonNull LayoutMarketingBinding innerLayout, @NonNull LinearLayout layoutContent,
      @NonNull ScrollView layoutMain, @NonNull LinearLayout llGuidelines,
      @NonNull LinearLayout llTop, @NonNull TextView remainingCredits, @NonNull TextView submit,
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
  public static FragmentDelayCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDelayCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, because with true inflate
    // would return the parent, not the layout root, and bind would then search the wrong view.
    // Attaching is done by hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delay_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDelayCreditBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id is assigned
    // before each lookup, so after a break it still holds the id of the view that was missing.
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
      // The included view is found first and then handed to LayoutMarketingBinding.bind, so a
      // missing innerLayout is reported by this method before its children are resolved.
      LayoutMarketingBinding binding_innerLayout = LayoutMarketingBinding.bind(innerLayout);

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // layoutMain is the root itself, so no lookup is done here. If rootView is not a ScrollView,
      // this cast throws ClassCastException before the remaining ids are checked.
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

      // Reached only when every lookup above found its view; the root cast to ScrollView is stored
      // as both rootView and layoutMain.
      return new FragmentDelayCreditBinding((ScrollView) rootView, alreadyPurchased, autoRenew,
          backButton2, cancel, creditsUsed, binding_innerLayout, layoutContent, layoutMain,
          llGuidelines, llTop, remainingCredits, submit, timePicker, title, totalAvailableCredits,
          value1, value2);
    }
    // getResourceName returns the full package:type/entry name. For example, if credits_used is
    // absent, id still holds R.id.credits_used, so the message ends with :id/credits_used after
    // the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
