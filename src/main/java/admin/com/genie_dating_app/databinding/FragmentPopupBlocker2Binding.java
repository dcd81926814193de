/*
 * Gives typed access to the 25 required child views of the fragment_popup_blocker2 layout, whose
 * outermost view is a RelativeLayout. The two inflate overloads inflate that layout and pass its
 * root to bind, and bind can also be called on a view inflated elsewhere. bind looks up each view
 * by ID in a fixed order, stops at the first one not found and reports its resource name, so a
 * constructed instance holds no null fields. The fields are public and final: callers can change
 * the views' state but cannot replace the views.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;

public final class FragmentPopupBlocker2Binding implements ViewBinding {
  /**
   * Obtained by casting the view given to bind, not by an ID lookup; it is not one of the 25
   * children.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Country code selector from the com.hbb20 library, bound by ID like the standard widgets; the
   * view under ccpreset_id must be of this class.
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

  /**
   * A ScrollView nested inside the RelativeLayout root, distinct from rootView, so scrolling
   * covers only the part of the layout it wraps.
   */
  @NonNull
  public final ScrollView svScroll;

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
   * Private; takes the root followed by the 25 children in the same alphabetical order as the
   * field declarations, and within the class only bind calls it.
   */
  private FragmentPopupBlocker2Binding(@NonNull RelativeLayout rootView,
      @NonNull CountryCodePicker ccpresetId, @NonNull EditText edMobileNumber,
      @NonNull ImageView ivCalmoffer, @NonNull ImageView ivFacebooknav,
      @NonNull ImageView ivInstagram, @NonNull ImageView ivNoteslogo, @NonNull ImageView ivTiktok,
      @NonNull LinearLayout llEnjoycofee, @NonNull LinearLayout llEnteryourphone,
      @NonNull LinearLayout llPhonefieldsss, @NonNull LinearLayout llProfile,
      @NonNull LinearLayout llRedemoffer, @NonNull RelativeLayout rlEnjoy,
      @NonNull ScrollView svScroll, @NonNull TextView tvCafelocations,
      @NonNull TextView tvContinueprofilepopup2, @NonNull TextView tvCreditbalance2,
      @NonNull TextView tvEarlybird, @NonNull TextView tvEnjoy, @NonNull TextView tvProfilepercent,
      @NonNull TextView tvRegistermessage, @NonNull TextView tvRevealforsecondblocker,
      @NonNull TextView tvSubmitnumber, @NonNull TextView tvTotaluserblocker,
      @NonNull TextView tvWehaveadded) {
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
    this.svScroll = svScroll;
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
   * Narrows the ViewBinding return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopupBlocker2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root is detached and the caller must place getRoot()
    // into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopupBlocker2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters. Attaching is done next, so bind
    // receives the layout's own root and not the parent that inflate would return when attaching
    // itself.
    View root = inflater.inflate(R.layout.fragment_popup_blocker2, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopupBlocker2Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it still holds the
    // ID that failed; the code after the block relies on that.
    missingId: {
      id = R.id.ccpreset_id;
      // findChildViewById searches the root's descendants and returns null when nothing matches.
      // Its result is cast to the declared type, so a view of another class under this ID throws
      // ClassCastException instead of breaking out.
      CountryCodePicker ccpresetId = ViewBindings.findChildViewById(rootView, id);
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

      // The order of these checks decides which ID is reported when several are missing. For
      // example, if both ll_profile and tv_enjoy are absent, only ll_profile is named.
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

      id = R.id.sv_scroll;
      ScrollView svScroll = ViewBindings.findChildViewById(rootView, id);
      if (svScroll == null) {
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

      // Last of the 25 checks; getting past it means every child passed to the constructor is
      // non-null.
      id = R.id.tv_wehaveadded;
      TextView tvWehaveadded = ViewBindings.findChildViewById(rootView, id);
      if (tvWehaveadded == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all lookups succeed, so a root of any other
      // type makes bind throw ClassCastException even though every child was found.
      return new FragmentPopupBlocker2Binding((RelativeLayout) rootView, ccpresetId, edMobileNumber,
          ivCalmoffer, ivFacebooknav, ivInstagram, ivNoteslogo, ivTiktok, llEnjoycofee,
          llEnteryourphone, llPhonefieldsss, llProfile, llRedemoffer, rlEnjoy, svScroll,
          tvCafelocations, tvContinueprofilepopup2, tvCreditbalance2, tvEarlybird, tvEnjoy,
          tvProfilepercent, tvRegistermessage, tvRevealforsecondblocker, tvSubmitnumber,
          tvTotaluserblocker, tvWehaveadded);
    }
    // getResourceName turns the saved integer into a readable package:type/entry string. For
    // example, a missing tv_wehaveadded gives a message ending in id/tv_wehaveadded.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException that names only the first missing view; views after it
    // in the order were never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
