/*
 * Wraps the fragment_popup_blockerfirst layout so callers get its root LinearLayout and sixteen
 * child views as typed fields instead of repeated findViewById calls. Either inflate overload
 * builds the view tree and passes it to bind, which can also be called on its own for a tree that
 * is already inflated. bind looks up each child by ID in a fixed order and calls the private
 * constructor only after every lookup has succeeded, so an instance exists only when all children
 * were found. The fields are final and set once, so a binding keeps pointing at the views of the
 * tree it was built from.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;

/**
 * Holds view references only and keeps no other state.
 */
public final class FragmentPopupBlockerfirstBinding implements ViewBinding {
  /**
   * Root of the bound tree, reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountryCodePicker ccpresetId;

  @NonNull
  public final EditText edMobileNumber;

  @NonNull
  public final ImageView ivFacebooknav;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivTiktok;

  @NonNull
  public final LinearLayout llPhonefields;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final TextView tvBonuscredits;

  @NonNull
  public final TextView tvContinueprofile;

  @NonNull
  public final TextView tvCreditbalance;

  @NonNull
  public final TextView tvProfilepercent;

  @NonNull
  public final TextView tvPromocode;

  @NonNull
  public final TextView tvRegistermessage;

  @NonNull
  public final TextView tvReveal;

  @NonNull
  public final TextView tvSubmitnumber;

  @NonNull
  public final TextView tvTotaluser;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private FragmentPopupBlockerfirstBinding(@NonNull LinearLayout rootView,
      @NonNull CountryCodePicker ccpresetId, @NonNull EditText edMobileNumber,
      @NonNull ImageView ivFacebooknav, @NonNull ImageView ivInstagram, @NonNull ImageView ivTiktok,
      @NonNull LinearLayout llPhonefields, @NonNull LinearLayout llProfile,
      @NonNull TextView tvBonuscredits, @NonNull TextView tvContinueprofile,
      @NonNull TextView tvCreditbalance, @NonNull TextView tvProfilepercent,
      @NonNull TextView tvPromocode, @NonNull TextView tvRegistermessage, @NonNull TextView tvReveal,
      @NonNull TextView tvSubmitnumber, @NonNull TextView tvTotaluser) {
    this.rootView = rootView;
    this.ccpresetId = ccpresetId;
    this.edMobileNumber = edMobileNumber;
    this.ivFacebooknav = ivFacebooknav;
    this.ivInstagram = ivInstagram;
    this.ivTiktok = ivTiktok;
    this.llPhonefields = llPhonefields;
    this.llProfile = llProfile;
    this.tvBonuscredits = tvBonuscredits;
    this.tvContinueprofile = tvContinueprofile;
    this.tvCreditbalance = tvCreditbalance;
    this.tvProfilepercent = tvProfilepercent;
    this.tvPromocode = tvPromocode;
    this.tvRegistermessage = tvRegistermessage;
    this.tvReveal = tvReveal;
    this.tvSubmitnumber = tvSubmitnumber;
    this.tvTotaluser = tvTotaluser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopupBlockerfirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopupBlockerfirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so LayoutInflater can build layout params from
    // it while still returning the layout's own root rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_popup_blockerfirst, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPopupBlockerfirstBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A break out of this labelled block skips the constructor and lands at the throw below, with
    // id still holding the ID that was not found.
    missingId: {
      id = R.id.ccpreset_id;
      // Searches the views beneath rootView and skips the root itself, so each of these IDs must
      // belong to a descendant.
      CountryCodePicker ccpresetId = ViewBindings.findChildViewById(rootView, id);
      if (ccpresetId == null) {
        break missingId;
      }

      id = R.id.ed_mobile_number;
      // The generic lookup casts to the variable's type, so a view with this ID but a different
      // class throws ClassCastException instead of taking the missing-ID path.
      EditText edMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edMobileNumber == null) {
        break missingId;
      }

      id = R.id.iv_facebooknav;
      ImageView ivFacebooknav = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebooknav == null) {
        break missingId;
      }

      id = R.id.iv_instagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.iv_tiktok;
      ImageView ivTiktok = ViewBindings.findChildViewById(rootView, id);
      if (ivTiktok == null) {
        break missingId;
      }

      id = R.id.ll_phonefields;
      LinearLayout llPhonefields = ViewBindings.findChildViewById(rootView, id);
      if (llPhonefields == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.tv_bonuscredits;
      TextView tvBonuscredits = ViewBindings.findChildViewById(rootView, id);
      if (tvBonuscredits == null) {
        break missingId;
      }

      id = R.id.tv_continueprofile;
      TextView tvContinueprofile = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueprofile == null) {
        break missingId;
      }

      id = R.id.tv_creditbalance;
      TextView tvCreditbalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditbalance == null) {
        break missingId;
      }

      id = R.id.tv_profilepercent;
      TextView tvProfilepercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilepercent == null) {
        break missingId;
      }

      id = R.id.tv_promocode;
      TextView tvPromocode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromocode == null) {
        break missingId;
      }

      id = R.id.tv_registermessage;
      TextView tvRegistermessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistermessage == null) {
        break missingId;
      }

      id = R.id.tv_reveal;
      TextView tvReveal = ViewBindings.findChildViewById(rootView, id);
      if (tvReveal == null) {
        break missingId;
      }

      id = R.id.tv_submitnumber;
      TextView tvSubmitnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitnumber == null) {
        break missingId;
      }

      id = R.id.tv_totaluser;
      TextView tvTotaluser = ViewBindings.findChildViewById(rootView, id);
      if (tvTotaluser == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it is reached only
      // after all sixteen lookups succeed.
      return new FragmentPopupBlockerfirstBinding((LinearLayout) rootView, ccpresetId,
          edMobileNumber, ivFacebooknav, ivInstagram, ivTiktok, llPhonefields, llProfile,
          tvBonuscredits, tvContinueprofile, tvCreditbalance, tvProfilepercent, tvPromocode,
          tvRegistermessage, tvReveal, tvSubmitnumber, tvTotaluser);
    }
    // Example: if tv_reveal is absent but every ID before it exists, the block exits at that
    // lookup, id equals R.id.tv_reveal, and the message ends in its full resource name of the form
    // package:id/tv_reveal; any later missing IDs go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
