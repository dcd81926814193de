/*
 * Gives typed access to the views of the height_dialog_view layout: a CardView root holding two
 * NumberPickers with their TextViews, two LinearLayouts and a TextView named done. inflate builds
 * the layout and passes its root to bind, and bind can also be called on a tree inflated
 * elsewhere. An instance exists only after bind has found all seven child views, and its public
 * final fields keep those views for the instance's life.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeightDialogViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout datePickerMasterLL;

  @NonNull
  public final TextView done;

  @NonNull
  public final NumberPicker feetPicker;

  @NonNull
  public final TextView feetTextview;

  @NonNull
  public final NumberPicker inchPicker;

  @NonNull
  public final TextView inchTextview;

  @NonNull
  public final LinearLayout pickerView;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private HeightDialogViewBinding(@NonNull CardView rootView,
      @NonNull LinearLayout datePickerMasterLL, @NonNull TextView done,
      @NonNull NumberPicker feetPicker, @NonNull TextView feetTextview,
      @NonNull NumberPicker inchPicker, @NonNull TextView inchTextview,
      @NonNull LinearLayout pickerView) {
    this.rootView = rootView;
    this.datePickerMasterLL = datePickerMasterLL;
    this.done = done;
    this.feetPicker = feetPicker;
    this.feetTextview = feetTextview;
    this.inchPicker = inchPicker;
    this.inchTextview = inchTextview;
    this.pickerView = pickerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeightDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeightDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the inflated root itself rather than parent; a
    // given parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.height_dialog_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeightDialogViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup, so when a view is absent and control breaks out of the
      // block, id still names it; only the first absent view, in this order, is reported.
      id = R.id.datePickerMasterLL;
      LinearLayout datePickerMasterLL = ViewBindings.findChildViewById(rootView, id);
      if (datePickerMasterLL == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.feet_picker;
      NumberPicker feetPicker = ViewBindings.findChildViewById(rootView, id);
      if (feetPicker == null) {
        break missingId;
      }

      id = R.id.feet_textview;
      TextView feetTextview = ViewBindings.findChildViewById(rootView, id);
      if (feetTextview == null) {
        break missingId;
      }

      id = R.id.inch_picker;
      NumberPicker inchPicker = ViewBindings.findChildViewById(rootView, id);
      if (inchPicker == null) {
        break missingId;
      }

      id = R.id.inch_textview;
      TextView inchTextview = ViewBindings.findChildViewById(rootView, id);
      if (inchTextview == null) {
        break missingId;
      }

      id = R.id.picker_view;
      LinearLayout pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a CardView.
      return new HeightDialogViewBinding((CardView) rootView, datePickerMasterLL, done,
          feetPicker, feetTextview, inchPicker, inchTextview, pickerView);
    }
    // Resolves the numeric id to its full name, e.g. admin.com.genie_dating_app:id/feet_picker,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
