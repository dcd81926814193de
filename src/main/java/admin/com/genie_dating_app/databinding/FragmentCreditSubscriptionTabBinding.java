/*
 * Binds the fragment_credit_subscription_tab layout: a LinearLayout root holding a material
 * TabLayout and a CustomViewPager. Both inflate overloads end in bind. bind finds the two views by
 * id in order, then either builds the binding with both set or throws naming the first missing id.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarovia.genie_again.view.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentCreditSubscriptionTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabsSubscription;

  /**
   * Typed to CustomViewPager, so the layout must declare that class or a subclass for this id. A
   * different class fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CustomViewPager viewPagerSubscription;

  private FragmentCreditSubscriptionTabBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabsSubscription, @NonNull CustomViewPager viewPagerSubscription) {
    this.rootView = rootView;
    this.tabsSubscription = tabsSubscription;
    this.viewPagerSubscription = viewPagerSubscription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditSubscriptionTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditSubscriptionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the LinearLayout root because attachToRoot is false. If attachToParent
    // is true, parent must then be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_credit_subscription_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditSubscriptionTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tabs_subscription;
      TabLayout tabsSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tabsSubscription == null) {
        break missingId;
      }

      // Reached only after tabs_subscription was found, so a missing pager alone produces an
      // exception naming view_pager_subscription.
      id = R.id.view_pager_subscription;
      CustomViewPager viewPagerSubscription = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSubscription == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown here.
      return new FragmentCreditSubscriptionTabBinding((LinearLayout) rootView, tabsSubscription,
          viewPagerSubscription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
