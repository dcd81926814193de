/*
 * Binds the layout_nearly_there_condition_last layout, whose LinearLayout root holds a circle
 * image, a text view and a separator. The inflate overloads create the view tree and hand it to
 * bind. bind resolves the three children by id and exposes the root under a second name. It throws
 * an exception naming the first id that cannot be found.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutNearlyThereConditionLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCircle;

  /**
   * This is the root LinearLayout itself, not a child, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvCheck;

  /**
   * Declared as a plain View, so any view class carrying the view_separator id satisfies the
   * lookup.
   */
  @NonNull
  public final View viewSeparator;

  private LayoutNearlyThereConditionLastBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCircle, @NonNull LinearLayout llParent, @NonNull TextView tvCheck,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.imgCircle = imgCircle;
    this.llParent = llParent;
    this.tvCheck = tvCheck;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNearlyThereConditionLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNearlyThereConditionLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params. The
    // explicit addView afterwards needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_nearly_there_condition_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNearlyThereConditionLastBinding bind(@NonNull View rootView) {
    int id;
    // img_circle is looked up before the root is cast to llParent. A missing image therefore fails
    // with the missing-id exception before any cast is tried.
    missingId: {
      id = R.id.img_circle;
      ImageView imgCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle == null) {
        break missingId;
      }

      // This cast needs no null check because rootView is the root of the layout itself. It throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      // As the last lookup, view_separator is reported only when img_circle and tv_check were both
      // found.
      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new LayoutNearlyThereConditionLastBinding((LinearLayout) rootView, imgCircle, llParent,
          tvCheck, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
