/*
 * Wraps the fragment_post_live_update layout, whose root is a FrameLayout, and exposes that root
 * plus six child image and text views as typed fields. The inflate overloads build the tree and
 * hand it to bind, which checks each child in a fixed order and constructs the binding only when
 * all were found.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds view references only.
 */
public final class FragmentPostLiveUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind fills it with the root cast to FrameLayout rather than with a
   * looked-up child.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView ivFacebookNav;

  @NonNull
  public final ImageView ivGenieLogo;

  @NonNull
  public final ImageView ivInstagramNav;

  @NonNull
  public final ImageView ivLiveview;

  @NonNull
  public final ImageView ivTiktokNav;

  @NonNull
  public final TextView tvDiscountPercent;

  @NonNull
  public final TextView tvUpdateapp;

  private FragmentPostLiveUpdateBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull ImageView ivFacebookNav, @NonNull ImageView ivGenieLogo,
      @NonNull ImageView ivInstagramNav, @NonNull ImageView ivLiveview,
      @NonNull ImageView ivTiktokNav, @NonNull TextView tvDiscountPercent,
      @NonNull TextView tvUpdateapp) {
    this.rootView = rootView;
    this.frame = frame;
    this.ivFacebookNav = ivFacebookNav;
    this.ivGenieLogo = ivGenieLogo;
    this.ivInstagramNav = ivInstagramNav;
    this.ivLiveview = ivLiveview;
    this.ivTiktokNav = ivTiktokNav;
    this.tvDiscountPercent = tvDiscountPercent;
    this.tvUpdateapp = tvUpdateapp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostLiveUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostLiveUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, if requested, is done by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_post_live_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostLiveUpdateBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even when every child exists, and no missing-ID message is produced.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.iv_facebook_nav;
      // Lookups skip rootView itself, so the root's own ID is never among those checked here.
      ImageView ivFacebookNav = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebookNav == null) {
        break missingId;
      }

      id = R.id.iv_genie_logo;
      ImageView ivGenieLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGenieLogo == null) {
        break missingId;
      }

      id = R.id.iv_instagram_nav;
      ImageView ivInstagramNav = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagramNav == null) {
        break missingId;
      }

      id = R.id.iv_liveview;
      ImageView ivLiveview = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveview == null) {
        break missingId;
      }

      id = R.id.iv_tiktok_nav;
      ImageView ivTiktokNav = ViewBindings.findChildViewById(rootView, id);
      if (ivTiktokNav == null) {
        break missingId;
      }

      id = R.id.tv_discount_percent;
      TextView tvDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercent == null) {
        break missingId;
      }

      id = R.id.tv_updateapp;
      TextView tvUpdateapp = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateapp == null) {
        break missingId;
      }

      // rootView and frame are passed as the same object, giving two fields that refer to one
      // view.
      return new FragmentPostLiveUpdateBinding((FrameLayout) rootView, frame, ivFacebookNav,
          ivGenieLogo, ivInstagramNav, ivLiveview, ivTiktokNav, tvDiscountPercent, tvUpdateapp);
    }
    // Example: if iv_liveview is missing, the three image lookups before it pass, the block exits
    // there, and the exception names iv_liveview's full resource name; tv_discount_percent and
    // tv_updateapp are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
