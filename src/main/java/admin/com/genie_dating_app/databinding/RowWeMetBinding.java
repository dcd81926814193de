/*
 * Gives typed access to the views of the row_we_met layout, whose root is a LinearLayout. inflate
 * inflates the layout and passes its root to bind, which finds the radio button and the text view
 * by ID. bind throws a NullPointerException naming the first ID it can't find. rowParent is not
 * looked up: it is the root view itself, cast to LinearLayout.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowWeMetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbOption;

  @NonNull
  public final LinearLayout rowParent;

  @NonNull
  public final TextView txtOption;

  /**
   * rootView and rowParent receive the same object, so getRoot and rowParent refer to one view.
   */
  private RowWeMetBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbOption,
      @NonNull LinearLayout rowParent, @NonNull TextView txtOption) {
    this.rootView = rootView;
    this.rbOption = rbOption;
    this.rowParent = rowParent;
    this.txtOption = txtOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWeMetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWeMetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, parent must be
    // non-null for the add below.
    View root = inflater.inflate(R.layout.row_we_met, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWeMetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rb_option;
      RadioButton rbOption = ViewBindings.findChildViewById(rootView, id);
      if (rbOption == null) {
        break missingId;
      }

      // The ID row_parent belongs to the root, and findChildViewById searches only children, so
      // the root is cast directly; a root that is not a LinearLayout throws ClassCastException
      // here, before txt_option is checked.
      LinearLayout rowParent = (LinearLayout) rootView;

      id = R.id.txt_option;
      TextView txtOption = ViewBindings.findChildViewById(rootView, id);
      if (txtOption == null) {
        break missingId;
      }

      return new RowWeMetBinding((LinearLayout) rootView, rbOption, rowParent, txtOption);
    }
    // id holds rb_option or txt_option, whichever lookup failed, and its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
