/*
 * Gives typed access to the views of the fragment_received_likes_tab layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass it to bind. bind finds seven views
 * below the root in a fixed order: a toast text view, two images, a TabLayout, two text views and
 * a CustomViewPager. It throws on the first one absent, naming its id. getRoot() returns the root
 * passed to bind.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarovia.genie_again.view.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentReceivedLikesTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customToast;

  @NonNull
  public final ImageView imgBackRcvdTabFrag;

  @NonNull
  public final ImageView imgDummy;

  @NonNull
  public final TabLayout tabRcvdLikes;

  @NonNull
  public final TextView tvLikesCount;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final CustomViewPager viewPagerRcvdLikes;

  /**
   * Private, so instances come only from bind, after all seven views are found non-null.
   */
  private FragmentReceivedLikesTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customToast, @NonNull ImageView imgBackRcvdTabFrag,
      @NonNull ImageView imgDummy, @NonNull TabLayout tabRcvdLikes, @NonNull TextView tvLikesCount,
      @NonNull TextView tvScreenTitle, @NonNull CustomViewPager viewPagerRcvdLikes) {
    this.rootView = rootView;
    this.customToast = customToast;
    this.imgBackRcvdTabFrag = imgBackRcvdTabFrag;
    this.imgDummy = imgDummy;
    this.tabRcvdLikes = tabRcvdLikes;
    this.tvLikesCount = tvLikesCount;
    this.tvScreenTitle = tvScreenTitle;
    this.viewPagerRcvdLikes = viewPagerRcvdLikes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceivedLikesTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceivedLikesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params from it, and false keeps it detached;
    // attaching then happens by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_received_likes_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceivedLikesTabBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Order matters for the error: id always holds the latest lookup's identifier. If
    // tab_rcvd_likes is absent, the message names it, and tv_likes_count, tv_screen_title and
    // view_pager_rcvd_likes are never searched.
    missingId: {
      id = R.id.custom_toast;
      TextView customToast = ViewBindings.findChildViewById(rootView, id);
      if (customToast == null) {
        break missingId;
      }

      id = R.id.img_back_rcvd_tab_frag;
      ImageView imgBackRcvdTabFrag = ViewBindings.findChildViewById(rootView, id);
      if (imgBackRcvdTabFrag == null) {
        break missingId;
      }

      id = R.id.img_dummy;
      ImageView imgDummy = ViewBindings.findChildViewById(rootView, id);
      if (imgDummy == null) {
        break missingId;
      }

      id = R.id.tab_rcvd_likes;
      TabLayout tabRcvdLikes = ViewBindings.findChildViewById(rootView, id);
      if (tabRcvdLikes == null) {
        break missingId;
      }

      id = R.id.tv_likes_count;
      TextView tvLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikesCount == null) {
        break missingId;
      }

      id = R.id.tv_screen_title;
      TextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      id = R.id.view_pager_rcvd_likes;
      CustomViewPager viewPagerRcvdLikes = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerRcvdLikes == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // here, only after every lookup has succeeded.
      return new FragmentReceivedLikesTabBinding((LinearLayout) rootView, customToast,
          imgBackRcvdTabFrag, imgDummy, tabRcvdLikes, tvLikesCount, tvScreenTitle,
          viewPagerRcvdLikes);
    }
    // Reached only by a break; getResourceName turns the failing numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
