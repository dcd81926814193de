/*
 * Binds the views of the fragment_nav layout to typed final fields, so callers use them without
 * doing their own lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an existing root straight to bind. bind looks up
 * twenty-four child views by id in a fixed order. It builds the object only when every one is
 * found, and otherwise throws with the first absent id. The layout root must be a LinearLayout,
 * and getRoot hands that root back.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentNavBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a LinearLayout, a narrower type
   * than the View declared by the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once in the constructor, and none is null on an object
   * from bind, because bind stops before construction if any lookup fails.
   */
  @NonNull
  public final LinearLayout buyCredits;

  @NonNull
  public final LinearLayout editProfile;

  /**
   * Looked up under R.id.img_1, so the field name drops the underscore; search the layout by that
   * id, not by the field name.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final TextView jobCompanyTextview;

  @NonNull
  public final LinearLayout kismetSettings;

  @NonNull
  public final LinearLayout lastView;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final ScrollView masterScrollview;

  @NonNull
  public final TextView navHome;

  @NonNull
  public final TextView notifications;

  @NonNull
  public final LinearLayout promocode;

  @NonNull
  public final LinearLayout promotions;

  @NonNull
  public final RelativeLayout promotionsAndOffers;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final CircleImageView userImageview;

  @NonNull
  public final TextView userNameAndAge;

  @NonNull
  public final RelativeLayout videoTutorial;

  @NonNull
  public final LinearLayout viewProfile;

  @NonNull
  public final LinearLayout viewtermsandcon;

  @NonNull
  public final TextView walletBlnc;

  @NonNull
  public final LinearLayout wishSettings;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * arguments as given and checks nothing itself.
   */
  private FragmentNavBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buyCredits,
      @NonNull LinearLayout editProfile, @NonNull ImageView img1, @NonNull ImageView imgExpand,
      @NonNull ImageView imgVideo, @NonNull TextView jobCompanyTextview,
      @NonNull LinearLayout kismetSettings, @NonNull LinearLayout lastView,
      @NonNull LinearLayout logout, @NonNull ScrollView masterScrollview, @NonNull TextView navHome,
      @NonNull TextView notifications, @NonNull LinearLayout promocode,
      @NonNull LinearLayout promotions, @NonNull RelativeLayout promotionsAndOffers,
      @NonNull LinearLayout settings, @NonNull LinearLayout topView,
      @NonNull CircleImageView userImageview, @NonNull TextView userNameAndAge,
      @NonNull RelativeLayout videoTutorial, @NonNull LinearLayout viewProfile,
      @NonNull LinearLayout viewtermsandcon, @NonNull TextView walletBlnc,
      @NonNull LinearLayout wishSettings) {
    this.rootView = rootView;
    this.buyCredits = buyCredits;
    this.editProfile = editProfile;
    this.img1 = img1;
    this.imgExpand = imgExpand;
    this.imgVideo = imgVideo;
    this.jobCompanyTextview = jobCompanyTextview;
    this.kismetSettings = kismetSettings;
    this.lastView = lastView;
    this.logout = logout;
    this.masterScrollview = masterScrollview;
    this.navHome = navHome;
    this.notifications = notifications;
    this.promocode = promocode;
    this.promotions = promotions;
    this.promotionsAndOffers = promotionsAndOffers;
    this.settings = settings;
    this.topView = topView;
    this.userImageview = userImageview;
    this.userNameAndAge = userNameAndAge;
    this.videoTutorial = videoTutorial;
    this.viewProfile = viewProfile;
    this.viewtermsandcon = viewtermsandcon;
    this.walletBlnc = walletBlnc;
    this.wishSettings = wishSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent to make layout parameters and never
    // attaches. When LayoutInflater attaches, it returns the parent, so attaching separately keeps
    // bind receiving the layout's own root.
    View root = inflater.inflate(R.layout.fragment_nav, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found, which is what the error message uses.
    int id;
    // Any null lookup breaks out of this labelled block and skips the return. Lookups run in field
    // order, so if both editProfile and logout are absent, only editProfile is reported.
    missingId: {
      id = R.id.buyCredits;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id. A view of another class under that id fails the generic cast on assignment with
      // ClassCastException.
      LinearLayout buyCredits = ViewBindings.findChildViewById(rootView, id);
      if (buyCredits == null) {
        break missingId;
      }

      id = R.id.editProfile;
      LinearLayout editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_expand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.job_company_textview;
      TextView jobCompanyTextview = ViewBindings.findChildViewById(rootView, id);
      if (jobCompanyTextview == null) {
        break missingId;
      }

      id = R.id.kismetSettings;
      LinearLayout kismetSettings = ViewBindings.findChildViewById(rootView, id);
      if (kismetSettings == null) {
        break missingId;
      }

      id = R.id.last_view;
      LinearLayout lastView = ViewBindings.findChildViewById(rootView, id);
      if (lastView == null) {
        break missingId;
      }

      id = R.id.logout;
      LinearLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.master_scrollview;
      ScrollView masterScrollview = ViewBindings.findChildViewById(rootView, id);
      if (masterScrollview == null) {
        break missingId;
      }

      id = R.id.navHome;
      TextView navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.notifications;
      TextView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.promocode;
      LinearLayout promocode = ViewBindings.findChildViewById(rootView, id);
      if (promocode == null) {
        break missingId;
      }

      id = R.id.promotions;
      LinearLayout promotions = ViewBindings.findChildViewById(rootView, id);
      if (promotions == null) {
        break missingId;
      }

      id = R.id.promotions_and_offers;
      RelativeLayout promotionsAndOffers = ViewBindings.findChildViewById(rootView, id);
      if (promotionsAndOffers == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.user_imageview;
      CircleImageView userImageview = ViewBindings.findChildViewById(rootView, id);
      if (userImageview == null) {
        break missingId;
      }

      id = R.id.user_name_and_age;
      TextView userNameAndAge = ViewBindings.findChildViewById(rootView, id);
      if (userNameAndAge == null) {
        break missingId;
      }

      id = R.id.video_tutorial;
      RelativeLayout videoTutorial = ViewBindings.findChildViewById(rootView, id);
      if (videoTutorial == null) {
        break missingId;
      }

      id = R.id.viewProfile;
      LinearLayout viewProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewProfile == null) {
        break missingId;
      }

      id = R.id.viewtermsandcon;
      LinearLayout viewtermsandcon = ViewBindings.findChildViewById(rootView, id);
      if (viewtermsandcon == null) {
        break missingId;
      }

      id = R.id.wallet_blnc;
      TextView walletBlnc = ViewBindings.findChildViewById(rootView, id);
      if (walletBlnc == null) {
        break missingId;
      }

      id = R.id.wishSettings;
      LinearLayout wishSettings = ViewBindings.findChildViewById(rootView, id);
      if (wishSettings == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of any other class throws
      // ClassCastException even after every child was found.
      return new FragmentNavBinding((LinearLayout) rootView, buyCredits, editProfile, img1,
          imgExpand, imgVideo, jobCompanyTextview, kismetSettings, lastView, logout,
          masterScrollview, navHome, notifications, promocode, promotions, promotionsAndOffers,
          settings, topView, userImageview, userNameAndAge, videoTutorial, viewProfile,
          viewtermsandcon, walletBlnc, wishSettings);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name, so
    // when walletBlnc is absent the message ends with id/wallet_blnc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
