/*
 * Binds the kismet live bottom sheet layout, a RelativeLayout root holding a RecyclerView of
 * history thumbnails, a no-users RelativeLayout and three text views. The inflate overloads build
 * the tree and bind it. bind resolves the five children in declaration order, recording each id
 * before its lookup so that a failure can report which view was absent. The binding only holds
 * references; it sets no adapter, text or visibility, which callers do through the public fields.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutKismetLiveBottomsheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recHistoryThumbnails;

  @NonNull
  public final RelativeLayout rlNoUsers;

  @NonNull
  public final TextView tvNoHistory1;

  @NonNull
  public final TextView tvNoHistory2;

  @NonNull
  public final TextView tvTitle;

  /**
   * All five children and the root are stored as given and never reassigned, so a binding stays
   * tied to one inflated tree.
   */
  private LayoutKismetLiveBottomsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recHistoryThumbnails, @NonNull RelativeLayout rlNoUsers,
      @NonNull TextView tvNoHistory1, @NonNull TextView tvNoHistory2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recHistoryThumbnails = recHistoryThumbnails;
    this.rlNoUsers = rlNoUsers;
    this.tvNoHistory1 = tvNoHistory1;
    this.tvNoHistory2 = tvNoHistory2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKismetLiveBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a free-standing tree: it passes a null parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKismetLiveBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_kismet_live_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKismetLiveBottomsheetBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Checked first, so a layout missing both this RecyclerView and a text view reports only the
      // rec_history_thumbnails id.
      id = R.id.rec_history_thumbnails;
      RecyclerView recHistoryThumbnails = ViewBindings.findChildViewById(rootView, id);
      if (recHistoryThumbnails == null) {
        break missingId;
      }

      id = R.id.rl_no_users;
      RelativeLayout rlNoUsers = ViewBindings.findChildViewById(rootView, id);
      if (rlNoUsers == null) {
        break missingId;
      }

      id = R.id.tv_no_history1;
      TextView tvNoHistory1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHistory1 == null) {
        break missingId;
      }

      id = R.id.tv_no_history2;
      TextView tvNoHistory2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHistory2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutKismetLiveBottomsheetBinding((RelativeLayout) rootView, recHistoryThumbnails,
          rlNoUsers, tvNoHistory1, tvNoHistory2, tvTitle);
    }
    // Uses the resources of the root's context to turn id into a name, one ending in id/tv_title
    // when the title is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
