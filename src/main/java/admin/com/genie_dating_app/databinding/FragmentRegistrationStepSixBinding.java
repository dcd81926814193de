/*
 * Gives typed access to the views of the fragment_registration_step_six layout, whose root is a
 * RelativeLayout. Both inflate overloads build the tree and hand its root to bind. bind looks up
 * continue_without_opinions, ll_cover and tv_next below the root in that order and throws on the
 * first one absent. getRoot() returns the root bind received.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRegistrationStepSixBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView continueWithoutOpinions;

  @NonNull
  public final LinearLayout llCover;

  @NonNull
  public final TextView tvNext;

  /**
   * Private, so instances exist only once bind has found all three views.
   */
  private FragmentRegistrationStepSixBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView continueWithoutOpinions, @NonNull LinearLayout llCover,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.continueWithoutOpinions = continueWithoutOpinions;
    this.llCover = llCover;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationStepSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationStepSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params while false keeps the root detached; the next lines
    // attach it by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registration_step_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationStepSixBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // id is set before each lookup, so after a break it names the failing view: with
    // continue_without_opinions found but ll_cover absent, the error names ll_cover and tv_next is
    // skipped.
    missingId: {
      id = R.id.continue_without_opinions;
      TextView continueWithoutOpinions = ViewBindings.findChildViewById(rootView, id);
      if (continueWithoutOpinions == null) {
        break missingId;
      }

      id = R.id.ll_cover;
      LinearLayout llCover = ViewBindings.findChildViewById(rootView, id);
      if (llCover == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentRegistrationStepSixBinding((RelativeLayout) rootView,
          continueWithoutOpinions, llCover, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
