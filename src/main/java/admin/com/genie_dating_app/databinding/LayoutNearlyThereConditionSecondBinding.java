/*
 * Binds the layout_nearly_there_condition_second layout: a LinearLayout root holding a circle
 * image, a text view, a dotted-line view and a separator. Its field set and lookup order match the
 * Top variant's binding, with the layout resource being the only difference. The inflate overloads
 * create the tree and pass it to bind. bind checks the four children in turn and throws an
 * exception naming the first absent id.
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

public final class LayoutNearlyThereConditionSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCircle;

  /**
   * This is the root LinearLayout itself under another name, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvCheck;

  /**
   * Declared as a plain View, like viewSeparator, so any view class with the view_dotted_lines id
   * is accepted.
   */
  @NonNull
  public final View viewDottedLines;

  @NonNull
  public final View viewSeparator;

  private LayoutNearlyThereConditionSecondBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCircle, @NonNull LinearLayout llParent, @NonNull TextView tvCheck,
      @NonNull View viewDottedLines, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.imgCircle = imgCircle;
    this.llParent = llParent;
    this.tvCheck = tvCheck;
    this.viewDottedLines = viewDottedLines;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNearlyThereConditionSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNearlyThereConditionSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent only supplies layout params during inflation. Adding the
    // view afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_nearly_there_condition_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNearlyThereConditionSecondBinding bind(@NonNull View rootView) {
    int id;
    // The order is img_circle, then the root cast, then tv_check, view_dotted_lines and
    // view_separator. If both dotted lines and separator are absent, id is R.id.view_dotted_lines
    // at the break and the separator is never searched.
    missingId: {
      id = R.id.img_circle;
      ImageView imgCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle == null) {
        break missingId;
      }

      // This cast needs no lookup because rootView is the layout root. It is the only step here
      // that throws ClassCastException instead of the missing-id exception.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.view_dotted_lines;
      View viewDottedLines = ViewBindings.findChildViewById(rootView, id);
      if (viewDottedLines == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new LayoutNearlyThereConditionSecondBinding((LinearLayout) rootView, imgCircle,
          llParent, tvCheck, viewDottedLines, viewSeparator);
    }
    // The numeric id left by the break becomes its resource name, giving a readable exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
