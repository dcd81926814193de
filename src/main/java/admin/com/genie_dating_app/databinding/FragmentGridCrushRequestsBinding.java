/*
 * Binds the views of the fragment_grid_crush_requests layout to typed final fields, so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required child by id in a fixed order, wraps the
 * layout_no_crush include in a LayoutNoCrushUsersBinding, and only then calls the private
 * constructor. Because bind either returns a fully filled instance or throws, every field of a
 * returned binding is non-null. getRoot returns the same RelativeLayout that the lookups ran
 * against.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGridCrushRequestsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView gridRecyclerviewDisclosedLikes;

  @NonNull
  public final ImageView imgBackDisclosed;

  @NonNull
  public final ImageView imgDummy;

  /**
   * Holds a nested binding rather than a View; the views inside the included empty-state layout
   * are reached through its own fields.
   */
  @NonNull
  public final LayoutNoCrushUsersBinding layoutNoCrush;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutCrushRequest;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final TextView tvLikesCount;

  @NonNull
  public final TextView tvScreenTitle;

  /**
   * Private, so instances come only from bind, which has already found every argument before
   * calling this.
   */
  private FragmentGridCrushRequestsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView gridRecyclerviewDisclosedLikes, @NonNull ImageView imgBackDisclosed,
      @NonNull ImageView imgDummy, @NonNull LayoutNoCrushUsersBinding layoutNoCrush,
      @NonNull RelativeLayout rlHeader, @NonNull SwipeRefreshLayout swipeRefreshLayoutCrushRequest,
      @NonNull LinearLayout topLl, @NonNull TextView tvLikesCount, @NonNull TextView tvScreenTitle) {
    this.rootView = rootView;
    this.gridRecyclerviewDisclosedLikes = gridRecyclerviewDisclosedLikes;
    this.imgBackDisclosed = imgBackDisclosed;
    this.imgDummy = imgDummy;
    this.layoutNoCrush = layoutNoCrush;
    this.rlHeader = rlHeader;
    this.swipeRefreshLayoutCrushRequest = swipeRefreshLayoutCrushRequest;
    this.topLl = topLl;
    this.tvLikesCount = tvLikesCount;
    this.tvScreenTitle = tvScreenTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridCrushRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-based layout params and stays detached, so
    // the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGridCrushRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; a non-null parent still supplies layout params for that root. A parent is required
    // whenever attachToParent is true, since the next line calls addView on it.
    View root = inflater.inflate(R.layout.fragment_grid_crush_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridCrushRequestsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id that failed; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.grid_recyclerview_disclosed_likes;
      RecyclerView gridRecyclerviewDisclosedLikes = ViewBindings.findChildViewById(rootView, id);
      if (gridRecyclerviewDisclosedLikes == null) {
        break missingId;
      }

      id = R.id.img_back_disclosed;
      ImageView imgBackDisclosed = ViewBindings.findChildViewById(rootView, id);
      if (imgBackDisclosed == null) {
        break missingId;
      }

      id = R.id.img_dummy;
      ImageView imgDummy = ViewBindings.findChildViewById(rootView, id);
      if (imgDummy == null) {
        break missingId;
      }

      id = R.id.layout_no_crush;
      // The include is fetched as a plain View because the nested binding's bind takes the
      // include's root and resolves the inner views itself.
      View layoutNoCrush = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoCrush == null) {
        break missingId;
      }
      LayoutNoCrushUsersBinding binding_layoutNoCrush = LayoutNoCrushUsersBinding.bind(layoutNoCrush);

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_crush_request;
      SwipeRefreshLayout swipeRefreshLayoutCrushRequest = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutCrushRequest == null) {
        break missingId;
      }

      id = R.id.top_ll;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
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

      // The cast requires the layout's top-level view to be a RelativeLayout; a root of another
      // type fails here with ClassCastException rather than the missing-view error.
      return new FragmentGridCrushRequestsBinding((RelativeLayout) rootView,
          gridRecyclerviewDisclosedLikes, imgBackDisclosed, imgDummy, binding_layoutNoCrush,
          rlHeader, swipeRefreshLayoutCrushRequest, topLl, tvLikesCount, tvScreenTitle);
    }
    // Turns the numeric id into its full resource name for the message. Checks run in the order
    // above, so if both img_dummy and tv_screen_title were absent, only img_dummy would be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
