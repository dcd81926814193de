/*
 * Binds the views of the fragment_grid_disclosed_likes layout to typed final fields. Inflating
 * goes through inflate, which hands the new root to bind; an existing tree can also be passed to
 * bind directly. bind resolves eight children by id, one after another, and wraps the
 * layout_no_disclosed_likes include in a LayoutNoReceivedLikesBinding. It either returns a binding
 * whose fields are all set or throws at the first id it cannot find.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGridDisclosedLikesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView gridRecyclerviewDisclosedLikes;

  @NonNull
  public final RelativeLayout headerDisclosedLikes;

  @NonNull
  public final ImageView imgBackDisclosed;

  @NonNull
  public final ImageView imgDummy;

  /**
   * Uses the same binding class as the received-likes grid's layout_no_likes include, so both
   * empty states expose identical fields.
   */
  @NonNull
  public final LayoutNoReceivedLikesBinding layoutNoDisclosedLikes;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutDisclosedLikes;

  @NonNull
  public final TextView tvLikesCount1;

  @NonNull
  public final TextView tvScreenTitle;

  /**
   * Reachable only from bind, which passes views it has already located under rootView.
   */
  private FragmentGridDisclosedLikesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView gridRecyclerviewDisclosedLikes,
      @NonNull RelativeLayout headerDisclosedLikes, @NonNull ImageView imgBackDisclosed,
      @NonNull ImageView imgDummy, @NonNull LayoutNoReceivedLikesBinding layoutNoDisclosedLikes,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutDisclosedLikes, @NonNull TextView tvLikesCount1,
      @NonNull TextView tvScreenTitle) {
    this.rootView = rootView;
    this.gridRecyclerviewDisclosedLikes = gridRecyclerviewDisclosedLikes;
    this.headerDisclosedLikes = headerDisclosedLikes;
    this.imgBackDisclosed = imgBackDisclosed;
    this.imgDummy = imgDummy;
    this.layoutNoDisclosedLikes = layoutNoDisclosedLikes;
    this.swipeRefreshLayoutDisclosedLikes = swipeRefreshLayoutDisclosedLikes;
    this.tvLikesCount1 = tvLikesCount1;
    this.tvScreenTitle = tvScreenTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridDisclosedLikesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a tree that starts detached; the caller places getRoot into a parent
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGridDisclosedLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to this method, not the inflater, because inflating with attach set would
    // return parent instead of the layout root that bind needs. Calling with attachToParent true
    // and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_grid_disclosed_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridDisclosedLikesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so whatever it holds on breaking out is the id that
    // could not be found.
    missingId: {
      id = R.id.grid_recyclerview_disclosed_likes;
      RecyclerView gridRecyclerviewDisclosedLikes = ViewBindings.findChildViewById(rootView, id);
      if (gridRecyclerviewDisclosedLikes == null) {
        break missingId;
      }

      id = R.id.header_disclosed_likes;
      RelativeLayout headerDisclosedLikes = ViewBindings.findChildViewById(rootView, id);
      if (headerDisclosedLikes == null) {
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

      id = R.id.layout_no_disclosed_likes;
      // Looked up as a plain View and handed to the nested binding, which finds the views inside
      // the include on its own.
      View layoutNoDisclosedLikes = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDisclosedLikes == null) {
        break missingId;
      }
      LayoutNoReceivedLikesBinding binding_layoutNoDisclosedLikes = LayoutNoReceivedLikesBinding.bind(layoutNoDisclosedLikes);

      id = R.id.swipe_refresh_layout_disclosed_likes;
      SwipeRefreshLayout swipeRefreshLayoutDisclosedLikes = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutDisclosedLikes == null) {
        break missingId;
      }

      id = R.id.tv_likes_count1;
      TextView tvLikesCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLikesCount1 == null) {
        break missingId;
      }

      id = R.id.tv_screen_title;
      TextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      // All eight lookups passed; rootView must itself be a RelativeLayout or this cast throws
      // ClassCastException.
      return new FragmentGridDisclosedLikesBinding((RelativeLayout) rootView,
          gridRecyclerviewDisclosedLikes, headerDisclosedLikes, imgBackDisclosed, imgDummy,
          binding_layoutNoDisclosedLikes, swipeRefreshLayoutDisclosedLikes, tvLikesCount1,
          tvScreenTitle);
    }
    // Example: if the grid is present but header_disclosed_likes is missing, the second check
    // breaks out and the message names header_disclosed_likes, even if later views are missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
