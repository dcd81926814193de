/*
 * Binds the views of the fragment_near_by_history layout to typed final fields, following the same
 * flow as the other bindings. Both inflate methods end in bind, and bind checks twenty-six child
 * ids in a fixed order. It constructs the object only if every lookup succeeds, and otherwise
 * throws with the first missing id. The root must be a RelativeLayout, and getRoot returns it.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNearByHistoryBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as RelativeLayout; bind casts the
   * given root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the androidx CardView, so the view under bottomView must be that class or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CardView bottomView;

  @NonNull
  public final TextView buyMore;

  @NonNull
  public final TextView clearFilters;

  /**
   * Looked up under R.id.clear_filters_2, separate from clearFilters, which uses
   * R.id.clear_filters.
   */
  @NonNull
  public final TextView clearFilters2;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final RelativeLayout filterLay;

  /**
   * Declared as an ImageView, so the layout must provide an ImageView or subclass under
   * filter_lay_txtview; TextView methods are not available on this field.
   */
  @NonNull
  public final ImageView filterLayTxtview;

  @NonNull
  public final TextView filterTxt;

  @NonNull
  public final RelativeLayout fsLay;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final ImageView hide;

  @NonNull
  public final LinearLayout llDelayTime;

  @NonNull
  public final LinearLayout llGetMoreUsers;

  /**
   * Looked up under R.id.ll_get_more_users_ with a trailing underscore, while llGetMoreUsers uses
   * R.id.ll_get_more_users; the 1 suffix exists only in the field name.
   */
  @NonNull
  public final LinearLayout llGetMoreUsers1;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView nearbyHitory;

  @NonNull
  public final RecyclerView previousHistoryRecyclerview;

  @NonNull
  public final ImageView refreshh;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final RelativeLayout sortLay;

  @NonNull
  public final TextView sortTxt;

  /**
   * The androidx SwipeRefreshLayout class must be on the classpath and match the layout's view
   * under swipeRefreshLayout for the typed lookup to succeed.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FrameLayout tabcontent;

  /**
   * Looked up under R.id.tv_get_more_users_, the trailing-underscore id, unlike llGetMoreUsers,
   * which uses the id without it.
   */
  @NonNull
  public final TextView tvGetMoreUsers;

  @NonNull
  public final TextView tvMsgMaleFemale;

  @NonNull
  public final TextView tvNoMoreUsers;

  /**
   * Private, so instances come only from bind once all twenty-six lookups are non-null; it stores
   * each argument unchanged.
   */
  private FragmentNearByHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView bottomView, @NonNull TextView buyMore, @NonNull TextView clearFilters,
      @NonNull TextView clearFilters2, @NonNull ImageView filterIcon,
      @NonNull RelativeLayout filterLay, @NonNull ImageView filterLayTxtview,
      @NonNull TextView filterTxt, @NonNull RelativeLayout fsLay, @NonNull ImageView fullScreen,
      @NonNull ImageView hide, @NonNull LinearLayout llDelayTime,
      @NonNull LinearLayout llGetMoreUsers, @NonNull LinearLayout llGetMoreUsers1,
      @NonNull LinearLayout llHeader, @NonNull RecyclerView nearbyHitory,
      @NonNull RecyclerView previousHistoryRecyclerview, @NonNull ImageView refreshh,
      @NonNull ImageView sortIcon, @NonNull RelativeLayout sortLay, @NonNull TextView sortTxt,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull FrameLayout tabcontent,
      @NonNull TextView tvGetMoreUsers, @NonNull TextView tvMsgMaleFemale,
      @NonNull TextView tvNoMoreUsers) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.buyMore = buyMore;
    this.clearFilters = clearFilters;
    this.clearFilters2 = clearFilters2;
    this.filterIcon = filterIcon;
    this.filterLay = filterLay;
    this.filterLayTxtview = filterLayTxtview;
    this.filterTxt = filterTxt;
    this.fsLay = fsLay;
    this.fullScreen = fullScreen;
    this.hide = hide;
    this.llDelayTime = llDelayTime;
    this.llGetMoreUsers = llGetMoreUsers;
    this.llGetMoreUsers1 = llGetMoreUsers1;
    this.llHeader = llHeader;
    this.nearbyHitory = nearbyHitory;
    this.previousHistoryRecyclerview = previousHistoryRecyclerview;
    this.refreshh = refreshh;
    this.sortIcon = sortIcon;
    this.sortLay = sortLay;
    this.sortTxt = sortTxt;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabcontent = tabcontent;
    this.tvGetMoreUsers = tvGetMoreUsers;
    this.tvMsgMaleFemale = tvMsgMaleFemale;
    this.tvNoMoreUsers = tvNoMoreUsers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearByHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no layout parameters are built for the root
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearByHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout's own root rather than
    // parent; attachment, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_near_by_history, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearByHistoryBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id that failed.
    int id;
    // A null lookup leaves the block at once, so later ids are not checked. For example, if both
    // filter_icon and sort_icon are absent, only filter_icon is named.
    missingId: {
      id = R.id.bottomView;
      // findChildViewById returns null when no view beneath the root has the id, and a view of
      // another class under that id throws ClassCastException when assigned.
      CardView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.buy_more;
      TextView buyMore = ViewBindings.findChildViewById(rootView, id);
      if (buyMore == null) {
        break missingId;
      }

      id = R.id.clear_filters;
      TextView clearFilters = ViewBindings.findChildViewById(rootView, id);
      if (clearFilters == null) {
        break missingId;
      }

      id = R.id.clear_filters_2;
      TextView clearFilters2 = ViewBindings.findChildViewById(rootView, id);
      if (clearFilters2 == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filter_lay;
      RelativeLayout filterLay = ViewBindings.findChildViewById(rootView, id);
      if (filterLay == null) {
        break missingId;
      }

      id = R.id.filter_lay_txtview;
      ImageView filterLayTxtview = ViewBindings.findChildViewById(rootView, id);
      if (filterLayTxtview == null) {
        break missingId;
      }

      id = R.id.filter_txt;
      TextView filterTxt = ViewBindings.findChildViewById(rootView, id);
      if (filterTxt == null) {
        break missingId;
      }

      id = R.id.fs_lay;
      RelativeLayout fsLay = ViewBindings.findChildViewById(rootView, id);
      if (fsLay == null) {
        break missingId;
      }

      id = R.id.fullScreen;
      ImageView fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.hide;
      ImageView hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.ll_delay_time;
      LinearLayout llDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (llDelayTime == null) {
        break missingId;
      }

      id = R.id.ll_get_more_users;
      LinearLayout llGetMoreUsers = ViewBindings.findChildViewById(rootView, id);
      if (llGetMoreUsers == null) {
        break missingId;
      }

      id = R.id.ll_get_more_users_;
      LinearLayout llGetMoreUsers1 = ViewBindings.findChildViewById(rootView, id);
      if (llGetMoreUsers1 == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.nearby_hitory;
      RecyclerView nearbyHitory = ViewBindings.findChildViewById(rootView, id);
      if (nearbyHitory == null) {
        break missingId;
      }

      id = R.id.previous_history_recyclerview;
      RecyclerView previousHistoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (previousHistoryRecyclerview == null) {
        break missingId;
      }

      id = R.id.refreshh;
      ImageView refreshh = ViewBindings.findChildViewById(rootView, id);
      if (refreshh == null) {
        break missingId;
      }

      id = R.id.sort_icon;
      ImageView sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.sort_lay;
      RelativeLayout sortLay = ViewBindings.findChildViewById(rootView, id);
      if (sortLay == null) {
        break missingId;
      }

      id = R.id.sort_txt;
      TextView sortTxt = ViewBindings.findChildViewById(rootView, id);
      if (sortTxt == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = R.id.tv_get_more_users_;
      TextView tvGetMoreUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMoreUsers == null) {
        break missingId;
      }

      id = R.id.tv_msg_male_female;
      TextView tvMsgMaleFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgMaleFemale == null) {
        break missingId;
      }

      id = R.id.tv_no_more_users;
      TextView tvNoMoreUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoreUsers == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException for any other root class,
      // even when every child was found.
      return new FragmentNearByHistoryBinding((RelativeLayout) rootView, bottomView, buyMore,
          clearFilters, clearFilters2, filterIcon, filterLay, filterLayTxtview, filterTxt, fsLay,
          fullScreen, hide, llDelayTime, llGetMoreUsers, llGetMoreUsers1, llHeader, nearbyHitory,
          previousHistoryRecyclerview, refreshh, sortIcon, sortLay, sortTxt, swipeRefreshLayout,
          tabcontent, tvGetMoreUsers, tvMsgMaleFemale, tvNoMoreUsers);
    }
    // Only reached by a break. getResourceName yields the full package:type/entry name of the
    // missing id, which is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
