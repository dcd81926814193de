/*
 * Binds the fragment_promo_code layout, a RelativeLayout root, to an EditText for the code and
 * four clickable-looking children. inflate creates the tree from that layout and passes the root
 * to bind. bind resolves the five children by id below the root, stopping with a
 * NullPointerException that names the first one not found. On success it builds the binding
 * through the private constructor, whose final fields fix the references for the life of the
 * instance.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPromoCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idIvClose;

  @NonNull
  public final LinearLayout llContinue;

  @NonNull
  public final LinearLayout llSkip;

  @NonNull
  public final EditText promoCode;

  @NonNull
  public final LinearLayout skipPromo;

  private FragmentPromoCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idIvClose, @NonNull LinearLayout llContinue,
      @NonNull LinearLayout llSkip, @NonNull EditText promoCode,
      @NonNull LinearLayout skipPromo) {
    this.rootView = rootView;
    this.idIvClose = idIvClose;
    this.llContinue = llContinue;
    this.llSkip = llSkip;
    this.promoCode = promoCode;
    this.skipPromo = skipPromo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach; the returned root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so the inflated root, not the parent, comes back to
    // bind; when attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The five lookups run in a fixed order and the first null ends the block. Example: if ll_skip
    // and skip_promo are both absent, the error names ll_skip and skip_promo is never searched.
    missingId: {
      id = R.id.id_iv_close;
      ImageView idIvClose = ViewBindings.findChildViewById(rootView, id);
      if (idIvClose == null) {
        break missingId;
      }

      id = R.id.ll_continue;
      LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.ll_skip;
      LinearLayout llSkip = ViewBindings.findChildViewById(rootView, id);
      if (llSkip == null) {
        break missingId;
      }

      id = R.id.promo_code;
      EditText promoCode = ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      id = R.id.skip_promo;
      LinearLayout skipPromo = ViewBindings.findChildViewById(rootView, id);
      if (skipPromo == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a non-RelativeLayout root fails with
      // ClassCastException, not with the missing-view message.
      return new FragmentPromoCodeBinding((RelativeLayout) rootView, idIvClose, llContinue, llSkip,
          promoCode, skipPromo);
    }
    // getResourceName turns the failed id into a package:id/entry string, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
