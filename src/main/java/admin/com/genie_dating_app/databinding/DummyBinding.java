/*
 * Wraps the dummy layout, a CoordinatorLayout tree with an app bar, a collapsing toolbar, an
 * included content_scrolling layout and many action widgets, and exposes each as a public final
 * field. inflate leads into bind, which checks the twenty-two ids in field order. bind either
 * returns a fully populated instance or throws a NullPointerException naming the first missing id.
 * The content_scrolling entry is turned into its own ContentScrollingBinding during the same pass,
 * so a failure inside that included layout also aborts this bind.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class DummyBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot; bind casts it to CoordinatorLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final Button btnCollapseExpand;

  /**
   * Holds the binding built from the view with id content_scrolling rather than that View itself;
   * widgets inside the included layout are reached through this object.
   */
  @NonNull
  public final ContentScrollingBinding contentScrolling;

  @NonNull
  public final LinearLayout cross;

  /**
   * Typed only as View, so any widget-specific call on it needs a cast by the caller.
   */
  @NonNull
  public final View effect;

  @NonNull
  public final ImageView fab;

  @NonNull
  public final TextView fab12;

  @NonNull
  public final LinearLayout hazyEye;

  @NonNull
  public final ImageView hide;

  @NonNull
  public final ImageView imgHero;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llForAnchor;

  @NonNull
  public final ImageView revealProfile;

  @NonNull
  public final LinearLayout sendCrushAnonymously;

  @NonNull
  public final LinearLayout sendCrushLnr;

  @NonNull
  public final ImageView showActions;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final LinearLayout triangleView;

  @NonNull
  public final LinearLayout visibilityRestrictedEye;

  /**
   * Private, so instances exist only after bind has found all twenty-two views and built the
   * nested content binding.
   */
  private DummyBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView backImageView, @NonNull Button btnCollapseExpand,
      @NonNull ContentScrollingBinding contentScrolling, @NonNull LinearLayout cross,
      @NonNull View effect, @NonNull ImageView fab, @NonNull TextView fab12,
      @NonNull LinearLayout hazyEye, @NonNull ImageView hide, @NonNull ImageView imgHero,
      @NonNull LinearLayout layoutDots, @NonNull LinearLayout llActions,
      @NonNull LinearLayout llForAnchor, @NonNull ImageView revealProfile,
      @NonNull LinearLayout sendCrushAnonymously, @NonNull LinearLayout sendCrushLnr,
      @NonNull ImageView showActions, @NonNull FrameLayout tabcontent,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull LinearLayout triangleView,
      @NonNull LinearLayout visibilityRestrictedEye) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backImageView = backImageView;
    this.btnCollapseExpand = btnCollapseExpand;
    this.contentScrolling = contentScrolling;
    this.cross = cross;
    this.effect = effect;
    this.fab = fab;
    this.fab12 = fab12;
    this.hazyEye = hazyEye;
    this.hide = hide;
    this.imgHero = imgHero;
    this.layoutDots = layoutDots;
    this.llActions = llActions;
    this.llForAnchor = llForAnchor;
    this.revealProfile = revealProfile;
    this.sendCrushAnonymously = sendCrushAnonymously;
    this.sendCrushLnr = sendCrushLnr;
    this.showActions = showActions;
    this.tabcontent = tabcontent;
    this.toolbarLayout = toolbarLayout;
    this.triangleView = triangleView;
    this.visibilityRestrictedEye = visibilityRestrictedEye;
  }

  /**
   * Returns the root typed as CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DummyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the top element's layout attributes get no container
    // LayoutParams and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DummyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so that the inflated CoordinatorLayout, not the
    // parent, is returned and passed to bind; attaching happens next.
    View root = inflater.inflate(R.layout.dummy, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DummyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each check overwrites id before looking it up, so after a break id is the first absent view
    // in field order. For example, if hide and tabcontent were both missing, the message would
    // name hide.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.btn_collapse_expand;
      Button btnCollapseExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapseExpand == null) {
        break missingId;
      }

      id = R.id.content_scrolling;
      // Fetched as a plain View because only its subtree matters here; the widgets inside it are
      // resolved by the nested bind just below.
      View contentScrolling = ViewBindings.findChildViewById(rootView, id);
      if (contentScrolling == null) {
        break missingId;
      }
      // Any exception from ContentScrollingBinding.bind propagates out of this method, and because
      // it runs before cross and every later id is checked, it takes precedence over a missing
      // cross.
      ContentScrollingBinding binding_contentScrolling = ContentScrollingBinding.bind(contentScrolling);

      id = R.id.cross;
      LinearLayout cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.effect;
      // Looked up as a plain View, so any view type with this id passes the lookup.
      View effect = ViewBindings.findChildViewById(rootView, id);
      if (effect == null) {
        break missingId;
      }

      id = R.id.fab;
      ImageView fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab12;
      TextView fab12 = ViewBindings.findChildViewById(rootView, id);
      if (fab12 == null) {
        break missingId;
      }

      id = R.id.hazy_eye;
      LinearLayout hazyEye = ViewBindings.findChildViewById(rootView, id);
      if (hazyEye == null) {
        break missingId;
      }

      id = R.id.hide;
      ImageView hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.img_hero;
      ImageView imgHero = ViewBindings.findChildViewById(rootView, id);
      if (imgHero == null) {
        break missingId;
      }

      id = R.id.layout_dots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      // Matched by exact resource name, so renaming this id in the layout without changing the
      // reference here breaks the build.
      id = R.id.llForAnchor;
      LinearLayout llForAnchor = ViewBindings.findChildViewById(rootView, id);
      if (llForAnchor == null) {
        break missingId;
      }

      id = R.id.reveal_profile;
      ImageView revealProfile = ViewBindings.findChildViewById(rootView, id);
      if (revealProfile == null) {
        break missingId;
      }

      id = R.id.sendCrushAnonymously;
      LinearLayout sendCrushAnonymously = ViewBindings.findChildViewById(rootView, id);
      if (sendCrushAnonymously == null) {
        break missingId;
      }

      id = R.id.sendCrushLnr;
      LinearLayout sendCrushLnr = ViewBindings.findChildViewById(rootView, id);
      if (sendCrushLnr == null) {
        break missingId;
      }

      id = R.id.show_actions;
      ImageView showActions = ViewBindings.findChildViewById(rootView, id);
      if (showActions == null) {
        break missingId;
      }

      id = R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.triangle_view;
      LinearLayout triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      id = R.id.visibility_restricted_eye;
      LinearLayout visibilityRestrictedEye = ViewBindings.findChildViewById(rootView, id);
      if (visibilityRestrictedEye == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a CoordinatorLayout, even when
      // every child lookup succeeded.
      return new DummyBinding((CoordinatorLayout) rootView, appBar, backImageView, btnCollapseExpand,
          binding_contentScrolling, cross, effect, fab, fab12, hazyEye, hide, imgHero, layoutDots,
          llActions, llForAnchor, revealProfile, sendCrushAnonymously, sendCrushLnr, showActions,
          tabcontent, toolbarLayout, triangleView, visibilityRestrictedEye);
    }
    // Turns the failing integer id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
