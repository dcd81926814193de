/*
 * Binds the sort_by_bottomsheet layout: a RelativeLayout root with cancel and done text views, a
 * close image and two checkboxes, firstSeen and lastSeen. The inflate overloads create the tree
 * and call bind, which can also be given an existing tree. Binding resolves all five children
 * before the object exists, so each field is set on every instance. A layout missing any of them
 * fails with that view's resource name. This class only holds the references; the checkboxes'
 * checked state and any click handling are left to the code that uses the binding.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SortByBottomsheetBinding implements ViewBinding {
  /**
   * The RelativeLayout root returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView done;

  /**
   * firstSeen and lastSeen are separate CheckBox references. Nothing in this class links their
   * checked states.
   */
  @NonNull
  public final CheckBox firstSeen;

  @NonNull
  public final CheckBox lastSeen;

  /**
   * Reached only from bind, after all five lookups have succeeded. The arguments follow the same
   * order as the lookups.
   */
  private SortByBottomsheetBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView close, @NonNull TextView done, @NonNull CheckBox firstSeen,
      @NonNull CheckBox lastSeen) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.done = done;
    this.firstSeen = firstSeen;
    this.lastSeen = lastSeen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortByBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortByBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root itself because attachToRoot is false. A given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.sort_by_bottomsheet, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortByBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The search stops at the first missing view. If done is missing, id is R.id.done, cancel and
    // close are discarded, and the two checkboxes are never looked up.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.firstSeen;
      CheckBox firstSeen = ViewBindings.findChildViewById(rootView, id);
      if (firstSeen == null) {
        break missingId;
      }

      id = R.id.lastSeen;
      CheckBox lastSeen = ViewBindings.findChildViewById(rootView, id);
      if (lastSeen == null) {
        break missingId;
      }

      // The root element must be a RelativeLayout, or this cast throws ClassCastException.
      return new SortByBottomsheetBinding((RelativeLayout) rootView, cancel, close, done, firstSeen,
          lastSeen);
    }
    // The exception text gives the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
