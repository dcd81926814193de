/*
 * Wraps the enter_email layout, a ScrollView holding two EditText fields and two TextViews, and
 * exposes them as public final fields. inflate builds the tree and hands its root to bind, which
 * resolves the four ids in order. bind returns a binding with no null field, or throws a
 * NullPointerException naming the first missing id.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EnterEmailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText editTextConfirmEmail;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvSkipEmail;

  /**
   * Private, so instances come only from bind once all four views are found.
   */
  private EnterEmailBinding(@NonNull ScrollView rootView, @NonNull EditText editTextConfirmEmail,
      @NonNull EditText editTextEmail, @NonNull TextView tvDone, @NonNull TextView tvSkipEmail) {
    this.rootView = rootView;
    this.editTextConfirmEmail = editTextConfirmEmail;
    this.editTextEmail = editTextEmail;
    this.tvDone = tvDone;
    this.tvSkipEmail = tvSkipEmail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the ScrollView rather than the parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.enter_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The confirm field is checked first. If only edit_text_email were missing, the message would
    // name it, but if both fields were missing it would name edit_text_confirm_email.
    missingId: {
      id = R.id.edit_text_confirm_email;
      EditText editTextConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextConfirmEmail == null) {
        break missingId;
      }

      id = R.id.edit_text_email;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_skip_email;
      TextView tvSkipEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipEmail == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ScrollView.
      return new EnterEmailBinding((ScrollView) rootView, editTextConfirmEmail, editTextEmail,
          tvDone, tvSkipEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
