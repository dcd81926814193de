/*
 * Binds the layout_no_crush_users layout, a LinearLayout root whose only required child is the
 * okay_btn_no_crush TextView. The inflate overloads build the view tree and pass it to bind. bind
 * returns a binding when that child is found and otherwise throws an exception naming its id.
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

public final class LayoutNoCrushUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The okay control is a TextView rather than a Button, so click handling is set on the TextView
   * itself.
   */
  @NonNull
  public final TextView okayBtnNoCrush;

  private LayoutNoCrushUsersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView okayBtnNoCrush) {
    this.rootView = rootView;
    this.okayBtnNoCrush = okayBtnNoCrush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoCrushUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoCrushUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params while attach stays false. The manual addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_no_crush_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoCrushUsersBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so a failure here can only report okay_btn_no_crush.
    missingId: {
      id = R.id.okay_btn_no_crush;
      TextView okayBtnNoCrush = ViewBindings.findChildViewById(rootView, id);
      if (okayBtnNoCrush == null) {
        break missingId;
      }

      // The root is cast after the lookup succeeds. A root that is not a LinearLayout throws
      // ClassCastException instead of the missing-id exception.
      return new LayoutNoCrushUsersBinding((LinearLayout) rootView, okayBtnNoCrush);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
