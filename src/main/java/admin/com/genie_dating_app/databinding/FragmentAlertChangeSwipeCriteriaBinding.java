/*
 * Binds the swipe-criteria alert layout and exposes its children as typed fields: an age-range
 * seek bar and a distance seek bar with their labels, an all-countries checkbox, advance-filter
 * and no-more-users sections, a close image and several text views. Both inflate overloads end in
 * bind, which resolves sixteen child IDs in a fixed order beneath the root. The binding is built
 * only when every ID is found. The constructor takes each view as an argument, so a view added to
 * or removed from the layout means changing the field, the constructor, the lookup in bind and the
 * constructor call together.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarovia.genie_again.utils.AppColorDistanceSeekBar;
import com.brarovia.genie_again.utils.AppColorRangeSeekBar;

/**
 * Binding for fragment_alert_change_swipe_criteria, a CardView root with 17 required views. These
 * include two seek bars from com.brarovia.genie_again.utils. If any one ID is absent from the layout,
 * bind fails as a whole, with no partial binding.
 */
public final class FragmentAlertChangeSwipeCriteriaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView ageRangeTextview;

  @NonNull
  public final CheckBox checkboxEnableAllCountries;

  @NonNull
  public final TextView disableAdvanceFilter;

  @NonNull
  public final ImageView imgCloseAlert;

  @NonNull
  public final LinearLayout llAdvanceFilter;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout noMoreUsers;

  /**
   * Typed as AppColorRangeSeekBar, so the layout element with this ID must be that class or a
   * subclass of it.
   */
  @NonNull
  public final AppColorRangeSeekBar rangeSeekbar;

  /**
   * Has type AppColorDistanceSeekBar, unlike rangeSeekbar, so these two IDs must map to different
   * view classes in the layout.
   */
  @NonNull
  public final AppColorDistanceSeekBar rangeSeekbar1;

  /**
   * Held as a ScrollView while noMoreUsers is a LinearLayout. Both are looked up from the root on
   * their own, so the binding does not record whether one contains the other.
   */
  @NonNull
  public final ScrollView scrollviewNoMoreUsers;

  @NonNull
  public final TextView selectedDistance;

  @NonNull
  public final TextView toastLayoutWishSettings;

  @NonNull
  public final TextView tvAutorenewEnableCountries;

  @NonNull
  public final TextView tvMaxDistance;

  @NonNull
  public final TextView tvWishSettings;

  @NonNull
  public final TextView wishSettings;

  /**
   * Parameters follow the fields' alphabetical order. Many share a type (ten TextViews, three
   * LinearLayouts), so arguments out of order would still compile and silently put views in the
   * wrong fields. Keep the call in bind in step with this list.
   */
  private FragmentAlertChangeSwipeCriteriaBinding(@NonNull CardView rootView,
      @NonNull TextView ageRangeTextview, @NonNull CheckBox checkboxEnableAllCountries,
      @NonNull TextView disableAdvanceFilter, @NonNull ImageView imgCloseAlert,
      @NonNull LinearLayout llAdvanceFilter, @NonNull LinearLayout llTop,
      @NonNull LinearLayout noMoreUsers, @NonNull AppColorRangeSeekBar rangeSeekbar,
      @NonNull AppColorDistanceSeekBar rangeSeekbar1, @NonNull ScrollView scrollviewNoMoreUsers,
      @NonNull TextView selectedDistance, @NonNull TextView toastLayoutWishSettings,
      @NonNull TextView tvAutorenewEnableCountries, @NonNull TextView tvMaxDistance,
      @NonNull TextView tvWishSettings, @NonNull TextView wishSettings) {
    this.rootView = rootView;
    this.ageRangeTextview = ageRangeTextview;
    this.checkboxEnableAllCountries = checkboxEnableAllCountries;
    this.disableAdvanceFilter = disableAdvanceFilter;
    this.imgCloseAlert = imgCloseAlert;
    this.llAdvanceFilter = llAdvanceFilter;
    this.llTop = llTop;
    this.noMoreUsers = noMoreUsers;
    this.rangeSeekbar = rangeSeekbar;
    this.rangeSeekbar1 = rangeSeekbar1;
    this.scrollviewNoMoreUsers = scrollviewNoMoreUsers;
    this.selectedDistance = selectedDistance;
    this.toastLayoutWishSettings = toastLayoutWishSettings;
    this.tvAutorenewEnableCountries = tvAutorenewEnableCountries;
    this.tvMaxDistance = tvMaxDistance;
    this.tvWishSettings = tvWishSettings;
    this.wishSettings = wishSettings;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertChangeSwipeCriteriaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the CardView root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertChangeSwipeCriteriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView below does the attaching, so
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_alert_change_swipe_criteria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertChangeSwipeCriteriaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each ID is stored before its lookup, so the final error names the first missing one.
      // Lookups run in field order, so a layout that lacks both ll_top and wish_settings reports
      // ll_top.
      id = R.id.ageRangeTextview;
      TextView ageRangeTextview = ViewBindings.findChildViewById(rootView, id);
      if (ageRangeTextview == null) {
        break missingId;
      }

      id = R.id.checkbox_enable_all_countries;
      CheckBox checkboxEnableAllCountries = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEnableAllCountries == null) {
        break missingId;
      }

      id = R.id.disable_advance_filter;
      TextView disableAdvanceFilter = ViewBindings.findChildViewById(rootView, id);
      if (disableAdvanceFilter == null) {
        break missingId;
      }

      id = R.id.img_close_alert;
      ImageView imgCloseAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseAlert == null) {
        break missingId;
      }

      id = R.id.ll_advance_filter;
      LinearLayout llAdvanceFilter = ViewBindings.findChildViewById(rootView, id);
      if (llAdvanceFilter == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.no_more_users;
      LinearLayout noMoreUsers = ViewBindings.findChildViewById(rootView, id);
      if (noMoreUsers == null) {
        break missingId;
      }

      // If the view under this ID exists but is not an AppColorRangeSeekBar, the assignment throws
      // ClassCastException instead of the missing-view error. findChildViewById returns the view
      // typed to the receiving variable, so the type check happens here.
      id = R.id.rangeSeekbar;
      AppColorRangeSeekBar rangeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekbar == null) {
        break missingId;
      }

      id = R.id.rangeSeekbar1;
      AppColorDistanceSeekBar rangeSeekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekbar1 == null) {
        break missingId;
      }

      id = R.id.scrollview_no_more_users;
      ScrollView scrollviewNoMoreUsers = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewNoMoreUsers == null) {
        break missingId;
      }

      id = R.id.selectedDistance;
      TextView selectedDistance = ViewBindings.findChildViewById(rootView, id);
      if (selectedDistance == null) {
        break missingId;
      }

      id = R.id.toast_layout_wish_settings;
      TextView toastLayoutWishSettings = ViewBindings.findChildViewById(rootView, id);
      if (toastLayoutWishSettings == null) {
        break missingId;
      }

      id = R.id.tv_autorenew_enable_countries;
      TextView tvAutorenewEnableCountries = ViewBindings.findChildViewById(rootView, id);
      if (tvAutorenewEnableCountries == null) {
        break missingId;
      }

      id = R.id.tv_max_distance;
      TextView tvMaxDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDistance == null) {
        break missingId;
      }

      id = R.id.tv_wish_settings;
      TextView tvWishSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvWishSettings == null) {
        break missingId;
      }

      id = R.id.wish_settings;
      TextView wishSettings = ViewBindings.findChildViewById(rootView, id);
      if (wishSettings == null) {
        break missingId;
      }

      // The root is cast to CardView only after all sixteen lookups succeed. A root of any other
      // type fails here with ClassCastException.
      return new FragmentAlertChangeSwipeCriteriaBinding((CardView) rootView, ageRangeTextview,
          checkboxEnableAllCountries, disableAdvanceFilter, imgCloseAlert, llAdvanceFilter, llTop,
          noMoreUsers, rangeSeekbar, rangeSeekbar1, scrollviewNoMoreUsers, selectedDistance,
          toastLayoutWishSettings, tvAutorenewEnableCountries, tvMaxDistance, tvWishSettings,
          wishSettings);
    }
    // Reached only through a break. id then holds the ID that was not found, and getResourceName
    // gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
