/*
 * Wraps the fragment_preview_profile layout, rooted in a CoordinatorLayout, and exposes
 * twenty-five child views and two nested bindings as typed fields. The nested ones, aboutLayout
 * and contentScrolling, are binding objects built from included layouts, so their own children are
 * reached through those objects rather than through this class. The inflate overloads create the
 * tree and call bind. bind looks up each ID in a fixed order, binds each included layout as soon
 * as its root is found, and calls the private constructor only when every lookup, nested ones
 * included, has succeeded.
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

/**
 * Holds view and nested-binding references only.
 */
public final class FragmentPreviewProfileBinding implements ViewBinding {
  /**
   * Root returned by getRoot; its own ID is not among those bind checks.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A binding for the included layout found under R.id.aboutLayout: its views are reached as
   * fields of this object, and its getRoot gives the included view itself.
   */
  @NonNull
  public final AboutCardLayoutForFullScreenBinding aboutLayout;

  @NonNull
  public final LinearLayout aboutLayoutParent;

  @NonNull
  public final LinearLayout acceptRequest;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final Button btnCollapseExpand;

  /**
   * Like aboutLayout, a nested binding, built from the view found under R.id.content_scrolling.
   */
  @NonNull
  public final ContentScrollingPreviewProfileBinding contentScrolling;

  @NonNull
  public final LinearLayout cross;

  /**
   * Typed as plain View, so bind accepts a view of any class under R.id.effect; callers that need
   * a subclass must cast.
   */
  @NonNull
  public final View effect;

  @NonNull
  public final ImageView fab;

  @NonNull
  public final TextView fab1;

  @NonNull
  public final ImageView fullImageImgview;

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
  public final LinearLayout rejectRequest;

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
   * Private; reached only from bind, once all twenty-seven arguments exist.
   */
  private FragmentPreviewProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AboutCardLayoutForFullScreenBinding aboutLayout,
      @NonNull LinearLayout aboutLayoutParent, @NonNull LinearLayout acceptRequest,
      @NonNull AppBarLayout appBar, @NonNull ImageView backImageView,
      @NonNull Button btnCollapseExpand, @NonNull ContentScrollingPreviewProfileBinding contentScrolling,
      @NonNull LinearLayout cross, @NonNull View effect, @NonNull ImageView fab,
      @NonNull TextView fab1, @NonNull ImageView fullImageImgview, @NonNull LinearLayout hazyEye,
      @NonNull ImageView hide, @NonNull ImageView imgHero, @NonNull LinearLayout layoutDots,
      @NonNull LinearLayout llActions, @NonNull LinearLayout llForAnchor,
      @NonNull LinearLayout rejectRequest, @NonNull ImageView revealProfile,
      @NonNull LinearLayout sendCrushAnonymously, @NonNull LinearLayout sendCrushLnr,
      @NonNull ImageView showActions, @NonNull FrameLayout tabcontent,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull LinearLayout triangleView,
      @NonNull LinearLayout visibilityRestrictedEye) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.aboutLayoutParent = aboutLayoutParent;
    this.acceptRequest = acceptRequest;
    this.appBar = appBar;
    this.backImageView = backImageView;
    this.btnCollapseExpand = btnCollapseExpand;
    this.contentScrolling = contentScrolling;
    this.cross = cross;
    this.effect = effect;
    this.fab = fab;
    this.fab1 = fab1;
    this.fullImageImgview = fullImageImgview;
    this.hazyEye = hazyEye;
    this.hide = hide;
    this.imgHero = imgHero;
    this.layoutDots = layoutDots;
    this.llActions = llActions;
    this.llForAnchor = llForAnchor;
    this.rejectRequest = rejectRequest;
    this.revealProfile = revealProfile;
    this.sendCrushAnonymously = sendCrushAnonymously;
    this.sendCrushLnr = sendCrushLnr;
    this.showActions = showActions;
    this.tabcontent = tabcontent;
    this.toolbarLayout = toolbarLayout;
    this.triangleView = triangleView;
    this.visibilityRestrictedEye = visibilityRestrictedEye;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root that bind cast to CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static FragmentPreviewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the CoordinatorLayout root stays detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_preview_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind, including one from a nested binding, is raised after the root may
    // already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewProfileBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.aboutLayout;
      // Found as a plain View because only the included layout's root is needed here; its children
      // are examined by the nested bind next.
      View aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before the remaining IDs
      // of this layout are looked up, and its message does not come from the throw at the end of
      // this method.
      AboutCardLayoutForFullScreenBinding binding_aboutLayout = AboutCardLayoutForFullScreenBinding.bind(aboutLayout);

      id = R.id.about_layout_parent;
      // The generic lookup casts to the variable's type, so a view with this ID but a different
      // class throws ClassCastException instead of taking the missing-ID path.
      LinearLayout aboutLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayoutParent == null) {
        break missingId;
      }

      id = R.id.accept_request;
      LinearLayout acceptRequest = ViewBindings.findChildViewById(rootView, id);
      if (acceptRequest == null) {
        break missingId;
      }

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
      // Same pattern as aboutLayout: the included root must exist beneath rootView before
      // ContentScrollingPreviewProfileBinding.bind examines what is inside it.
      View contentScrolling = ViewBindings.findChildViewById(rootView, id);
      if (contentScrolling == null) {
        break missingId;
      }
      ContentScrollingPreviewProfileBinding binding_contentScrolling = ContentScrollingPreviewProfileBinding.bind(contentScrolling);

      id = R.id.cross;
      LinearLayout cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.effect;
      // The target type is View, so this lookup can fail only because the ID is absent, never
      // because of the view's class.
      View effect = ViewBindings.findChildViewById(rootView, id);
      if (effect == null) {
        break missingId;
      }

      id = R.id.fab;
      ImageView fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab1;
      TextView fab1 = ViewBindings.findChildViewById(rootView, id);
      if (fab1 == null) {
        break missingId;
      }

      id = R.id.fullImage_imgview;
      ImageView fullImageImgview = ViewBindings.findChildViewById(rootView, id);
      if (fullImageImgview == null) {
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

      id = R.id.llForAnchor;
      LinearLayout llForAnchor = ViewBindings.findChildViewById(rootView, id);
      if (llForAnchor == null) {
        break missingId;
      }

      id = R.id.reject_request;
      LinearLayout rejectRequest = ViewBindings.findChildViewById(rootView, id);
      if (rejectRequest == null) {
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

      // The root is cast to CoordinatorLayout only here, after all lookups, so a root of another
      // class passes every check and then fails with ClassCastException.
      return new FragmentPreviewProfileBinding((CoordinatorLayout) rootView, binding_aboutLayout,
          aboutLayoutParent, acceptRequest, appBar, backImageView, btnCollapseExpand,
          binding_contentScrolling, cross, effect, fab, fab1, fullImageImgview, hazyEye, hide,
          imgHero, layoutDots, llActions, llForAnchor, rejectRequest, revealProfile,
          sendCrushAnonymously, sendCrushLnr, showActions, tabcontent, toolbarLayout, triangleView,
          visibilityRestrictedEye);
    }
    // Example: if fab1 is missing, every lookup from aboutLayout through fab passes, both nested
    // binds included, the block exits at fab1, and the message carries fab1's full resource name;
    // later IDs such as hide or tabcontent are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
