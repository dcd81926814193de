/*
 * Binds layout_wish_tutorial, rooted in a ScrollView, to a holder for a close ImageView, an
 * explainer LinearLayout and an acknowledgement TextView. bind resolves the three children in
 * order and builds the holder only when all are found. Both inflate overloads reach bind after
 * inflating and optionally attaching the view.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWishTutorialBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final LinearLayout llAppExplainer;

  @NonNull
  public final TextView tvOkay;

  private LayoutWishTutorialBinding(@NonNull ScrollView rootView, @NonNull ImageView imgCross,
      @NonNull LinearLayout llAppExplainer, @NonNull TextView tvOkay) {
    this.rootView = rootView;
    this.imgCross = imgCross;
    this.llAppExplainer = llAppExplainer;
    this.tvOkay = tvOkay;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWishTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWishTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done by addView just below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_wish_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWishTutorialBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Order is img_cross, ll_app_explainer, tv_okay, and id is reassigned before each search so
      // a failure reports the right one.
      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.ll_app_explainer;
      // The explainer container is found by id as a child, unlike the root, which is passed in and
      // cast below.
      LinearLayout llAppExplainer = ViewBindings.findChildViewById(rootView, id);
      if (llAppExplainer == null) {
        break missingId;
      }

      // For example, if img_cross and ll_app_explainer are found but tv_okay is not, the block is
      // left with id equal to R.id.tv_okay, which the error then names.
      id = R.id.tv_okay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      // The root must be a ScrollView; otherwise the cast throws ClassCastException.
      return new LayoutWishTutorialBinding((ScrollView) rootView, imgCross, llAppExplainer, tvOkay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
