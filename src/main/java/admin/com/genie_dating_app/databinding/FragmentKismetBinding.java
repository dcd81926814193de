/*
 * Holds typed references to the views in the fragment_kismet layout, so callers read fields
 * instead of searching the view tree themselves. Data flows one way: inflate turns the layout
 * resource into a view tree, bind walks that tree looking up each required id in a fixed order,
 * and the private constructor only stores what bind found. bind is all-or-nothing: either every
 * lookup succeeds and one instance with all references is returned, or the first missing id is
 * reported through a NullPointerException and no instance exists. All fields are final, so an
 * instance keeps pointing at the views found at bind time, and the nested toastOnKismet binding is
 * built from a sub-view of the same tree.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skyfishjy.library.RippleBackground;
import com.suke.widget.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentKismetBinding implements ViewBinding {
  /**
   * The tree root passed to bind and returned by getRoot; it is private, while rlKismetLive
   * exposes the same object publicly.
   */
  private final RelativeLayout rootView;
  public final ImageView btnHistory;
  public final ImageView btnRefresh;
  public final CardView cardForReveal;
  /**
   * Library view types such as CircleImageView, RippleBackground and SwitchButton are required
   * just like platform views; bind fails the same way if any of them is absent from the layout.
   */
  public final CircleImageView centerImage;
  public final CircleImageView centerImage2;
  public final CircleImageView centerImage3;
  public final ImageView concentricCirclesImage;
  public final ConstraintLayout constraintLL;
  public final ConstraintLayout constraintLL2;
  public final ConstraintLayout constraintLL3;
  public final RippleBackground content;
  public final RippleBackground content2;
  public final RippleBackground content22;
  public final FrameLayout frame;
  public final FrameLayout frame2;
  public final FrameLayout frame22;
  public final FrameLayout frameKismettabs;
  public final ImageView hazyKismetRestricted;
  /**
   * The 24 imgN fields are declared in text order of their names, so img10 through img19 sit
   * between img1 and img2; the same holds for the 24 moreAboutN fields below.
   */
  public final CircleImageView img1;
  public final CircleImageView img10;
  public final CircleImageView img11;
  public final CircleImageView img12;
  public final CircleImageView img13;
  public final CircleImageView img14;
  public final CircleImageView img15;
  public final CircleImageView img16;
  public final CircleImageView img17;
  public final CircleImageView img18;
  public final CircleImageView img19;
  public final CircleImageView img2;
  public final CircleImageView img20;
  public final CircleImageView img21;
  public final CircleImageView img22;
  public final CircleImageView img23;
  public final CircleImageView img24;
  public final CircleImageView img3;
  public final CircleImageView img4;
  public final CircleImageView img5;
  public final CircleImageView img6;
  public final CircleImageView img7;
  public final CircleImageView img8;
  public final CircleImageView img9;
  public final FrameLayout innerLayoutKismet;
  public final TextView more;
  public final ImageView moreAbout1;
  public final ImageView moreAbout10;
  public final ImageView moreAbout11;
  public final ImageView moreAbout12;
  public final ImageView moreAbout13;
  public final ImageView moreAbout14;
  public final ImageView moreAbout15;
  public final ImageView moreAbout16;
  public final ImageView moreAbout17;
  public final ImageView moreAbout18;
  public final ImageView moreAbout19;
  public final ImageView moreAbout2;
  public final ImageView moreAbout20;
  public final ImageView moreAbout21;
  public final ImageView moreAbout22;
  public final ImageView moreAbout23;
  public final ImageView moreAbout24;
  public final ImageView moreAbout3;
  public final ImageView moreAbout4;
  public final ImageView moreAbout5;
  public final ImageView moreAbout6;
  public final ImageView moreAbout7;
  public final ImageView moreAbout8;
  public final ImageView moreAbout9;
  public final TextView plsGoToSettings;
  public final ProgressBar progressBarCounter;
  public final ImageView refreshingView;
  /**
   * Not a separate child view: bind sets this to the root view itself, the same object held in
   * rootView.
   */
  public final RelativeLayout rlKismetLive;
  public final RelativeLayout rlSearching;
  public final SwitchButton switchButton;
  public final FrameLayout tabcontent;
  public final TextView textKismetHistory;
  /**
   * A nested binding rather than a view; its own fields give access to the views inside the
   * toast_on_kismet view.
   */
  public final ToastLayoutOnKismetBinding toastOnKismet;
  public final TextView tvGenderToast;
  public final TextView tvSearching;
  public final ImageView unfold2;
  public final ImageView unfold3;

  /**
   * Takes one argument per field, in field order; being private, it can only be called from bind.
   */
  private FragmentKismetBinding(RelativeLayout rootView, ImageView btnHistory, ImageView btnRefresh,
                                CardView cardForReveal, CircleImageView centerImage,
                                CircleImageView centerImage2, CircleImageView centerImage3,
                                ImageView concentricCirclesImage, ConstraintLayout constraintLL,
                                ConstraintLayout constraintLL2, ConstraintLayout constraintLL3,
                                RippleBackground content, RippleBackground content2,
                                RippleBackground content22, FrameLayout frame, FrameLayout frame2,
                                FrameLayout frame22, FrameLayout frameKismettabs,
                                ImageView hazyKismetRestricted, CircleImageView img1,
                                CircleImageView img10, CircleImageView img11, CircleImageView img12,
                                CircleImageView img13, CircleImageView img14, CircleImageView img15,
                                CircleImageView img16, CircleImageView img17, CircleImageView img18,
                                CircleImageView img19, CircleImageView img2, CircleImageView img20,
                                CircleImageView img21, CircleImageView img22, CircleImageView img23,
                                CircleImageView img24, CircleImageView img3, CircleImageView img4,
                                CircleImageView img5, CircleImageView img6, CircleImageView img7,
                                CircleImageView img8, CircleImageView img9,
                                FrameLayout innerLayoutKismet, TextView more, ImageView moreAbout1,
                                ImageView moreAbout10, ImageView moreAbout11,
                                ImageView moreAbout12, ImageView moreAbout13,
                                ImageView moreAbout14, ImageView moreAbout15,
                                ImageView moreAbout16, ImageView moreAbout17,
                                ImageView moreAbout18, ImageView moreAbout19, ImageView moreAbout2,
                                ImageView moreAbout20, ImageView moreAbout21,
                                ImageView moreAbout22, ImageView moreAbout23,
                                ImageView moreAbout24, ImageView moreAbout3, ImageView moreAbout4,
                                ImageView moreAbout5, ImageView moreAbout6, ImageView moreAbout7,
                                ImageView moreAbout8, ImageView moreAbout9,
                                TextView plsGoToSettings, ProgressBar progressBarCounter,
                                ImageView refreshingView, RelativeLayout rlKismetLive,
                                RelativeLayout rlSearching, SwitchButton switchButton,
                                FrameLayout tabcontent, TextView textKismetHistory,
                                ToastLayoutOnKismetBinding toastOnKismet, TextView tvGenderToast,
                                TextView tvSearching, ImageView unfold2, ImageView unfold3) {
    // Plain assignment with no null checks; bind, the only caller, has already rejected a null for
    // every view it passes in.
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.btnRefresh = btnRefresh;
    this.cardForReveal = cardForReveal;
    this.centerImage = centerImage;
    this.centerImage2 = centerImage2;
    this.centerImage3 = centerImage3;
    this.concentricCirclesImage = concentricCirclesImage;
    this.constraintLL = constraintLL;
    this.constraintLL2 = constraintLL2;
    this.constraintLL3 = constraintLL3;
    this.content = content;
    this.content2 = content2;
    this.content22 = content22;
    this.frame = frame;
    this.frame2 = frame2;
    this.frame22 = frame22;
    this.frameKismettabs = frameKismettabs;
    this.hazyKismetRestricted = hazyKismetRestricted;
    this.img1 = img1;
    this.img10 = img10;
    this.img11 = img11;
    this.img12 = img12;
    this.img13 = img13;
    this.img14 = img14;
    this.img15 = img15;
    this.img16 = img16;
    this.img17 = img17;
    this.img18 = img18;
    this.img19 = img19;
    this.img2 = img2;
    this.img20 = img20;
    this.img21 = img21;
    this.img22 = img22;
    this.img23 = img23;
    this.img24 = img24;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.img8 = img8;
    this.img9 = img9;
    this.innerLayoutKismet = innerLayoutKismet;
    this.more = more;
    this.moreAbout1 = moreAbout1;
    this.moreAbout10 = moreAbout10;
    this.moreAbout11 = moreAbout11;
    this.moreAbout12 = moreAbout12;
    this.moreAbout13 = moreAbout13;
    this.moreAbout14 = moreAbout14;
    this.moreAbout15 = moreAbout15;
    this.moreAbout16 = moreAbout16;
    this.moreAbout17 = moreAbout17;
    this.moreAbout18 = moreAbout18;
    this.moreAbout19 = moreAbout19;
    this.moreAbout2 = moreAbout2;
    this.moreAbout20 = moreAbout20;
    this.moreAbout21 = moreAbout21;
    this.moreAbout22 = moreAbout22;
    this.moreAbout23 = moreAbout23;
    this.moreAbout24 = moreAbout24;
    this.moreAbout3 = moreAbout3;
    this.moreAbout4 = moreAbout4;
    this.moreAbout5 = moreAbout5;
    this.moreAbout6 = moreAbout6;
    this.moreAbout7 = moreAbout7;
    this.moreAbout8 = moreAbout8;
    this.moreAbout9 = moreAbout9;
    this.plsGoToSettings = plsGoToSettings;
    this.progressBarCounter = progressBarCounter;
    this.refreshingView = refreshingView;
    this.rlKismetLive = rlKismetLive;
    this.rlSearching = rlSearching;
    this.switchButton = switchButton;
    this.tabcontent = tabcontent;
    this.textKismetHistory = textKismetHistory;
    // Stores the nested binding object, not the raw toast_on_kismet view that bind found.
    this.toastOnKismet = toastOnKismet;
    this.tvGenderToast = tvGenderToast;
    this.tvSearching = tvSearching;
    this.unfold2 = unfold2;
    this.unfold3 = unfold3;
  }

  @Override
  public RelativeLayout getRoot() {
    // Always the same instance for the life of this binding, since the field is final and set once
    // in the constructor.
    return rootView;
  }

  /**
   * Convenience overload that passes a null parent and no attach, so the inflated root gets no
   * layout params from any container; the caller must add getRoot() to a parent itself if needed.
   */
  public static FragmentKismetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentKismetBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested: with true,
    // LayoutInflater.inflate would return the parent instead of the layout's own root, and bind
    // needs the latter. Passing parent still lets the inflater build layout params suited to that
    // container.
    View root = inflater.inflate(R.layout.fragment_kismet, parent, false);
    // Attachment is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, since addView is called on it. The view is added before bind runs, so if bind
    // throws, the inflated view stays inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all the id lookups; a missing view surfaces here as the NullPointerException
    // thrown from bind.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a RelativeLayout and that holds every
   * required id below it. The root is cast only after the lookups that precede rlKismetLive have
   * succeeded, so a wrong root type fails with ClassCastException at that point, not up front.
   */
  public static FragmentKismetBinding bind(View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and can be turned into a name for the error message.
    int id;
    // Labeled block used as a forward jump: each failed lookup does break missingId, skipping all
    // remaining lookups and landing on the error path; only falling through to the return at the
    // end of the block avoids the exception.
    missingId: {
      // Each step sets id first and searches second, so id always names the view being checked at
      // the moment of a break.
      id = R.id.btn_history;
      // findChildViewById returns null when no view below rootView has the id. The result is cast
      // to the declared type without a check, so a view with the right id but another class fails
      // with ClassCastException rather than through the missing-id path.
      ImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
      // A null here ends the whole bind; no partly filled binding is ever returned.
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.cardForReveal;
      CardView cardForReveal = ViewBindings.findChildViewById(rootView, id);
      if (cardForReveal == null) {
        break missingId;
      }

      id = R.id.centerImage;
      CircleImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.centerImage2;
      CircleImageView centerImage2 = ViewBindings.findChildViewById(rootView, id);
      if (centerImage2 == null) {
        break missingId;
      }

      id = R.id.centerImage3;
      CircleImageView centerImage3 = ViewBindings.findChildViewById(rootView, id);
      if (centerImage3 == null) {
        break missingId;
      }

      // Ids with underscores map to camelCase fields, such as concentric_circles_image to
      // concentricCirclesImage; the id spelling, not the field name, is what must exist in the
      // layout.
      id = R.id.concentric_circles_image;
      ImageView concentricCirclesImage = ViewBindings.findChildViewById(rootView, id);
      if (concentricCirclesImage == null) {
        break missingId;
      }

      id = R.id.constraintLL;
      ConstraintLayout constraintLL = ViewBindings.findChildViewById(rootView, id);
      if (constraintLL == null) {
        break missingId;
      }

      id = R.id.constraintLL2;
      ConstraintLayout constraintLL2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLL2 == null) {
        break missingId;
      }

      id = R.id.constraintLL3;
      ConstraintLayout constraintLL3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLL3 == null) {
        break missingId;
      }

      id = R.id.content;
      RippleBackground content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content2;
      RippleBackground content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content22;
      RippleBackground content22 = ViewBindings.findChildViewById(rootView, id);
      if (content22 == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.frame2;
      FrameLayout frame2 = ViewBindings.findChildViewById(rootView, id);
      if (frame2 == null) {
        break missingId;
      }

      id = R.id.frame22;
      FrameLayout frame22 = ViewBindings.findChildViewById(rootView, id);
      if (frame22 == null) {
        break missingId;
      }

      id = R.id.frame_kismettabs;
      FrameLayout frameKismettabs = ViewBindings.findChildViewById(rootView, id);
      if (frameKismettabs == null) {
        break missingId;
      }

      id = R.id.hazy_kismet_restricted;
      ImageView hazyKismetRestricted = ViewBindings.findChildViewById(rootView, id);
      if (hazyKismetRestricted == null) {
        break missingId;
      }

      // The img views are checked in text order of their names, not numeric order: img1, img10 to
      // img19, img2, img20 to img24, then img3 to img9. So if img3 and img12 were both missing,
      // the error would name img12, because it is checked earlier.
      id = R.id.img1;
      CircleImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img10;
      CircleImageView img10 = ViewBindings.findChildViewById(rootView, id);
      if (img10 == null) {
        break missingId;
      }

      id = R.id.img11;
      CircleImageView img11 = ViewBindings.findChildViewById(rootView, id);
      if (img11 == null) {
        break missingId;
      }

      id = R.id.img12;
      CircleImageView img12 = ViewBindings.findChildViewById(rootView, id);
      if (img12 == null) {
        break missingId;
      }

      id = R.id.img13;
      CircleImageView img13 = ViewBindings.findChildViewById(rootView, id);
      if (img13 == null) {
        break missingId;
      }

      id = R.id.img14;
      CircleImageView img14 = ViewBindings.findChildViewById(rootView, id);
      if (img14 == null) {
        break missingId;
      }

      id = R.id.img15;
      CircleImageView img15 = ViewBindings.findChildViewById(rootView, id);
      if (img15 == null) {
        break missingId;
      }

      id = R.id.img16;
      CircleImageView img16 = ViewBindings.findChildViewById(rootView, id);
      if (img16 == null) {
        break missingId;
      }

      id = R.id.img17;
      CircleImageView img17 = ViewBindings.findChildViewById(rootView, id);
      if (img17 == null) {
        break missingId;
      }

      id = R.id.img18;
      CircleImageView img18 = ViewBindings.findChildViewById(rootView, id);
      if (img18 == null) {
        break missingId;
      }

      id = R.id.img19;
      CircleImageView img19 = ViewBindings.findChildViewById(rootView, id);
      if (img19 == null) {
        break missingId;
      }

      id = R.id.img2;
      CircleImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img20;
      CircleImageView img20 = ViewBindings.findChildViewById(rootView, id);
      if (img20 == null) {
        break missingId;
      }

      id = R.id.img21;
      CircleImageView img21 = ViewBindings.findChildViewById(rootView, id);
      if (img21 == null) {
        break missingId;
      }

      id = R.id.img22;
      CircleImageView img22 = ViewBindings.findChildViewById(rootView, id);
      if (img22 == null) {
        break missingId;
      }

      id = R.id.img23;
      CircleImageView img23 = ViewBindings.findChildViewById(rootView, id);
      if (img23 == null) {
        break missingId;
      }

      id = R.id.img24;
      CircleImageView img24 = ViewBindings.findChildViewById(rootView, id);
      if (img24 == null) {
        break missingId;
      }

      id = R.id.img3;
      CircleImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      CircleImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      CircleImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      CircleImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img7;
      CircleImageView img7 = ViewBindings.findChildViewById(rootView, id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.img8;
      CircleImageView img8 = ViewBindings.findChildViewById(rootView, id);
      if (img8 == null) {
        break missingId;
      }

      id = R.id.img9;
      CircleImageView img9 = ViewBindings.findChildViewById(rootView, id);
      if (img9 == null) {
        break missingId;
      }

      id = R.id.innerLayoutKismet;
      FrameLayout innerLayoutKismet = ViewBindings.findChildViewById(rootView, id);
      if (innerLayoutKismet == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // The more_about ids follow the same text ordering, from more_about_1 and more_about_10
      // through to more_about_9, 24 lookups in all.
      id = R.id.more_about_1;
      ImageView moreAbout1 = ViewBindings.findChildViewById(rootView, id);
      if (moreAbout1 == null) {
        break missingId;
      }

      id = R.id.more_about_10;
      ImageView moreAbout10 = ViewBindings.findChildViewById(rootView, id);
      if (moreAbout10 == null) {
        break missingId;
      }

      id = R.id.more_about_11;
      ImageView moreAbout11 = ViewBindings.findChildViewById(rootView, id);
      if (moreAbout11 == null) {
        break missingId;
      }

      id = R.id.more_about_12;
      ImageView moreAbout12 = ViewBindings.findChildViewById(rootView, id);
      if (moreAbout12 == null) {
        break missingId;
      }

      id = R.id.more_about_13;
      ImageView moreAbout13 = ViewBindings.findChildViewById(rootView, id);
      if (moreAbout13 == null) {
        break missingId;
      }

      id = R.id.more_about_14;
      ImageView moreAbout14 = ViewBindings.findChildViewById(rootView, id);
      if (moreAbout14 == null) {
        break missingId;
      }

      id = R.id.more_about_15;
      ImageView moreAbout15 = ViewBindings.findChildViewById(rootView, id);
      if (moreAbout15 == null) {
        break missingId;
      }

      id = R.id.more_about_16;
      ImageView moreAbout16 = ViewBindings.findChildViewById(rootView, id);
      if (moreAbout16 == null) {
        break missingId;
      }

      id = R.id.more_about_17;
      ImageView moreAbout17 = ViewBindings.findChildViewById(rootView, id);
      if (moreAbout17 == null) {
        break missingId;
      }

      id = R.id.more_about_18;
      ImageView moreAbout18 = ViewBindings.findChildViewById(rootView, id);
      if (moreAbout18 == null) {
        break missingId;
      }

      id = R.id.more_about_19;
      ImageView moreAbout19 = ViewBindings.findChildViewById(rootView, id);
      if (moreAbout19 == null) {
        break missingId;
      }

      id = R.id.more_about_2;
      ImageView moreAbout2 = ViewBindings.findChildViewById(rootView, id);
      if (moreAbout2 == null) {
        break missingId;
      }

      id = R.id.more_about_20;
      ImageView moreAbout20 = ViewBindings.findChildViewById(rootView, id);
      if (moreAbout20 == null) {
        break missingId;
      }

      id = R.id.more_about_21;
      ImageView moreAbout21 = ViewBindings.findChildViewById(rootView, id);
      if (moreAbout21 == null) {
        break missingId;
      }

      id = R.id.more_about_22;
      ImageView moreAbout22 = ViewBindings.findChildViewById(rootView, id);
      if (moreAbout22 == null) {
        break missingId;
      }

      id = R.id.more_about_23;
      ImageView moreAbout23 = ViewBindings.findChildViewById(rootView, id);
      if (moreAbout23 == null) {
        break missingId;
      }

      id = R.id.more_about_24;
      ImageView moreAbout24 = ViewBindings.findChildViewById(rootView, id);
      if (moreAbout24 == null) {
        break missingId;
      }

      id = R.id.more_about_3;
      ImageView moreAbout3 = ViewBindings.findChildViewById(rootView, id);
      if (moreAbout3 == null) {
        break missingId;
      }

      id = R.id.more_about_4;
      ImageView moreAbout4 = ViewBindings.findChildViewById(rootView, id);
      if (moreAbout4 == null) {
        break missingId;
      }

      id = R.id.more_about_5;
      ImageView moreAbout5 = ViewBindings.findChildViewById(rootView, id);
      if (moreAbout5 == null) {
        break missingId;
      }

      id = R.id.more_about_6;
      ImageView moreAbout6 = ViewBindings.findChildViewById(rootView, id);
      if (moreAbout6 == null) {
        break missingId;
      }

      id = R.id.more_about_7;
      ImageView moreAbout7 = ViewBindings.findChildViewById(rootView, id);
      if (moreAbout7 == null) {
        break missingId;
      }

      id = R.id.more_about_8;
      ImageView moreAbout8 = ViewBindings.findChildViewById(rootView, id);
      if (moreAbout8 == null) {
        break missingId;
      }

      id = R.id.more_about_9;
      ImageView moreAbout9 = ViewBindings.findChildViewById(rootView, id);
      if (moreAbout9 == null) {
        break missingId;
      }

      id = R.id.pls_go_to_settings;
      TextView plsGoToSettings = ViewBindings.findChildViewById(rootView, id);
      if (plsGoToSettings == null) {
        break missingId;
      }

      id = R.id.progress_bar_counter;
      ProgressBar progressBarCounter = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCounter == null) {
        break missingId;
      }

      id = R.id.refreshing_view;
      ImageView refreshingView = ViewBindings.findChildViewById(rootView, id);
      if (refreshingView == null) {
        break missingId;
      }

      // No lookup here: rlKismetLive is the root itself, cast directly, because findChildViewById
      // only searches below rootView and would not match the root's own id. The cast throws
      // ClassCastException if rootView is not a RelativeLayout; since rootView is cast again at
      // the return, both fields end up holding the same object.
      RelativeLayout rlKismetLive = (RelativeLayout) rootView;

      id = R.id.rl_searching;
      RelativeLayout rlSearching = ViewBindings.findChildViewById(rootView, id);
      if (rlSearching == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = R.id.text_kismetHistory;
      TextView textKismetHistory = ViewBindings.findChildViewById(rootView, id);
      if (textKismetHistory == null) {
        break missingId;
      }

      // Fetched as a plain View because it is wrapped in its own binding below instead of being
      // stored as a raw view.
      id = R.id.toast_on_kismet;
      View toastOnKismet = ViewBindings.findChildViewById(rootView, id);
      if (toastOnKismet == null) {
        break missingId;
      }
      // The nested binding is built from this sub-view, so its lookups run inside it, not across
      // the whole tree; anything it throws propagates out of this bind, since nothing here catches
      // it.
      ToastLayoutOnKismetBinding binding_toastOnKismet = ToastLayoutOnKismetBinding.bind(toastOnKismet);

      id = R.id.tv_gender_toast;
      TextView tvGenderToast = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderToast == null) {
        break missingId;
      }

      id = R.id.tv_searching;
      TextView tvSearching = ViewBindings.findChildViewById(rootView, id);
      if (tvSearching == null) {
        break missingId;
      }

      id = R.id.unfold_2;
      ImageView unfold2 = ViewBindings.findChildViewById(rootView, id);
      if (unfold2 == null) {
        break missingId;
      }

      id = R.id.unfold_3;
      ImageView unfold3 = ViewBindings.findChildViewById(rootView, id);
      if (unfold3 == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The arguments follow the constructor's
      // parameter order, which matches the field order, so a reordering in one place must be
      // mirrored in the other, or views of the same type could silently land in each other's
      // fields.
      return new FragmentKismetBinding((RelativeLayout) rootView, btnHistory, btnRefresh,
          cardForReveal, centerImage, centerImage2, centerImage3, concentricCirclesImage,
          constraintLL, constraintLL2, constraintLL3, content, content2, content22, frame, frame2,
          frame22, frameKismettabs, hazyKismetRestricted, img1, img10, img11, img12, img13, img14,
          img15, img16, img17, img18, img19, img2, img20, img21, img22, img23, img24, img3, img4,
          img5, img6, img7, img8, img9, innerLayoutKismet, more, moreAbout1, moreAbout10,
          moreAbout11, moreAbout12, moreAbout13, moreAbout14, moreAbout15, moreAbout16, moreAbout17,
          moreAbout18, moreAbout19, moreAbout2, moreAbout20, moreAbout21, moreAbout22, moreAbout23,
          moreAbout24, moreAbout3, moreAbout4, moreAbout5, moreAbout6, moreAbout7, moreAbout8,
          moreAbout9, plsGoToSettings, progressBarCounter, refreshingView, rlKismetLive,
          rlSearching, switchButton, tabcontent, textKismetHistory, binding_toastOnKismet,
          tvGenderToast, tvSearching, unfold2, unfold3);
    }
    // Reached only via a break. getResourceName turns the numeric id into its full resource name,
    // in package:type/entry form, so the message names the layout entry rather than an opaque
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers of bind or inflate that want to recover must
    // catch that type. For example, if the layout lacked tv_searching, every lookup before it
    // would succeed and the message would end with the resource name of R.id.tv_searching.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
