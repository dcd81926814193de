/*
 * Binds the users_in_history layout, a LinearLayout root with two TextViews for a history time and
 * a users count. inflate inflates detached, optionally adds the root to parent, then calls bind.
 * bind looks both texts up by id and throws a NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UsersInHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyTime;

  @NonNull
  public final TextView usersCount;

  private UsersInHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView historyTime,
      @NonNull TextView usersCount) {
    this.rootView = rootView;
    this.historyTime = historyTime;
    this.usersCount = usersCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsersInHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsersInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the LinearLayout itself. Attaching with
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.users_in_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsersInHistoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.history_time;
      TextView historyTime = ViewBindings.findChildViewById(rootView, id);
      if (historyTime == null) {
        break missingId;
      }

      id = R.id.users_count;
      TextView usersCount = ViewBindings.findChildViewById(rootView, id);
      if (usersCount == null) {
        // If history_time was found but users_count was not, id is R.id.users_count here and the
        // exception names it.
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a wrong root type shows up
      // as ClassCastException rather than a missing-view error.
      return new UsersInHistoryBinding((LinearLayout) rootView, historyTime, usersCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
