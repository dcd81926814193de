package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuyakaido.android.cardstackview.CardStackView;

public final class FragmentWishTopTenUsersFullscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardStackView activityMainCardStackView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imgCloseTutorial;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final RelativeLayout rlTutorial;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TextView tvBlurMessage;

  /**
   * Only bind calls this, after every view has been found, so each public field is non-null for
   * the binding's lifetime.
   */
  private FragmentWishTopTenUsersFullscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull CardStackView activityMainCardStackView, @NonNull ImageView back,
      @NonNull ImageView close, @NonNull ImageView imgCloseTutorial, @NonNull LinearLayout llMessage,
      @NonNull RelativeLayout rlTutorial, @NonNull FrameLayout tabcontent,
      @NonNull TextView tvBlurMessage) {
    this.rootView = rootView;
    this.activityMainCardStackView = activityMainCardStackView;
    this.back = back;
    this.close = close;
    this.imgCloseTutorial = imgCloseTutorial;
    this.llMessage = llMessage;
    this.rlTutorial = rlTutorial;
    this.tabcontent = tabcontent;
    this.tvBlurMessage = tvBlurMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishTopTenUsersFullscreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Omits the parent, so the root's XML layout params are not generated and the view must be
    // attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishTopTenUsersFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent but never attaches. The optional add below keeps the returned
    // root the layout's own RelativeLayout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_wish_top_ten_users_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishTopTenUsersFullscreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The CardStackView is looked up first. A layout lacking both it and tabcontent reports only
      // activity_main_card_stack_view, since the break skips every later lookup.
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

      id = R.id.img_close_tutorial;
      ImageView imgCloseTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseTutorial == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      // rlTutorial is itself a RelativeLayout nested inside the root and is resolved like any
      // other child by its id.
      id = R.id.rl_tutorial;
      RelativeLayout rlTutorial = ViewBindings.findChildViewById(rootView, id);
      if (rlTutorial == null) {
        break missingId;
      }

      id = R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = R.id.tv_blur_message;
      TextView tvBlurMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBlurMessage == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top element is a RelativeLayout; otherwise a
      // ClassCastException escapes from bind.
      return new FragmentWishTopTenUsersFullscreenBinding((RelativeLayout) rootView,
          activityMainCardStackView, back, close, imgCloseTutorial, llMessage, rlTutorial, tabcontent,
          tvBlurMessage);
    }
    // Reached only through a break, so id holds the identifier of the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
