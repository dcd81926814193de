/*
 * Wraps the view tree inflated from the blocker_four layout and exposes twenty-four of its
 * descendant views as typed final fields, with the root LinearLayout returned by getRoot. An
 * instance comes either from inflate, which inflates the layout, optionally attaches it and then
 * hands the root to bind, or from bind called directly on an already inflated tree. bind looks up
 * every required child by id in a fixed order and constructs the binding only when all are found;
 * otherwise it throws, naming the first absent id. Instances hold no other state, and each field
 * is assigned once, in the private constructor.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;

public final class BlockerFourBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; bind casts the view it receives to
   * LinearLayout, so a tree whose top view is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field here is final and NonNull because bind never constructs the binding
   * unless its lookup returned a view, so callers can use them without null checks for the life of
   * the binding.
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
  public final RelativeLayout rlEnjoy;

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
  public final TextView tvTotaluserblocker;

  @NonNull
  public final TextView tvWehaveadded;

  /**
   * Private, so instances come only from bind; it stores the arguments without checking them and
   * relies on bind having passed non-null views found under the same root.
   */
  private BlockerFourBinding(@NonNull LinearLayout rootView, @NonNull CountryCodePicker ccpresetId,
      @NonNull EditText edMobileNumber, @NonNull ImageView ivCalmoffer,
      @NonNull ImageView ivFacebooknav, @NonNull ImageView ivInstagram,
      @NonNull ImageView ivNoteslogo, @NonNull ImageView ivTiktok,
      @NonNull LinearLayout llEnjoycofee, @NonNull LinearLayout llEnteryourphone,
      @NonNull LinearLayout llPhonefieldsss, @NonNull LinearLayout llProfile,
      @NonNull LinearLayout llRedemoffer, @NonNull RelativeLayout rlEnjoy,
      @NonNull TextView tvCafelocations, @NonNull TextView tvContinueprofilepopup2,
      @NonNull TextView tvCreditbalance2, @NonNull TextView tvEarlybird, @NonNull TextView tvEnjoy,
      @NonNull TextView tvProfilepercent, @NonNull TextView tvRegistermessage,
      @NonNull TextView tvRevealforsecondblocker, @NonNull TextView tvSubmitnumber,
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
    this.tvTotaluserblocker = tvTotaluserblocker;
    this.tvWehaveadded = tvWehaveadded;
  }

  /**
   * The returned view is the one passed to bind, and every public field is a view found beneath
   * it, so attaching or removing this root moves all of them together.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static BlockerFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static BlockerFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attachToParent is true, so parent
    // only supplies layout params here and the add happens explicitly below; bind then receives
    // the same root view either way.
    View root = inflater.inflate(R.layout.blocker_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when a required view is missing, the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all twenty-four ids, whether it came from inflate or was
   * inflated elsewhere from the same layout.
   */
  @NonNull
  public static BlockerFourBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // throw, with id still holding the id that was just tried.
    missingId: {
      // Setting id before each lookup is what makes the thrown message name the right view; the
      // order of these steps decides which id is reported when several are absent.
      id = R.id.ccpreset_id;
      CountryCodePicker ccpresetId = ViewBindings.findChildViewById(rootView, id);
      if (ccpresetId == null) {
        break missingId;
      }

      // For example, if the tree has ccpreset_id but lacks ed_mobile_number, the first check
      // passes, id becomes R.id.ed_mobile_number, the null check breaks out, and the exception
      // names that resource.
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
      RelativeLayout rlEnjoy = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all twenty-four lookups succeeded; the argument order must match the
      // constructor's parameter list, since many neighbours share a type and a swap would still
      // compile.
      return new BlockerFourBinding((LinearLayout) rootView, ccpresetId, edMobileNumber,
          ivCalmoffer, ivFacebooknav, ivInstagram, ivNoteslogo, ivTiktok, llEnjoycofee,
          llEnteryourphone, llPhonefieldsss, llProfile, llRedemoffer, rlEnjoy, tvCafelocations,
          tvContinueprofilepopup2, tvCreditbalance2, tvEarlybird, tvEnjoy, tvProfilepercent,
          tvRegistermessage, tvRevealforsecondblocker, tvSubmitnumber, tvTotaluserblocker,
          tvWehaveadded);
    }
    // getResourceName turns the int id into a full name ending in id/ and the entry name, so the
    // message shows a readable id rather than a number; an id absent from the resources would make
    // this call throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The resolved name is appended to a fixed prefix, and the failure surfaces as a
    // NullPointerException rather than a checked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
