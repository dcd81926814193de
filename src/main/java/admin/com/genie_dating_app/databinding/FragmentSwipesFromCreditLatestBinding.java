/*
 * Holds typed references to the views of the fragment_swipes_from_credit_latest layout, which is
 * rooted at a ScrollView. Among its views are an animation image, a note container, a discount
 * block with text, and a time picker of a custom class. inflate builds the layout and passes its
 * root to bind. bind resolves each required child by ID in a fixed order and wraps the included
 * innerLayout in a LayoutMarketingBinding. It then either returns an instance with every field set
 * or throws, naming the first ID it could not find. The object stores only these references and
 * has no other state.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarovia.genie_again.utils.GenieNumberPicker;

/**
 * Instances are created only inside bind, because the constructor is private; each field is final
 * and assigned once.
 */
public final class FragmentSwipesFromCreditLatestBinding implements ViewBinding {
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

  @NonNull
  public final ImageView imgAnimation;

  /**
   * A nested binding for an included layout, so code reaches that layout's children through this
   * object rather than by its own lookups on rootView.
   */
  @NonNull
  public final LayoutMarketingBinding innerLayout;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Same object as rootView; bind assigns the root here instead of looking it up by ID.
   */
  @NonNull
  public final ScrollView layoutMain;

  @NonNull
  public final LinearLayout llGuidelines;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView maxLikes;

  @NonNull
  public final TextView remainingCredits;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final TextView submit;

  /**
   * Declared as the custom picker class, so the view with the time_picker ID must be of that
   * class.
   */
  @NonNull
  public final GenieNumberPicker timePicker;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalAvailableCredits;

  @NonNull
  public final TextView tvBuyAll;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGetAllLikes;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  /**
   * Twenty-seven arguments follow the root, many of them TextViews, so the call in bind must match
   * this order exactly; swapping two TextView arguments compiles and silently binds the wrong
   * views.
   */
  private FragmentSwipesFromCreditLatestBinding(@NonNull ScrollView rootView,
      @NonNull TextView alreadyPurchased, @NonNull CheckBox autoRenew,
      @NonNull ImageView backButton2, @NonNull TextView cancel, @NonNull TextView creditsUsed,
      @NonNull ImageView imgAnimation, @NonNull LayoutMarketingBinding innerLayout,
      @NonNull LinearLayout layoutContent, @NonNull ScrollView layoutMain,
      @NonNull LinearLayout llGuidelines, @NonNull LinearLayout llNote,
      @NonNull LinearLayout llSelectAll, @NonNull LinearLayout llTop, @NonNull TextView maxLikes,
      @NonNull TextView remainingCredits, @NonNull RelativeLayout rlDiscount,
      @NonNull TextView screenTitle, @NonNull CheckBox selectAll, @NonNull TextView submit,
      @NonNull GenieNumberPicker timePicker, @NonNull TextView title,
      @NonNull TextView totalAvailableCredits, @NonNull TextView tvBuyAll,
      @NonNull TextView tvDiscount, @NonNull TextView tvGetAllLikes, @NonNull TextView value1,
      @NonNull TextView value2) {
    this.rootView = rootView;
    this.alreadyPurchased = alreadyPurchased;
    this.autoRenew = autoRenew;
    this.backButton2 = backButton2;
    this.cancel = cancel;
    this.creditsUsed = creditsUsed;
    this.imgAnimation = imgAnimation;
    this.innerLayout = innerLayout;
    this.layoutContent = layoutContent;
    this.layoutMain = layoutMain;
    this.llGuidelines = llGuidelines;
    this.llNote = llNote;
    this.llSelectAll = llSelectAll;
    this.llTop = llTop;
    this.maxLikes = maxLikes;
    this.remainingCredits = remainingCredits;
    this.rlDiscount = rlDiscount;
    this.screenTitle = screenTitle;
    this.selectAll = selectAll;
    this.submit = submit;
    this.timePicker = timePicker;
    this.title = title;
    this.totalAvailableCredits = totalAvailableCredits;
    this.tvBuyAll = tvBuyAll;
    this.tvDiscount = tvDiscount;
    this.tvGetAllLikes = tvGetAllLikes;
    this.value1 = value1;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwipesFromCreditLatestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes are not applied as layout params and
    // the caller has to attach the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwipesFromCreditLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root that bind expects, while parent still
    // supplies matching layout params; attaching happens separately just below.
    View root = inflater.inflate(R.layout.fragment_swipes_from_credit_latest, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwipesFromCreditLatestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is named in the exception.
    int id;
    // Any lookup that returns null breaks out of this labeled block to the throw after it; success
    // returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      // id is updated before every lookup so the throw reports the failing one; for example, if
      // tv_discount is absent, every earlier lookup has passed, the break happens there, and the
      // message names the tv_discount resource.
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

      id = R.id.img_animation;
      ImageView imgAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imgAnimation == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      // Fetched as a plain View because LayoutMarketingBinding.bind takes the included layout's
      // root and builds the nested binding from it.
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

      // The root is cast and reused here rather than looked up; a root that is not a ScrollView
      // fails at this cast with a ClassCastException.
      ScrollView layoutMain = (ScrollView) rootView;

      id = R.id.ll_guidelines;
      LinearLayout llGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (llGuidelines == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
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

      id = R.id.rl_discount;
      RelativeLayout rlDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscount == null) {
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
      // The typed lookup casts to the custom picker class at this assignment, so a view of another
      // class at time_picker throws a ClassCastException here rather than being reported as
      // missing.
      GenieNumberPicker timePicker = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_buy_all;
      TextView tvBuyAll = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAll == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_get_all_likes;
      TextView tvGetAllLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAllLikes == null) {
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

      // Runs only after all lookups succeeded; the root appears twice, as rootView and as
      // layoutMain.
      return new FragmentSwipesFromCreditLatestBinding((ScrollView) rootView, alreadyPurchased,
          autoRenew, backButton2, cancel, creditsUsed, imgAnimation, binding_innerLayout,
          layoutContent, layoutMain, llGuidelines, llNote, llSelectAll, llTop, maxLikes,
          remainingCredits, rlDiscount, screenTitle, selectAll, submit, timePicker, title,
          totalAvailableCredits, tvBuyAll, tvDiscount, tvGetAllLikes, value1, value2);
    }
    // Turns the numeric ID that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
