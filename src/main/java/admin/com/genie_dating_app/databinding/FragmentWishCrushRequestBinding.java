/*
 * Binds the crush-request layout whose root is a RelativeLayout. The inflate overloads create the
 * tree and delegate to bind. bind requires a CardStackView, two images, a FrameLayout and one
 * included tutorial layout, and wraps the include in its own binding. A missing id stops bind with
 * an exception naming that id, so callers get either a complete binding or none.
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

public final class FragmentWishCrushRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardStackView activityMainCardStackView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  /**
   * Held as the include's binding, so the tutorial's inner views are reached through this field's
   * own fields.
   */
  @NonNull
  public final LayoutTutorialDisclosedLikesBinding layoutTutorialCrushRequests;

  @NonNull
  public final FrameLayout tabcontent;

  private FragmentWishCrushRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull CardStackView activityMainCardStackView, @NonNull ImageView back,
      @NonNull ImageView close,
      @NonNull LayoutTutorialDisclosedLikesBinding layoutTutorialCrushRequests,
      @NonNull FrameLayout tabcontent) {
    this.rootView = rootView;
    this.activityMainCardStackView = activityMainCardStackView;
    this.back = back;
    this.close = close;
    this.layoutTutorialCrushRequests = layoutTutorialCrushRequests;
    this.tabcontent = tabcontent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishCrushRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishCrushRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the new root; when attachToParent is true, the root is
    // added by addView and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_wish_crush_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishCrushRequestBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here past the return. For example, if close is missing, id holds
    // close, and the exception names it without tabcontent ever being searched.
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

      id = R.id.layout_tutorial_crush_requests;
      View layoutTutorialCrushRequests = ViewBindings.findChildViewById(rootView, id);
      if (layoutTutorialCrushRequests == null) {
        break missingId;
      }
      // Built as soon as the include is found, so a failure inside it is thrown before tabcontent
      // is looked up.
      LayoutTutorialDisclosedLikesBinding binding_layoutTutorialCrushRequests = LayoutTutorialDisclosedLikesBinding.bind(layoutTutorialCrushRequests);

      id = R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the root is of another class, even
      // when every lookup succeeded.
      return new FragmentWishCrushRequestBinding((RelativeLayout) rootView,
          activityMainCardStackView, back, close, binding_layoutTutorialCrushRequests,
          tabcontent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
