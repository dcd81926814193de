/*
 * Binds the layout_message_tips_category layout: a LinearLayout root holding a RecyclerView and a
 * TextView, each exposed as a final field. The inflate overloads build the tree and hand it to
 * bind. bind checks that both children are present before it constructs the object, and throws an
 * exception naming the first absent id otherwise.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMessageTipsCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view: this is the root LinearLayout itself, assigned by a cast in bind without any
   * lookup.
   */
  @NonNull
  public final LinearLayout RLParent;

  @NonNull
  public final RecyclerView childRl;

  @NonNull
  public final TextView selectedTv;

  private LayoutMessageTipsCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout RLParent, @NonNull RecyclerView childRl,
      @NonNull TextView selectedTv) {
    this.rootView = rootView;
    this.RLParent = RLParent;
    this.childRl = childRl;
    this.selectedTv = selectedTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageTipsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageTipsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attach is false here. The manual addView
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_message_tips_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageTipsCategoryBinding bind(@NonNull View rootView) {
    int id;
    // child_rl is checked before selected_tv, so when both are absent the message names child_rl
    // and the second lookup never runs.
    missingId: {
      LinearLayout RLParent = (LinearLayout) rootView;

      id = R.id.child_rl;
      RecyclerView childRl = ViewBindings.findChildViewById(rootView, id);
      if (childRl == null) {
        break missingId;
      }

      id = R.id.selected_tv;
      TextView selectedTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedTv == null) {
        break missingId;
      }

      return new LayoutMessageTipsCategoryBinding((LinearLayout) rootView, RLParent, childRl,
          selectedTv);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. The
    // local String shares the label's name without clashing, because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
