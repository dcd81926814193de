/*
 * Binds the fragment_credit_tab layout: a LinearLayout root plus five child views (a TabLayout, a
 * FrameLayout, a CustomViewPager, an ImageView and a TextView). inflate passes the newly inflated
 * root to bind. bind searches the ids in declaration order and calls the private constructor only
 * after all five are found. Otherwise it throws with the resource name of the first id that
 * failed.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarovia.genie_again.view.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentCreditTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout idCreditTabs;

  /**
   * Held as a plain FrameLayout. bind only checks that this id exists beneath the root, not what
   * the container holds.
   */
  @NonNull
  public final FrameLayout idFrameAuth;

  @NonNull
  public final CustomViewPager idViewPagerCredits;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  private FragmentCreditTabBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout idCreditTabs, @NonNull FrameLayout idFrameAuth,
      @NonNull CustomViewPager idViewPagerCredits, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.idCreditTabs = idCreditTabs;
    this.idFrameAuth = idFrameAuth;
    this.idViewPagerCredits = idViewPagerCredits;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no layout params from a container. Pass a parent
   * to the other overload to get them.
   */
  @NonNull
  public static FragmentCreditTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_credit_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding or throws, never null. The same root may be bound more than once, and each
   * call yields a new instance over the same views.
   */
  @NonNull
  public static FragmentCreditTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id_credit_tabs;
      TabLayout idCreditTabs = ViewBindings.findChildViewById(rootView, id);
      if (idCreditTabs == null) {
        break missingId;
      }

      id = R.id.id_frame_auth;
      FrameLayout idFrameAuth = ViewBindings.findChildViewById(rootView, id);
      if (idFrameAuth == null) {
        break missingId;
      }

      id = R.id.id_view_pager_credits;
      CustomViewPager idViewPagerCredits = ViewBindings.findChildViewById(rootView, id);
      if (idViewPagerCredits == null) {
        break missingId;
      }

      // Example: if the three earlier ids resolve but iv_back does not, id stays R.id.iv_back and
      // the exception names it. tv_title is never looked up.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentCreditTabBinding((LinearLayout) rootView, idCreditTabs, idFrameAuth,
          idViewPagerCredits, ivBack, tvTitle);
    }
    // getResourceName turns the stored numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
