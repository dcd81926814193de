/*
 * Binds the layout_get_more_users resource to a LinearLayout root, five text views, three nested
 * LinearLayouts and one RecyclerView. Callers use an inflate overload, which inflates the resource
 * and passes it to bind, or call bind on an existing view. bind looks up the eight ids in order,
 * stops at the first one missing and reports it, and otherwise builds the object. Only view
 * references are stored, so any adapter or content for the list is set up by callers.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGetMoreUsersBinding implements ViewBinding {
  /**
   * The inflated view; bind casts whatever it receives to LinearLayout, so getRoot can return it
   * with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearFilters;

  @NonNull
  public final LinearLayout llDelayTime;

  @NonNull
  public final LinearLayout llGetMoreUsers;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView msgDelay;

  @NonNull
  public final RecyclerView previousHistoryRecyclerview;

  @NonNull
  public final TextView tvGetMoreUsers;

  @NonNull
  public final TextView tvNoMoreUsers;

  /**
   * Private, with eight child views after the root in the order bind supplies them; several share
   * the TextView and LinearLayout types, so swapped arguments would still compile.
   */
  private LayoutGetMoreUsersBinding(@NonNull LinearLayout rootView, @NonNull TextView clearFilters,
      @NonNull LinearLayout llDelayTime, @NonNull LinearLayout llGetMoreUsers,
      @NonNull LinearLayout llHeader, @NonNull TextView msgDelay,
      @NonNull RecyclerView previousHistoryRecyclerview, @NonNull TextView tvGetMoreUsers,
      @NonNull TextView tvNoMoreUsers) {
    this.rootView = rootView;
    this.clearFilters = clearFilters;
    this.llDelayTime = llDelayTime;
    this.llGetMoreUsers = llGetMoreUsers;
    this.llHeader = llHeader;
    this.msgDelay = msgDelay;
    this.previousHistoryRecyclerview = previousHistoryRecyclerview;
    this.tvGetMoreUsers = tvGetMoreUsers;
    this.tvNoMoreUsers = tvNoMoreUsers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGetMoreUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGetMoreUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a non-null parent only shapes layout params. Attaching is
    // done by addView below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_get_more_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGetMoreUsersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.clear_filters;
      TextView clearFilters = ViewBindings.findChildViewById(rootView, id);
      if (clearFilters == null) {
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

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.msg_delay;
      TextView msgDelay = ViewBindings.findChildViewById(rootView, id);
      if (msgDelay == null) {
        break missingId;
      }

      id = R.id.previous_history_recyclerview;
      // Only looks up the RecyclerView; no layout manager or adapter is set here.
      RecyclerView previousHistoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (previousHistoryRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_get_more_users;
      TextView tvGetMoreUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMoreUsers == null) {
        break missingId;
      }

      id = R.id.tv_no_more_users;
      TextView tvNoMoreUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoreUsers == null) {
        break missingId;
      }

      // All eight lookups succeeded; the LinearLayout cast of the root is the final check and
      // throws ClassCastException for any other root type.
      return new LayoutGetMoreUsersBinding((LinearLayout) rootView, clearFilters, llDelayTime,
          llGetMoreUsers, llHeader, msgDelay, previousHistoryRecyclerview, tvGetMoreUsers,
          tvNoMoreUsers);
    }
    // id was set just before the failed lookup, so the message names that view; for example, a
    // missing msg_delay is reported even when later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
