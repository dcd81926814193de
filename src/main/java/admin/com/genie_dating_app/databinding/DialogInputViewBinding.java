/*
 * Binds the dialog_input_view layout, a LinearLayout root with an EditText for a user name and an
 * image view. Both inflate overloads inflate without attaching, optionally add the root to the
 * parent, then call bind. bind looks up et_user_name and then iv_head. The first one absent ends
 * binding with a NullPointerException naming its ID.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivHead;

  /**
   * Private; only bind constructs it, after both lookups pass.
   */
  private DialogInputViewBinding(@NonNull LinearLayout rootView, @NonNull EditText etUserName,
      @NonNull ImageView ivHead) {
    this.rootView = rootView;
    this.etUserName = etUserName;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind gets the layout's root; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputViewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // id is updated before each lookup; if et_user_name resolves but iv_head does not, the message
    // names iv_head.
    missingId: {
      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogInputViewBinding((LinearLayout) rootView, etUserName, ivHead);
    }
    // Runs only after a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
