/*
 * Gives typed access to the fragment_get_email layout, whose root is a RelativeLayout with four
 * required children: email, id_iv_close, id_iv_continue and id_tv_terms_privacy_1. inflate builds
 * the tree without attaching it, adds it to a parent only on request, and hands the root to bind.
 * bind looks up each child by id in that order. It either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGetEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView idIvClose;

  @NonNull
  public final ImageView idIvContinue;

  @NonNull
  public final TextView idTvTermsPrivacy1;

  private FragmentGetEmailBinding(@NonNull RelativeLayout rootView, @NonNull EditText email,
      @NonNull ImageView idIvClose, @NonNull ImageView idIvContinue,
      @NonNull TextView idTvTermsPrivacy1) {
    this.rootView = rootView;
    this.email = email;
    this.idIvClose = idIvClose;
    this.idIvContinue = idIvContinue;
    this.idTvTermsPrivacy1 = idTvTermsPrivacy1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left unattached, and the caller must place getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_get_email, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetEmailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks straight to the exception and skips the rest, while
    // success returns from inside the block.
    missingId: {
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.id_iv_close;
      ImageView idIvClose = ViewBindings.findChildViewById(rootView, id);
      if (idIvClose == null) {
        break missingId;
      }

      id = R.id.id_iv_continue;
      ImageView idIvContinue = ViewBindings.findChildViewById(rootView, id);
      if (idIvContinue == null) {
        break missingId;
      }

      id = R.id.id_tv_terms_privacy_1;
      TextView idTvTermsPrivacy1 = ViewBindings.findChildViewById(rootView, id);
      if (idTvTermsPrivacy1 == null) {
        break missingId;
      }

      // The RelativeLayout cast throws a ClassCastException if the layout root is another type,
      // even though all four children were found.
      return new FragmentGetEmailBinding((RelativeLayout) rootView, email, idIvClose, idIvContinue,
          idTvTermsPrivacy1);
    }
    // id holds the value last assigned before the break, so if email and id_iv_close are both
    // missing, only email is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
