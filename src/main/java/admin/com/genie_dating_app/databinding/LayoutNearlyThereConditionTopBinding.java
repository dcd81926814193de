/*
 * Binds the layout_nearly_there_condition_top layout: a LinearLayout root with a circle image, a
 * text view, a dotted-line view and a separator, all exposed as final fields. Its structure and id
 * names match the Second variant's binding, with only the layout resource differing. inflate
 * creates the tree and delegates to bind. bind resolves the children by id and throws an exception
 * naming the first one it cannot find.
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

public final class LayoutNearlyThereConditionTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCircle;

  /**
   * This refers to the root LinearLayout itself rather than to a child, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final View viewDottedLines;

  /**
   * Declared as View, so the lookup succeeds for any view class tagged with view_separator.
   */
  @NonNull
  public final View viewSeparator;

  private LayoutNearlyThereConditionTopBinding(@NonNull LinearLayout rootView,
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
  public static LayoutNearlyThereConditionTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNearlyThereConditionTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without the view being attached during inflation. When
    // attachToParent is true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_nearly_there_condition_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNearlyThereConditionTopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order img_circle, tv_check, view_dotted_lines, view_separator, with id
    // overwritten before each. A break therefore reports the earliest absent view; for example, if
    // only tv_check is missing, the message names tv_check.
    missingId: {
      id = R.id.img_circle;
      ImageView imgCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle == null) {
        break missingId;
      }

      // This cast needs no null check because it is the root itself. A non-LinearLayout root
      // throws ClassCastException here rather than reaching the missing-id path.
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

      return new LayoutNearlyThereConditionTopBinding((LinearLayout) rootView, imgCircle, llParent,
          tvCheck, viewDottedLines, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
