/*
 * Holds typed references to the views of the fragment_swipes_from_credit layout, whose root is a
 * ScrollView. Callers get an instance in one of two ways: inflate builds the layout and passes its
 * root to bind, or they call bind directly on a root they already have. bind looks up each
 * required child by ID in a fixed order. It wraps the included innerLayout in its own
 * LayoutMarketingBinding. It then either returns an instance with every field filled or throws, so
 * a returned binding has no null fields. After construction the instance only stores these
 * references and keeps no other state.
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

/**
 * The constructor is private, so instances come only from bind, and every field is final and
 * assigned exactly once.
 */
public final class FragmentSwipesFromCreditBinding implements ViewBinding {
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
   * A nested binding for an included layout rather than a raw view, so the included layout's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutMarketingBinding innerLayout;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Not found by ID: bind assigns the root itself here, so this is always the object getRoot
   * returns.
   */
  @NonNull
  public final ScrollView layoutMain;

  @NonNull
  public final LinearLayout llGuidelines;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView maxLikes;

  @NonNull
  public final TextView remainingCredits;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final CheckBox selectAll;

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
   * Arguments are positional and many share the TextView type, so the call in bind must list them
   * in exactly this order; a swap still compiles but silently binds the wrong view to a field.
   */
  private FragmentSwipesFromCreditBinding(@NonNull ScrollView rootView,
      @NonNull TextView alreadyPurchased, @NonNull CheckBox autoRenew,
      @NonNull ImageView backButton2, @NonNull TextView cancel, @NonNull TextView creditsUsed,
      @NonNull LayoutMarketingBinding innerLayout, @NonNull LinearLayout layoutContent,
      @NonNull ScrollView layoutMain, @NonNull LinearLayout llGuidelines,
      @NonNull LinearLayout llSelectAll, @NonNull LinearLayout llTop, @NonNull TextView maxLikes,
      @NonNull TextView remainingCredits, @NonNull TextView screenTitle, @NonNull CheckBox selectAll,
      @NonNull TextView submit, @NonNull NumberPicker timePicker, @NonNull TextView title,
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
    this.llSelectAll = llSelectAll;
    this.llTop = llTop;
    this.maxLikes = maxLikes;
    this.remainingCredits = remainingCredits;
    this.screenTitle = screenTitle;
    this.selectAll = selectAll;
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
  public static FragmentSwipesFromCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes are not turned into layout
    // params, and the caller must add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwipesFromCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // inflater returns the layout root, which bind needs; passing true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_swipes_from_credit, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, because addView is called on it
      // with no check.
      parent.addView(root);
    }
    // Binding runs after the add, so if a required view is missing the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSwipesFromCreditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is named in the exception.
    int id;
    // Labeled block: any failed lookup breaks out to the throw after the block, and full success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed; for
      // example, if credits_used is absent, the loop of checks stops there and the message names
      // the credits_used resource.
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
      // Fetched as a plain View and then handed to LayoutMarketingBinding.bind, which builds the
      // nested binding stored in innerLayout.
      View innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }
      LayoutMarketingBinding binding_innerLayout = LayoutMarketingBinding.bind(innerLayout);

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // A cast, not a lookup: the root serves as this field, and a root that is not a ScrollView
      // fails here with a ClassCastException.
      ScrollView layoutMain = (ScrollView) rootView;

      id = R.id.ll_guidelines;
      LinearLayout llGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (llGuidelines == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.max_likes;
      TextView maxLikes = ViewBindings.findChildViewById(rootView, id);
      if (maxLikes == null) {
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

      id = R.id.select_all;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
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

      // Reached only when every lookup succeeded; the same root is passed twice, once as rootView
      // and once as layoutMain.
      return new FragmentSwipesFromCreditBinding((ScrollView) rootView, alreadyPurchased, autoRenew,
          backButton2, cancel, creditsUsed, binding_innerLayout, layoutContent, layoutMain,
          llGuidelines, llSelectAll, llTop, maxLikes, remainingCredits, screenTitle, selectAll,
          submit, timePicker, title, totalAvailableCredits, value1, value2);
    }
    // Converts the numeric ID that failed into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
