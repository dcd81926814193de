/*
 * Holds direct, typed references to the views of the item_swipable_history layout, so callers can
 * reach each view without looking it up again. Callers either call inflate, which inflates the
 * layout and passes its root to bind, or call bind directly with a root that is already inflated.
 * bind finds each required child by id and wraps the two included sub-layouts in their own binding
 * objects. Only when every lookup succeeds does it call the private constructor; the first missing
 * id aborts with a NullPointerException that names that id. Every field is final and set once, so
 * an instance always points at the views that were present when it was bound.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarovia.genie_again.view.CustomViewPager;

/**
 * getRoot is typed as FrameLayout, which is narrower than the View the interface asks for, and
 * bind casts the root to match. The layout's outermost element must therefore be a FrameLayout, or
 * bind fails with a ClassCastException after all the lookups have passed.
 */
public final class ItemSwipableHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. This is the same object that was passed to
   * bind, not a copy or a child of it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is a nested binding rather than a View. bind wraps the view found at about_me_view,
   * so its children are reached through the fields of this object.
   */
  @NonNull
  public final AboutCardLayoutForFullScreenBinding aboutMeView;

  @NonNull
  public final ImageView accept;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final TextView age;

  @NonNull
  public final ImageView backward;

  @NonNull
  public final TextView compatibilityScore;

  @NonNull
  public final TextView distanceAway;

  /**
   * Typed as a plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View effect;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final ImageView hazyEye;

  @NonNull
  public final ImageView heartIconAnim;

  @NonNull
  public final LinearLayout heartParentL1;

  @NonNull
  public final LinearLayout heartParentLl;

  @NonNull
  public final TextView heightTv;

  @NonNull
  public final ImageView idNextImage;

  @NonNull
  public final ImageView idPreviousImage;

  @NonNull
  public final TextView idTvName;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final ImageView imgReveal;

  @NonNull
  public final ImageView kismetRestricted;

  @NonNull
  public final TextView lapsedTxtUpperr;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final LinearLayout layoutOpinionsCard;

  /**
   * This is a separate object from layoutOpinionsCard above. That field is the LinearLayout at its
   * own id, while this one wraps the include at layout_opinions_card_include in its own binding.
   */
  @NonNull
  public final LayoutOpinionsCardBinding layoutOpinionsCardInclude;

  @NonNull
  public final LinearLayout llAcptRjct;

  @NonNull
  public final ImageView location;

  /**
   * The type comes from another package, so the widget at mViewPager must be that exact class or a
   * subclass. Otherwise the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CustomViewPager mViewPager;

  @NonNull
  public final LinearLayout nameLay;

  @NonNull
  public final ProgressBar progressBarCircular;

  @NonNull
  public final ImageView reject;

  /**
   * The field is typed LinearLayout whatever its name suggests, so code using it gets only
   * LinearLayout methods.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final ImageView revealIcon;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final LinearLayout shadeLl;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout triangleView;

  @NonNull
  public final TextView updatedAt;

  @NonNull
  public final TextView var1ToShowOnProfile;

  @NonNull
  public final TextView var2ToShowOnProfile;

  @NonNull
  public final ImageView viewProfile;

  @NonNull
  public final ImageView visibilityRestrictedEye;

  /**
   * Private, so bind is the only way to build an instance. Every argument has been null-checked
   * there first, and the constructor only stores the arguments.
   */
  private ItemSwipableHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull AboutCardLayoutForFullScreenBinding aboutMeView, @NonNull ImageView accept,
      @NonNull LinearLayout actions, @NonNull TextView age, @NonNull ImageView backward,
      @NonNull TextView compatibilityScore, @NonNull TextView distanceAway, @NonNull View effect,
      @NonNull ImageView forward, @NonNull ImageView hazyEye, @NonNull ImageView heartIconAnim,
      @NonNull LinearLayout heartParentL1, @NonNull LinearLayout heartParentLl,
      @NonNull TextView heightTv, @NonNull ImageView idNextImage, @NonNull ImageView idPreviousImage,
      @NonNull TextView idTvName, @NonNull ImageView imgHeart, @NonNull ImageView imgReveal,
      @NonNull ImageView kismetRestricted, @NonNull TextView lapsedTxtUpperr,
      @NonNull LinearLayout layoutDots, @NonNull LinearLayout layoutOpinionsCard,
      @NonNull LayoutOpinionsCardBinding layoutOpinionsCardInclude,
      @NonNull LinearLayout llAcptRjct, @NonNull ImageView location,
      @NonNull CustomViewPager mViewPager, @NonNull LinearLayout nameLay,
      @NonNull ProgressBar progressBarCircular, @NonNull ImageView reject,
      @NonNull LinearLayout relativeLayout, @NonNull ImageView revealIcon,
      @NonNull RelativeLayout rlProgress, @NonNull LinearLayout shadeLl, @NonNull TextView time,
      @NonNull LinearLayout triangleView, @NonNull TextView updatedAt,
      @NonNull TextView var1ToShowOnProfile, @NonNull TextView var2ToShowOnProfile,
      @NonNull ImageView viewProfile, @NonNull ImageView visibilityRestrictedEye) {
    this.rootView = rootView;
    this.aboutMeView = aboutMeView;
    this.accept = accept;
    this.actions = actions;
    this.age = age;
    this.backward = backward;
    this.compatibilityScore = compatibilityScore;
    this.distanceAway = distanceAway;
    this.effect = effect;
    this.forward = forward;
    this.hazyEye = hazyEye;
    this.heartIconAnim = heartIconAnim;
    this.heartParentL1 = heartParentL1;
    this.heartParentLl = heartParentLl;
    this.heightTv = heightTv;
    this.idNextImage = idNextImage;
    this.idPreviousImage = idPreviousImage;
    this.idTvName = idTvName;
    this.imgHeart = imgHeart;
    this.imgReveal = imgReveal;
    this.kismetRestricted = kismetRestricted;
    this.lapsedTxtUpperr = lapsedTxtUpperr;
    this.layoutDots = layoutDots;
    this.layoutOpinionsCard = layoutOpinionsCard;
    this.layoutOpinionsCardInclude = layoutOpinionsCardInclude;
    this.llAcptRjct = llAcptRjct;
    this.location = location;
    this.mViewPager = mViewPager;
    this.nameLay = nameLay;
    this.progressBarCircular = progressBarCircular;
    this.reject = reject;
    this.relativeLayout = relativeLayout;
    this.revealIcon = revealIcon;
    this.rlProgress = rlProgress;
    this.shadeLl = shadeLl;
    this.time = time;
    this.triangleView = triangleView;
    this.updatedAt = updatedAt;
    this.var1ToShowOnProfile = var1ToShowOnProfile;
    this.var2ToShowOnProfile = var2ToShowOnProfile;
    this.viewProfile = viewProfile;
    this.visibilityRestrictedEye = visibilityRestrictedEye;
  }

  /**
   * Returns the outermost view of the layout. A caller that inflated without attaching must add
   * this view to a parent itself.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root gets no layout params from a parent and stays
   * detached until the caller adds getRoot somewhere.
   */
  @NonNull
  public static ItemSwipableHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. If it is null, the addView call below
   * throws a NullPointerException.
   */
  @NonNull
  public static ItemSwipableHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent then only supplies layout params, and inflate
    // returns the layout's own root instead of the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_swipable_history, parent, false);
    // Attaching happens here, before bind runs. If a required view turns out to be missing, the
    // exception is thrown after root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root ties the returned object to this one view tree. Inflating
    // again yields a separate tree and a separate binding.
    return bind(root);
  }

  /**
   * rootView must be the FrameLayout root of this layout and must contain every id listed below.
   * The method either returns a fully populated instance or throws, and it never returns null.
   */
  @NonNull
  public static ItemSwipableHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, and id is assigned before each one. If both accept and age
    // were absent, the break happens at accept, so the error names accept and age is never
    // checked.
    missingId: {
      id = R.id.about_me_view;
      // The search covers the views inside rootView rather than rootView itself. A null result
      // means no view with this id exists in the tree.
      View aboutMeView = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeView == null) {
        break missingId;
      }
      // The nested bind runs straight away, before the later ids are checked. If the included
      // layout lacks one of its own required views, that nested bind can throw first, naming an id
      // from the included layout.
      AboutCardLayoutForFullScreenBinding binding_aboutMeView = AboutCardLayoutForFullScreenBinding.bind(aboutMeView);

      id = R.id.accept;
      // The lookup is generic, so its result is assigned straight to the declared type. A view of
      // an unrelated class at this id fails with a ClassCastException here rather than at the null
      // check.
      ImageView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.backward;
      ImageView backward = ViewBindings.findChildViewById(rootView, id);
      if (backward == null) {
        break missingId;
      }

      id = R.id.compatibility_score;
      TextView compatibilityScore = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityScore == null) {
        break missingId;
      }

      id = R.id.distance_away;
      TextView distanceAway = ViewBindings.findChildViewById(rootView, id);
      if (distanceAway == null) {
        break missingId;
      }

      id = R.id.effect;
      View effect = ViewBindings.findChildViewById(rootView, id);
      if (effect == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.hazy_eye;
      ImageView hazyEye = ViewBindings.findChildViewById(rootView, id);
      if (hazyEye == null) {
        break missingId;
      }

      id = R.id.heart_icon_anim;
      ImageView heartIconAnim = ViewBindings.findChildViewById(rootView, id);
      if (heartIconAnim == null) {
        break missingId;
      }

      id = R.id.heart_parent_l1;
      LinearLayout heartParentL1 = ViewBindings.findChildViewById(rootView, id);
      if (heartParentL1 == null) {
        break missingId;
      }

      id = R.id.heart_parent_ll;
      LinearLayout heartParentLl = ViewBindings.findChildViewById(rootView, id);
      if (heartParentLl == null) {
        break missingId;
      }

      id = R.id.height_tv;
      TextView heightTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      id = R.id.id_next_image;
      ImageView idNextImage = ViewBindings.findChildViewById(rootView, id);
      if (idNextImage == null) {
        break missingId;
      }

      id = R.id.id_previous_image;
      ImageView idPreviousImage = ViewBindings.findChildViewById(rootView, id);
      if (idPreviousImage == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      TextView idTvName = ViewBindings.findChildViewById(rootView, id);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.img_heart;
      ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = R.id.img_reveal;
      ImageView imgReveal = ViewBindings.findChildViewById(rootView, id);
      if (imgReveal == null) {
        break missingId;
      }

      id = R.id.kismet_restricted;
      ImageView kismetRestricted = ViewBindings.findChildViewById(rootView, id);
      if (kismetRestricted == null) {
        break missingId;
      }

      id = R.id.lapsed_txt_upperr;
      TextView lapsedTxtUpperr = ViewBindings.findChildViewById(rootView, id);
      if (lapsedTxtUpperr == null) {
        break missingId;
      }

      id = R.id.layout_dots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.layout_opinions_card;
      LinearLayout layoutOpinionsCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpinionsCard == null) {
        break missingId;
      }

      id = R.id.layout_opinions_card_include;
      // Held as a plain View because it is handed to LayoutOpinionsCardBinding.bind next, not
      // stored directly.
      View layoutOpinionsCardInclude = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpinionsCardInclude == null) {
        break missingId;
      }
      // As with aboutMeView, the included layout is bound in place. Any failure inside it surfaces
      // before ll_acpt_rjct and the later ids are looked up.
      LayoutOpinionsCardBinding binding_layoutOpinionsCardInclude = LayoutOpinionsCardBinding.bind(layoutOpinionsCardInclude);

      id = R.id.ll_acpt_rjct;
      LinearLayout llAcptRjct = ViewBindings.findChildViewById(rootView, id);
      if (llAcptRjct == null) {
        break missingId;
      }

      id = R.id.location;
      ImageView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      // Assigning to CustomViewPager relies on the inflated widget being that class. A plain
      // ViewPager declared at this id would throw here.
      CustomViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.name_lay;
      LinearLayout nameLay = ViewBindings.findChildViewById(rootView, id);
      if (nameLay == null) {
        break missingId;
      }

      id = R.id.progress_bar_circular;
      ProgressBar progressBarCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCircular == null) {
        break missingId;
      }

      id = R.id.reject;
      ImageView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      LinearLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.reveal_icon;
      ImageView revealIcon = ViewBindings.findChildViewById(rootView, id);
      if (revealIcon == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.shade_ll;
      LinearLayout shadeLl = ViewBindings.findChildViewById(rootView, id);
      if (shadeLl == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.triangle_view;
      LinearLayout triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      id = R.id.updatedAt;
      TextView updatedAt = ViewBindings.findChildViewById(rootView, id);
      if (updatedAt == null) {
        break missingId;
      }

      id = R.id.var1ToShowOnProfile;
      TextView var1ToShowOnProfile = ViewBindings.findChildViewById(rootView, id);
      if (var1ToShowOnProfile == null) {
        break missingId;
      }

      id = R.id.var2ToShowOnProfile;
      TextView var2ToShowOnProfile = ViewBindings.findChildViewById(rootView, id);
      if (var2ToShowOnProfile == null) {
        break missingId;
      }

      id = R.id.view_profile;
      ImageView viewProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewProfile == null) {
        break missingId;
      }

      id = R.id.visibility_restricted_eye;
      ImageView visibilityRestrictedEye = ViewBindings.findChildViewById(rootView, id);
      if (visibilityRestrictedEye == null) {
        break missingId;
      }

      // Reached only when all the required lookups have succeeded. The argument order must match
      // the constructor parameters exactly, because several neighbouring parameters share a type
      // and a swap would still compile.
      return new ItemSwipableHistoryBinding((FrameLayout) rootView, binding_aboutMeView, accept,
          actions, age, backward, compatibilityScore, distanceAway, effect, forward, hazyEye,
          heartIconAnim, heartParentL1, heartParentLl, heightTv, idNextImage, idPreviousImage,
          idTvName, imgHeart, imgReveal, kismetRestricted, lapsedTxtUpperr, layoutDots,
          layoutOpinionsCard, binding_layoutOpinionsCardInclude, llAcptRjct, location, mViewPager,
          nameLay, progressBarCircular, reject, relativeLayout, revealIcon, rlProgress, shadeLl,
          time, triangleView, updatedAt, var1ToShowOnProfile, var2ToShowOnProfile, viewProfile,
          visibilityRestrictedEye);
    }
    // Converts the numeric id into its full resource name, such as one ending in id/accept, so the
    // message is readable. getResourceName throws Resources.NotFoundException for an id it cannot
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null. The message is the
    // fixed prefix followed by the resource name, for example "Missing required view with ID: "
    // followed by the name ending in id/accept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
