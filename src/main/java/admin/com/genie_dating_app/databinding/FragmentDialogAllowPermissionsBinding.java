/*
 * Binds the fragment_dialog_allow_permissions layout, whose LinearLayout root holds a single
 * required TextView, tvOkay. The inflate overloads inflate the layout and hand the root to bind,
 * which looks up that one child and wraps it together with the root.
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

public final class FragmentDialogAllowPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOkay;

  private FragmentDialogAllowPermissionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOkay) {
    this.rootView = rootView;
    this.tvOkay = tvOkay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAllowPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAllowPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the layout root. A true attachToParent then adds it by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_allow_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAllowPermissionsBinding bind(@NonNull View rootView) {
    // With only one view to resolve, the check throws inline instead of using a labeled block. The
    // message reports the exact resource name, tv_okay_, including its trailing underscore.
    int id = R.id.tv_okay_;
    TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
    if (tvOkay == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the root to be a LinearLayout; any other root type throws ClassCastException
    // here.
    return new FragmentDialogAllowPermissionsBinding((LinearLayout) rootView, tvOkay);
  }
}
