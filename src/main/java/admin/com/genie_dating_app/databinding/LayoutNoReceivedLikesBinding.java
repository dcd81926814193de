/*
 * Binds the layout_no_received_likes layout: a LinearLayout root with one required child, the
 * okay_btn_no_likes TextView. The inflate overloads build the tree and hand it to bind. bind
 * returns the binding when the child exists and otherwise throws an exception naming the missing
 * id.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutNoReceivedLikesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The okay control is held as a TextView, so listeners for it are attached to the TextView
   * itself.
   */
  @NonNull
  public final TextView okayBtnNoLikes;

  private LayoutNoReceivedLikesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView okayBtnNoLikes) {
    this.rootView = rootView;
    this.okayBtnNoLikes = okayBtnNoLikes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoReceivedLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoReceivedLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false applies its layout params only. Attaching
    // afterwards requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_no_received_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoReceivedLikesBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the id reaching the exception can only be okay_btn_no_likes.
    missingId: {
      id = R.id.okay_btn_no_likes;
      TextView okayBtnNoLikes = ViewBindings.findChildViewById(rootView, id);
      if (okayBtnNoLikes == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after the lookup. A root of another class therefore
      // throws ClassCastException rather than the missing-id exception.
      return new LayoutNoReceivedLikesBinding((LinearLayout) rootView, okayBtnNoLikes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
