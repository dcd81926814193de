/*
 * Wraps the alert_random_profile_disclose layout, whose root is a CardView holding one required
 * ImageView under close_alert. The inflate methods build the tree and pass it to bind, which finds
 * that view and constructs the binding, or throws naming close_alert when it is absent.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertRandomProfileDiscloseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closeAlert;

  private AlertRandomProfileDiscloseBinding(@NonNull CardView rootView,
      @NonNull ImageView closeAlert) {
    this.rootView = rootView;
    this.closeAlert = closeAlert;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertRandomProfileDiscloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertRandomProfileDiscloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; attaching happens only when attachToParent is true, and
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_random_profile_disclose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertRandomProfileDiscloseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_alert;
      ImageView closeAlert = ViewBindings.findChildViewById(rootView, id);
      if (closeAlert == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; any other root type throws ClassCastException
      // here, after the lookup has already succeeded.
      return new AlertRandomProfileDiscloseBinding((CardView) rootView, closeAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
