/*
 * Binds the views of the fragment_grid_rcvd_likes layout to typed final fields, ten views plus one
 * nested binding. inflate creates the tree and delegates to bind. bind checks the ids in
 * alphabetical field order, wraps the layout_no_likes include in a LayoutNoReceivedLikesBinding,
 * and builds the instance only once everything is found. A missing view stops the process with an
 * exception that names its resource. The grid id matches the one used by the other grid bindings,
 * but each lookup is limited to its own rootView, so the shared name does not clash.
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

public final class FragmentGridRcvdLikesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView gridRecyclerviewDisclosedLikes;

  @NonNull
  public final ImageView imgBackDisclosed;

  @NonNull
  public final ImageView imgDummy;

  @NonNull
  public final LayoutNoReceivedLikesBinding layoutNoLikes;

  @NonNull
  public final RelativeLayout llHeaderRcvdLikes;

  /**
   * Declared as a bare View because bind looks up rectangle_1 without a narrower type, so only
   * View methods are available on it.
   */
  @NonNull
  public final View rectangle1;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutRcvdLikes;

  @NonNull
  public final TextView tvLikesCount;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final TextView tvSeeTheirProfiles;

  /**
   * Private; the arguments arrive already located and non-null from bind.
   */
  private FragmentGridRcvdLikesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView gridRecyclerviewDisclosedLikes, @NonNull ImageView imgBackDisclosed,
      @NonNull ImageView imgDummy, @NonNull LayoutNoReceivedLikesBinding layoutNoLikes,
      @NonNull RelativeLayout llHeaderRcvdLikes, @NonNull View rectangle1,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutRcvdLikes, @NonNull TextView tvLikesCount,
      @NonNull TextView tvScreenTitle, @NonNull TextView tvSeeTheirProfiles) {
    this.rootView = rootView;
    this.gridRecyclerviewDisclosedLikes = gridRecyclerviewDisclosedLikes;
    this.imgBackDisclosed = imgBackDisclosed;
    this.imgDummy = imgDummy;
    this.layoutNoLikes = layoutNoLikes;
    this.llHeaderRcvdLikes = llHeaderRcvdLikes;
    this.rectangle1 = rectangle1;
    this.swipeRefreshLayoutRcvdLikes = swipeRefreshLayoutRcvdLikes;
    this.tvLikesCount = tvLikesCount;
    this.tvScreenTitle = tvScreenTitle;
    this.tvSeeTheirProfiles = tvSeeTheirProfiles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridRcvdLikesBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a binding whose root has no parent and no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGridRcvdLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed the parent only for layout params and never attaches, so it returns
    // the layout's own root; attaching happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_grid_rcvd_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridRcvdLikesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break from any check skips the constructor call and lands on the exception, with id naming
    // the view that failed.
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

      id = R.id.layout_no_likes;
      View layoutNoLikes = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoLikes == null) {
        break missingId;
      }
      // The include's root is given to the nested binding, which resolves the views inside it;
      // this happens before the header lookup, so an include problem surfaces before any later id
      // is tried.
      LayoutNoReceivedLikesBinding binding_layoutNoLikes = LayoutNoReceivedLikesBinding.bind(layoutNoLikes);

      id = R.id.ll_header_rcvd_likes;
      RelativeLayout llHeaderRcvdLikes = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderRcvdLikes == null) {
        break missingId;
      }

      id = R.id.rectangle_1;
      // A plain View is enough here since no narrower type is needed for this field.
      View rectangle1 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle1 == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_rcvd_likes;
      SwipeRefreshLayout swipeRefreshLayoutRcvdLikes = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutRcvdLikes == null) {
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

      id = R.id.tv_see_their_profiles;
      TextView tvSeeTheirProfiles = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeTheirProfiles == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; a rootView that is not a RelativeLayout
      // fails this cast.
      return new FragmentGridRcvdLikesBinding((RelativeLayout) rootView,
          gridRecyclerviewDisclosedLikes, imgBackDisclosed, imgDummy, binding_layoutNoLikes,
          llHeaderRcvdLikes, rectangle1, swipeRefreshLayoutRcvdLikes, tvLikesCount, tvScreenTitle,
          tvSeeTheirProfiles);
    }
    // Because tv_see_their_profiles is checked last, its name appears in this message only when
    // all ten earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
