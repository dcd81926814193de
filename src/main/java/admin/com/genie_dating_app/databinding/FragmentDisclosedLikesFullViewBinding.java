/*
 * Binds fragment_disclosed_likes_full_view, a RelativeLayout root holding a CardStackView from the
 * cardstackview library, back and close images, a FrameLayout named tabcontent and an included
 * tutorial layout. Callers get the binding from either inflate overload or from bind directly.
 * bind resolves the children in order and stops at the first missing one with a
 * NullPointerException that names it. The included layout is exposed as its own binding, so
 * callers reach its children through layoutTutorialDisclosedLikes.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuyakaido.android.cardstackview.CardStackView;

public final class FragmentDisclosedLikesFullViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardStackView activityMainCardStackView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  /**
   * Holds a LayoutTutorialDisclosedLikesBinding, not the included view, built in bind from the
   * child with id layout_tutorial_disclosed_likes.
   */
  @NonNull
  public final LayoutTutorialDisclosedLikesBinding layoutTutorialDisclosedLikes;

  @NonNull
  public final FrameLayout tabcontent;

  private FragmentDisclosedLikesFullViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CardStackView activityMainCardStackView, @NonNull ImageView back,
      @NonNull ImageView close,
      @NonNull LayoutTutorialDisclosedLikesBinding layoutTutorialDisclosedLikes,
      @NonNull FrameLayout tabcontent) {
    this.rootView = rootView;
    this.activityMainCardStackView = activityMainCardStackView;
    this.back = back;
    this.close = close;
    this.layoutTutorialDisclosedLikes = layoutTutorialDisclosedLikes;
    this.tabcontent = tabcontent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisclosedLikesFullViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisclosedLikesFullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, so bind searches the right view.
    // When attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_disclosed_likes_full_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisclosedLikesFullViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id on the missing view. For example, if
    // close is absent, the error names close and the ids after it are never checked.
    missingId: {
      id = R.id.activity_main_card_stack_view;
      CardStackView activityMainCardStackView = ViewBindings.findChildViewById(rootView, id);
      if (activityMainCardStackView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.layout_tutorial_disclosed_likes;
      View layoutTutorialDisclosedLikes = ViewBindings.findChildViewById(rootView, id);
      if (layoutTutorialDisclosedLikes == null) {
        break missingId;
      }
      // The nested bind runs only after the included view itself was found, and before tabcontent
      // is looked up.
      LayoutTutorialDisclosedLikesBinding binding_layoutTutorialDisclosedLikes = LayoutTutorialDisclosedLikesBinding.bind(layoutTutorialDisclosedLikes);

      id = R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      return new FragmentDisclosedLikesFullViewBinding((RelativeLayout) rootView,
          activityMainCardStackView, back, close, binding_layoutTutorialDisclosedLikes, tabcontent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
