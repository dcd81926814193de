/*
 * Binds the refer-a-friend alert layout, a CardView root with one ImageView and three TextViews,
 * to typed fields. The inflate overloads create the view tree and delegate to bind. bind resolves
 * the four children in declaration order and either returns a binding or throws, naming the first
 * id it could not find.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutReferFriendAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closeReferAlert;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvReferCode;

  @NonNull
  public final TextView tvShare;

  private LayoutReferFriendAlertBinding(@NonNull CardView rootView,
      @NonNull ImageView closeReferAlert, @NonNull TextView tvAmount, @NonNull TextView tvReferCode,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.closeReferAlert = closeReferAlert;
    this.tvAmount = tvAmount;
    this.tvReferCode = tvReferCode;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReferFriendAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReferFriendAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added to parent separately, so
    // parent must be non-null whenever the flag is true.
    View root = inflater.inflate(R.layout.layout_refer_friend_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReferFriendAlertBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.close_refer_alert;
      ImageView closeReferAlert = ViewBindings.findChildViewById(rootView, id);
      if (closeReferAlert == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_refer_code;
      TextView tvReferCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferCode == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a CardView; any other type throws
      // ClassCastException even when all four children exist.
      return new LayoutReferFriendAlertBinding((CardView) rootView, closeReferAlert, tvAmount,
          tvReferCode, tvShare);
    }
    // id still holds the last id tried. For example, when close_refer_alert and tv_amount were
    // found but tv_refer_code was not, id is R.id.tv_refer_code, so its resource name is what the
    // message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
