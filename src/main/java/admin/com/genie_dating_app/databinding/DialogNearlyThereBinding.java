/*
 * Binds the dialog_nearly_there layout, a RelativeLayout root with a close image and an okay text
 * view. The okay view uses the tv_okay ID, the same one DeleteProfileAlertBinding looks up. Both
 * inflate overloads inflate without attaching, add the root to a parent when asked, then call
 * bind. bind resolves close and then tv_okay, throwing a NullPointerException with the name of the
 * first absent one.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogNearlyThereBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tvOkay;

  /**
   * Private, so instances exist only after bind has found both children.
   */
  private DialogNearlyThereBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull TextView tvOkay) {
    this.rootView = rootView;
    this.close = close;
    this.tvOkay = tvOkay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNearlyThereBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNearlyThereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so bind receives the layout's root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_nearly_there, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNearlyThereBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // A break leaves id on the lookup that failed: close if it is absent, otherwise tv_okay.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tv_okay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout for this cast to succeed.
      return new DialogNearlyThereBinding((RelativeLayout) rootView, close, tvOkay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
