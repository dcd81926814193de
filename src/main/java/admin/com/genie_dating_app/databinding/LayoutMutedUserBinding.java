/*
 * Binds the layout_muted_user layout: a RelativeLayout root holding a SwitchButton, a
 * CircleImageView and a TextView. The inflate overloads build the view tree and pass it to bind.
 * bind looks up the three children in a fixed order and returns a binding only when all of them
 * are present; otherwise it throws an exception naming the first id that was missing.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutMutedUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final CircleImageView userImageview;

  @NonNull
  public final TextView userName;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private LayoutMutedUserBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchButton switchBtn, @NonNull CircleImageView userImageview,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.switchBtn = switchBtn;
    this.userImageview = userImageview;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMutedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMutedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still applies parent's layout params.
    // Attaching is done separately, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_muted_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMutedUserBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order switch_btn, user_imageview, userName. If only userName is
    // missing, the first two succeed and id is left as R.id.userName at the break.
    missingId: {
      id = R.id.switch_btn;
      SwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.user_imageview;
      CircleImageView userImageview = ViewBindings.findChildViewById(rootView, id);
      if (userImageview == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a RelativeLayout
      // therefore fails with ClassCastException rather than through the missing-id path.
      return new LayoutMutedUserBinding((RelativeLayout) rootView, switchBtn, userImageview,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
