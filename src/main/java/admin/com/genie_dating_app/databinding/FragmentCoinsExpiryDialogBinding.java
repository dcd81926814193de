/*
 * Binds the fragment_coins_expiry_dialog layout, whose root is a CardView, to two TextView fields.
 * inflate inflates the layout without attaching it, optionally adds it to parent, and passes it to
 * bind. bind looks up both ids in order and throws if either is absent.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Final with a private constructor, so every instance comes from bind with both views present.
 */
public final class FragmentCoinsExpiryDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCoinsExpiryMsg;

  @NonNull
  public final TextView tvOkay;

  private FragmentCoinsExpiryDialogBinding(@NonNull CardView rootView,
      @NonNull TextView tvCoinsExpiryMsg, @NonNull TextView tvOkay) {
    this.rootView = rootView;
    this.tvCoinsExpiryMsg = tvCoinsExpiryMsg;
    this.tvOkay = tvOkay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoinsExpiryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoinsExpiryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the CardView root itself. Attaching happens on the next lines,
    // which need parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coins_expiry_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoinsExpiryDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if both views are missing only tv_coins_expiry_msg is named in the
      // exception.
      id = R.id.tv_coins_expiry_msg;
      TextView tvCoinsExpiryMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsExpiryMsg == null) {
        break missingId;
      }

      id = R.id.tv_okay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      return new FragmentCoinsExpiryDialogBinding((CardView) rootView, tvCoinsExpiryMsg, tvOkay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
