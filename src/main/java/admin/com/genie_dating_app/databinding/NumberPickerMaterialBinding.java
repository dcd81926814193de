/*
 * Binds the number_picker_material layout, whose top view is itself an EditText. No child lookup
 * is done, and both the root and npNumberpickerInput refer to that one view.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class NumberPickerMaterialBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText npNumberpickerInput;

  private NumberPickerMaterialBinding(@NonNull EditText rootView,
      @NonNull EditText npNumberpickerInput) {
    this.rootView = rootView;
    this.npNumberpickerInput = npNumberpickerInput;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.number_picker_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerMaterialBinding bind(@NonNull View rootView) {
    // A null rootView is rejected with a NullPointerException whose message is the parameter name,
    // before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both locals cast the same rootView, so a root that is not an EditText throws
    // ClassCastException. Otherwise getRoot() and npNumberpickerInput return the identical object.
    EditText replacement10 = (EditText) rootView;
    EditText replacement01 = (EditText) rootView;

    return new NumberPickerMaterialBinding(replacement01, replacement10);
  }
}
