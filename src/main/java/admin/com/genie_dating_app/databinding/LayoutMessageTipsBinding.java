/*
 * Holds direct references to the views of the layout_message_tips layout so callers can reach them
 * without looking each one up. inflate builds the view tree and passes it to bind. bind finds each
 * required child by id, then either returns a filled binding or throws an exception naming the
 * first id it could not find.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMessageTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, cast to RelativeLayout, so the layout root is reachable
   * under this name as well.
   */
  @NonNull
  public final RelativeLayout RLParent;

  @NonNull
  public final ImageView imgNew;

  @NonNull
  public final TextView selectedTv;

  private LayoutMessageTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RLParent, @NonNull ImageView imgNew, @NonNull TextView selectedTv) {
    this.rootView = rootView;
    this.RLParent = RLParent;
    this.imgNew = imgNew;
    this.selectedTv = selectedTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view. The view is then added by hand only when asked, so parent must not
    // be null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.layout_message_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before it searches, so a break out of this labeled block leaves id
    // holding the view that was not found. For example, if img_new exists but selected_tv does
    // not, id is R.id.selected_tv when the exception is built.
    missingId: {
      RelativeLayout RLParent = (RelativeLayout) rootView;

      id = R.id.img_new;
      ImageView imgNew = ViewBindings.findChildViewById(rootView, id);
      if (imgNew == null) {
        break missingId;
      }

      id = R.id.selected_tv;
      TextView selectedTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedTv == null) {
        break missingId;
      }

      return new LayoutMessageTipsBinding((RelativeLayout) rootView, RLParent, imgNew, selectedTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
