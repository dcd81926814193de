/*
 * Binds layout_autocomplete, whose root is a single TextView exposed both as the root and as
 * spinnerTextview. bind does no child search: it checks for null, casts the root and wraps it.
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

public final class LayoutAutocompleteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same TextView as rootView, so a change made through either reference affects one view.
   */
  @NonNull
  public final TextView spinnerTextview;

  private LayoutAutocompleteBinding(@NonNull TextView rootView,
      @NonNull TextView spinnerTextview) {
    this.rootView = rootView;
    this.spinnerTextview = spinnerTextview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAutocompleteBinding bind(@NonNull View rootView) {
    // Rejects a null rootView with its parameter name, since casting null would otherwise succeed
    // and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the inflated root is any other view type.
    TextView spinnerTextview = (TextView) rootView;

    return new LayoutAutocompleteBinding((TextView) rootView, spinnerTextview);
  }
}
