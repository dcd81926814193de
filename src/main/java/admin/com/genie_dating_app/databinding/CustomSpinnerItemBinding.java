/*
 * Wraps the custom_spinner_item layout, whose root is itself the single TextView, so binding needs
 * no child lookup. Both inflate overloads end in bind, which checks the view for null and casts
 * it.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CustomSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerTextview;

  private CustomSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView spinnerTextview) {
    this.rootView = rootView;
    this.spinnerTextview = spinnerTextview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is the text view itself; a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.custom_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerItemBinding bind(@NonNull View rootView) {
    // Explicit check, since there is no ID lookup that could fail and report a name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the bound view, so a root of any other type throws ClassCastException.
    TextView spinnerTextview = (TextView) rootView;

    // rootView and spinnerTextview are the same object.
    return new CustomSpinnerItemBinding((TextView) rootView, spinnerTextview);
  }
}
