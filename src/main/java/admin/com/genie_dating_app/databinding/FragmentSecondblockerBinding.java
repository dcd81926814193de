/*
 * Binds the views of the fragment_secondblocker layout to typed fields, so callers reach them
 * without their own lookups. Either inflate overload loads the layout and passes its root to bind.
 * bind fetches 26 child views by id in a fixed order and hands them, with the root, to the private
 * constructor. The first view not found stops the lookup, and bind throws a NullPointerException
 * naming that id, so a binding object exists only when all 26 were found. Every field is final and
 * set once, so a binding always refers to the one view tree it was built from.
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

public final class FragmentSecondblockerBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot. bind casts the passed
   * root to LinearLayout, so a view of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Country code selector from the com.hbb20 picker library. Like every public field below, it is
   * non-null once construction succeeds, because bind never builds a binding with a view missing.
   */
  @NonNull
  public final CountryCodePicker ccpresetId;

  @NonNull
  public final EditText edMobileNumber;

  @NonNull
  public final ImageView ivCalmoffer;

  @NonNull
  public final ImageView ivFacebooknav;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivNoteslogo;

  @NonNull
  public final ImageView ivTiktok;

  @NonNull
  public final LinearLayout llEnjoycofee;

  @NonNull
  public final LinearLayout llEnteryourphone;

  @NonNull
  public final LinearLayout llPhonefieldsss;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llRedemoffer;

  @NonNull
  public final LinearLayout rlEnjoy;

  @NonNull
  public final TextView tvCafelocations;

  @NonNull
  public final TextView tvContinueprofilepopup2;

  @NonNull
  public final TextView tvCreditbalance2;

  @NonNull
  public final TextView tvEarlybird;

  @NonNull
  public final TextView tvEnjoy;

  @NonNull
  public final TextView tvProfilepercent;

  @NonNull
  public final TextView tvRegistermessage;

  @NonNull
  public final TextView tvRevealforsecondblocker;

  @NonNull
  public final TextView tvSubmitnumber;

  @NonNull
  public final TextView tvThanksforcompleteprofile;

  @NonNull
  public final TextView tvThanksforprovidingnumber;

  @NonNull
  public final TextView tvTotaluserblocker;

  @NonNull
  public final TextView tvWehaveadded;

  private FragmentSecondblockerBinding(@NonNull LinearLayout rootView,
      @NonNull CountryCodePicker ccpresetId, @NonNull EditText edMobileNumber,
      @NonNull ImageView ivCalmoffer, @NonNull ImageView ivFacebooknav, @NonNull ImageView ivInstagram,
      @NonNull ImageView ivNoteslogo, @NonNull ImageView ivTiktok, @NonNull LinearLayout llEnjoycofee,
      @NonNull LinearLayout llEnteryourphone, @NonNull LinearLayout llPhonefieldsss,
      @NonNull LinearLayout llProfile, @NonNull LinearLayout llRedemoffer, @NonNull LinearLayout rlEnjoy,
      @NonNull TextView tvCafelocations, @NonNull TextView tvContinueprofilepopup2,
      @NonNull TextView tvCreditbalance2, @NonNull TextView tvEarlybird, @NonNull TextView tvEnjoy,
      @NonNull TextView tvProfilepercent, @NonNull TextView tvRegistermessage,
      @NonNull TextView tvRevealforsecondblocker, @NonNull TextView tvSubmitnumber,
      @NonNull TextView tvThanksforcompleteprofile, @NonNull TextView tvThanksforprovidingnumber,
      @NonNull TextView tvTotaluserblocker, @NonNull TextView tvWehaveadded) {
    this.rootView = rootView;
    this.ccpresetId = ccpresetId;
    this.edMobileNumber = edMobileNumber;
    this.ivCalmoffer = ivCalmoffer;
    this.ivFacebooknav = ivFacebooknav;
    this.ivInstagram = ivInstagram;
    this.ivNoteslogo = ivNoteslogo;
    this.ivTiktok = ivTiktok;
    this.llEnjoycofee = llEnjoycofee;
    this.llEnteryourphone = llEnteryourphone;
    this.llPhonefieldsss = llPhonefieldsss;
    this.llProfile = llProfile;
    this.llRedemoffer = llRedemoffer;
    this.rlEnjoy = rlEnjoy;
    this.tvCafelocations = tvCafelocations;
    this.tvContinueprofilepopup2 = tvContinueprofilepopup2;
    this.tvCreditbalance2 = tvCreditbalance2;
    this.tvEarlybird = tvEarlybird;
    this.tvEnjoy = tvEnjoy;
    this.tvProfilepercent = tvProfilepercent;
    this.tvRegistermessage = tvRegistermessage;
    this.tvRevealforsecondblocker = tvRevealforsecondblocker;
    this.tvSubmitnumber = tvSubmitnumber;
    this.tvThanksforcompleteprofile = tvThanksforcompleteprofile;
    this.tvThanksforprovidingnumber = tvThanksforprovidingnumber;
    this.tvTotaluserblocker = tvTotaluserblocker;
    this.tvWehaveadded = tvWehaveadded;
  }

  /**
   * All other fields are descendants of this root, since bind searches beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere,
   * so the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentSecondblockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondblockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so LayoutInflater can build layout params matching
    // the parent's type while the attach is deferred; the attach is done by hand below instead.
    View root = inflater.inflate(R.layout.fragment_secondblocker, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only the result of inflate.
   */
  @NonNull
  public static FragmentSecondblockerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return. The block has no
    // other normal exit, so reaching the lines after it always means a view was missing.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view that was
      // not found.
      id = R.id.ccpreset_id;
      // Yields null when no view with this id exists beneath rootView, and that is the only case
      // checked here; a view with the id but of another type throws a ClassCastException instead.
      CountryCodePicker ccpresetId = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and stop at the first null, so when several views are missing,
      // only the earliest in this sequence is reported.
      if (ccpresetId == null) {
        break missingId;
      }

      id = R.id.ed_mobile_number;
      EditText edMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edMobileNumber == null) {
        break missingId;
      }

      id = R.id.iv_calmoffer;
      ImageView ivCalmoffer = ViewBindings.findChildViewById(rootView, id);
      if (ivCalmoffer == null) {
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

      id = R.id.iv_noteslogo;
      ImageView ivNoteslogo = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteslogo == null) {
        break missingId;
      }

      id = R.id.iv_tiktok;
      ImageView ivTiktok = ViewBindings.findChildViewById(rootView, id);
      if (ivTiktok == null) {
        break missingId;
      }

      id = R.id.ll_enjoycofee;
      LinearLayout llEnjoycofee = ViewBindings.findChildViewById(rootView, id);
      if (llEnjoycofee == null) {
        break missingId;
      }

      id = R.id.ll_enteryourphone;
      LinearLayout llEnteryourphone = ViewBindings.findChildViewById(rootView, id);
      if (llEnteryourphone == null) {
        break missingId;
      }

      id = R.id.ll_phonefieldsss;
      LinearLayout llPhonefieldsss = ViewBindings.findChildViewById(rootView, id);
      if (llPhonefieldsss == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.ll_redemoffer;
      LinearLayout llRedemoffer = ViewBindings.findChildViewById(rootView, id);
      if (llRedemoffer == null) {
        break missingId;
      }

      id = R.id.rl_enjoy;
      LinearLayout rlEnjoy = ViewBindings.findChildViewById(rootView, id);
      if (rlEnjoy == null) {
        break missingId;
      }

      id = R.id.tv_cafelocations;
      TextView tvCafelocations = ViewBindings.findChildViewById(rootView, id);
      if (tvCafelocations == null) {
        break missingId;
      }

      id = R.id.tv_continueprofilepopup2;
      TextView tvContinueprofilepopup2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueprofilepopup2 == null) {
        break missingId;
      }

      id = R.id.tv_creditbalance2;
      TextView tvCreditbalance2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditbalance2 == null) {
        break missingId;
      }

      id = R.id.tv_earlybird;
      TextView tvEarlybird = ViewBindings.findChildViewById(rootView, id);
      if (tvEarlybird == null) {
        break missingId;
      }

      id = R.id.tv_enjoy;
      TextView tvEnjoy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoy == null) {
        break missingId;
      }

      id = R.id.tv_profilepercent;
      TextView tvProfilepercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilepercent == null) {
        break missingId;
      }

      id = R.id.tv_registermessage;
      TextView tvRegistermessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistermessage == null) {
        break missingId;
      }

      id = R.id.tv_revealforsecondblocker;
      TextView tvRevealforsecondblocker = ViewBindings.findChildViewById(rootView, id);
      if (tvRevealforsecondblocker == null) {
        break missingId;
      }

      id = R.id.tv_submitnumber;
      TextView tvSubmitnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitnumber == null) {
        break missingId;
      }

      id = R.id.tv_thanksforcompleteprofile;
      TextView tvThanksforcompleteprofile = ViewBindings.findChildViewById(rootView, id);
      if (tvThanksforcompleteprofile == null) {
        break missingId;
      }

      id = R.id.tv_thanksforprovidingnumber;
      TextView tvThanksforprovidingnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvThanksforprovidingnumber == null) {
        break missingId;
      }

      id = R.id.tv_totaluserblocker;
      TextView tvTotaluserblocker = ViewBindings.findChildViewById(rootView, id);
      if (tvTotaluserblocker == null) {
        break missingId;
      }

      id = R.id.tv_wehaveadded;
      TextView tvWehaveadded = ViewBindings.findChildViewById(rootView, id);
      if (tvWehaveadded == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded.
      return new FragmentSecondblockerBinding((LinearLayout) rootView, ccpresetId, edMobileNumber,
          ivCalmoffer, ivFacebooknav, ivInstagram, ivNoteslogo, ivTiktok, llEnjoycofee,
          llEnteryourphone, llPhonefieldsss, llProfile, llRedemoffer, rlEnjoy, tvCafelocations,
          tvContinueprofilepopup2, tvCreditbalance2, tvEarlybird, tvEnjoy, tvProfilepercent,
          tvRegistermessage, tvRevealforsecondblocker, tvSubmitnumber, tvThanksforcompleteprofile,
          tvThanksforprovidingnumber, tvTotaluserblocker, tvWehaveadded);
    }
    // Turns the numeric id left by the failed step into a resource name of the form
    // package:id/entry. For example, a missing ll_profile leaves id at R.id.ll_profile, and the
    // message ends with id/ll_profile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
