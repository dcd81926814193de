/*
 * Gives typed access to the crush request alert layout, whose LinearLayout root holds a
 * RelativeLayout container and a message text. Inflation and views built elsewhere both go through
 * bind, which checks the two children in order and throws on the first one missing. The root is
 * reachable privately through getRoot and publicly as parent.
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

public final class LayoutCrushRequestAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, unrelated to the parent argument that inflate receives.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RelativeLayout rlCrushNewRequest;

  @NonNull
  public final TextView tvCrushAlertMessage;

  private LayoutCrushRequestAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parent, @NonNull RelativeLayout rlCrushNewRequest,
      @NonNull TextView tvCrushAlertMessage) {
    this.rootView = rootView;
    this.parent = parent;
    this.rlCrushNewRequest = rlCrushNewRequest;
    this.tvCrushAlertMessage = tvCrushAlertMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCrushRequestAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCrushRequestAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, addView below attaches the view and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_crush_request_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to LinearLayout before any lookup, so a root of another type throws
   * ClassCastException ahead of the missing-ID check. The same object then fills both rootView and
   * parent.
   */
  @NonNull
  public static LayoutCrushRequestAlertBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    LinearLayout parent = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.rl_crush_new_request;
      RelativeLayout rlCrushNewRequest = ViewBindings.findChildViewById(rootView, id);
      if (rlCrushNewRequest == null) {
        break missingId;
      }

      id = R.id.tv_crush_alert_message;
      TextView tvCrushAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCrushAlertMessage == null) {
        break missingId;
      }

      return new LayoutCrushRequestAlertBinding((LinearLayout) rootView, parent, rlCrushNewRequest,
          tvCrushAlertMessage);
    }
    // The message is built from the resource name of the last ID tried, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
