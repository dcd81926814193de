/*
 * Binds the fragment_swipes layout, whose RelativeLayout root holds a CardStackView, two
 * ImageViews, a FrameLayout and one view that gets its own LayoutTutorialDisclosedLikesBinding.
 * bind checks the ids in field order and throws on the first missing one. For the nested view it
 * first finds the view, then hands it to that class's bind and stores the resulting binding rather
 * than the raw view.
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

public final class FragmentSwipesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardStackView activityMainCardStackView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  /**
   * Holds a binding built from the view with id layout_tutorial_disclosed_likes, not the view
   * itself.
   */
  @NonNull
  public final LayoutTutorialDisclosedLikesBinding layoutTutorialDisclosedLikes;

  @NonNull
  public final FrameLayout tabcontent;

  private FragmentSwipesBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentSwipesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_swipes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwipesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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
      // Typed as a plain View because only the nested binding's bind inspects it further.
      View layoutTutorialDisclosedLikes = ViewBindings.findChildViewById(rootView, id);
      if (layoutTutorialDisclosedLikes == null) {
        break missingId;
      }
      // An exception from this bind is not caught here, so it leaves the method directly instead
      // of going through the missingId report. It also runs before tabcontent is checked, so a
      // missing tabcontent is found only after the nested binding has been built.
      LayoutTutorialDisclosedLikesBinding binding_layoutTutorialDisclosedLikes = LayoutTutorialDisclosedLikesBinding.bind(layoutTutorialDisclosedLikes);

      id = R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      return new FragmentSwipesBinding((RelativeLayout) rootView, activityMainCardStackView, back,
          close, binding_layoutTutorialDisclosedLikes, tabcontent);
    }
    // Example: if back is missing, id is R.id.back after one successful lookup, and the nested
    // binding is never built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
