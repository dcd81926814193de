/*
 * Binds a star-sign row layout whose RelativeLayout root holds a label and a tick image. The root
 * is taken by a cast rather than found by ID, then two child lookups follow; a missing child stops
 * binding with a NullPointerException naming it.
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

public final class LayoutStarSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns both from the one root view.
   */
  @NonNull
  public final RelativeLayout RLParent;

  @NonNull
  public final TextView selectedTv;

  @NonNull
  public final ImageView tickImage;

  private LayoutStarSignBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RLParent, @NonNull TextView selectedTv,
      @NonNull ImageView tickImage) {
    this.rootView = rootView;
    this.RLParent = RLParent;
    this.selectedTv = selectedTv;
    this.tickImage = tickImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStarSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStarSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachment, when asked for, is done by the
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_star_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStarSignBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException at once. The root has no ID check, because it is the view passed in.
      RelativeLayout RLParent = (RelativeLayout) rootView;
      id = R.id.selected_tv;
      TextView selectedTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedTv == null) {
        break missingId;
      }

      id = R.id.tick_image;
      ImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      // The second cast repeats the first on the same object, so rootView and RLParent both hold
      // that object.
      return new LayoutStarSignBinding((RelativeLayout) rootView, RLParent, selectedTv, tickImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
