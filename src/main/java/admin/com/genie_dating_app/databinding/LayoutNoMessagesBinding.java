/*
 * Binds the layout_no_messages layout, whose only exposed view is its LinearLayout root. bind
 * therefore performs no child lookups and can fail only on a null or wrongly typed root.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutNoMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llNoMessages;

  private LayoutNoMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoMessages) {
    this.rootView = rootView;
    this.llNoMessages = llNoMessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach is false. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_no_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoMessagesBinding bind(@NonNull View rootView) {
    // No child lookup would fail on a null root, and casting null does not throw, so this explicit
    // check is what keeps rootView from being stored as null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout llNoMessages = (LinearLayout) rootView;

    return new LayoutNoMessagesBinding((LinearLayout) rootView, llNoMessages);
  }
}
