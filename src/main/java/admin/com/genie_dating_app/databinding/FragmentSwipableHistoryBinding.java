/*
 * Binds the fragment_swipable_history layout, whose RelativeLayout root holds a CardStackView, two
 * ImageViews and a FrameLayout. inflate builds the tree and passes it to bind, which checks
 * activity_main_card_stack_view, back, close and tabcontent in that order and throws at the first
 * missing id. These four ids match the plain views of FragmentSwipesBinding, but this layout has
 * no nested tutorial binding.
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

public final class FragmentSwipableHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardStackView activityMainCardStackView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout tabcontent;

  /**
   * Private, so the only instances are those bind builds once all four views are found.
   */
  private FragmentSwipableHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CardStackView activityMainCardStackView, @NonNull ImageView back,
      @NonNull ImageView close, @NonNull FrameLayout tabcontent) {
    this.rootView = rootView;
    this.activityMainCardStackView = activityMainCardStackView;
    this.back = back;
    this.close = close;
    this.tabcontent = tabcontent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwipableHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwipableHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even if attachToParent is true; addView below attaches it, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_swipable_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwipableHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activity_main_card_stack_view;
      // CardStackView comes from the cardstackview library; it is found and typed like any other
      // view, with no setup here.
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

      id = R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new FragmentSwipableHistoryBinding((RelativeLayout) rootView, activityMainCardStackView,
          back, close, tabcontent);
    }
    // Example: if close is missing, id holds R.id.close after two successful lookups, and
    // tabcontent is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
