/*
 * Binds the views of the item_swipable_top_ten_users layout, whose root is a FrameLayout, to typed
 * public fields so callers need no repeated lookups. Callers either call inflate, which inflates
 * the layout and hands the new root to bind, or call bind on a view tree inflated elsewhere. bind
 * looks up every required child by id in a fixed order and wraps the four included sub-layouts in
 * their own binding classes. It builds the object only when every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first id it could not find. The only state is the set
 * of view references, fixed once at construction.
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
 * Holds one final reference per required view plus the root. The constructor is private, so
 * instances come only from bind, and every field is non-null once an object exists.
 */
public final class ItemSwipableTopTenUsersBinding implements ViewBinding {
  /**
   * The root that bind received, returned by getRoot. bind casts it to FrameLayout, so a tree
   * whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding for the included about-card layout, not the raw view found under id
   * aboutLayout; that layout's children are reached through this object.
   */
  @NonNull
  public final AboutCardLayoutForFullScreenBinding aboutLayout;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView compatibilityScore;

  @NonNull
  public final TextView compatibilityScoreCrushValue;

  @NonNull
  public final TextView heightTv;

  @NonNull
  public final ImageView idIvDateImage;

  @NonNull
  public final ImageView idNextImage;

  @NonNull
  public final ImageView idPreviousImage;

  @NonNull
  public final TextView idTvName;

  @NonNull
  public final ImageView imgAccurateOne;

  @NonNull
  public final ImageView imgAccurateThree;

  @NonNull
  public final ImageView imgAccurateTwo;

  @NonNull
  public final ImageView imgDecideLater;

  @NonNull
  public final ImageView imgPosition;

  @NonNull
  public final ImageView imgSendCrushReq;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final LinearLayout layoutOpinionsCard;

  /**
   * The nested binding for the included opinions card. It is distinct from layoutOpinionsCard,
   * which is the plain LinearLayout found under the id layout_opinions_card_.
   */
  @NonNull
  public final LayoutOpinionsCardBinding layoutOpinionsCardInclude;

  @NonNull
  public final LinearLayout llAccuracy;

  @NonNull
  public final LinearLayout llDistanceAway;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final CustomViewPager mViewPager;

  /**
   * msgAnimBig and msgAnimSmall come from two separate included layouts, msg_anim_big and
   * msg_anim_small, and each is wrapped in its own binding class.
   */
  @NonNull
  public final WishCrushRequestMessageAnimBinding msgAnimBig;

  @NonNull
  public final WishCrushRequestMessageAnimSmallBinding msgAnimSmall;

  @NonNull
  public final ProgressBar progressBarCircular;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView remainingCrush;

  @NonNull
  public final RelativeLayout rlActionButtons;

  @NonNull
  public final RelativeLayout rlNewUser;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final LinearLayout shadeLl;

  @NonNull
  public final TextView tvDistanceAway;

  @NonNull
  public final TextView tvSendCrushAfter;

  @NonNull
  public final TextView txtDecideLater;

  /**
   * var1ToShowOnProfile and var2ToShowOnProfile use ids spelled exactly like the field names,
   * unlike most fields here, which are camel-cased from underscore ids.
   */
  @NonNull
  public final TextView var1ToShowOnProfile;

  @NonNull
  public final TextView var2ToShowOnProfile;

  @NonNull
  public final ImageView viewProfile;

  /**
   * Only stores the references it is given and does no lookups or checks; it relies on bind to
   * pass non-null views in the declared order. Many parameters share a type, so a swapped argument
   * would compile and silently bind the wrong view to a field.
   */
  private ItemSwipableTopTenUsersBinding(@NonNull FrameLayout rootView,
      @NonNull AboutCardLayoutForFullScreenBinding aboutLayout, @NonNull TextView age,
      @NonNull TextView compatibilityScore, @NonNull TextView compatibilityScoreCrushValue,
      @NonNull TextView heightTv, @NonNull ImageView idIvDateImage,
      @NonNull ImageView idNextImage, @NonNull ImageView idPreviousImage,
      @NonNull TextView idTvName, @NonNull ImageView imgAccurateOne,
      @NonNull ImageView imgAccurateThree, @NonNull ImageView imgAccurateTwo,
      @NonNull ImageView imgDecideLater, @NonNull ImageView imgPosition,
      @NonNull ImageView imgSendCrushReq, @NonNull LinearLayout layoutDots,
      @NonNull LinearLayout layoutOpinionsCard,
      @NonNull LayoutOpinionsCardBinding layoutOpinionsCardInclude,
      @NonNull LinearLayout llAccuracy, @NonNull LinearLayout llDistanceAway,
      @NonNull LinearLayout llName, @NonNull CustomViewPager mViewPager,
      @NonNull WishCrushRequestMessageAnimBinding msgAnimBig,
      @NonNull WishCrushRequestMessageAnimSmallBinding msgAnimSmall,
      @NonNull ProgressBar progressBarCircular, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView remainingCrush, @NonNull RelativeLayout rlActionButtons,
      @NonNull RelativeLayout rlNewUser, @NonNull RelativeLayout rlProgress,
      @NonNull LinearLayout shadeLl, @NonNull TextView tvDistanceAway,
      @NonNull TextView tvSendCrushAfter, @NonNull TextView txtDecideLater,
      @NonNull TextView var1ToShowOnProfile, @NonNull TextView var2ToShowOnProfile,
      @NonNull ImageView viewProfile) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.age = age;
    this.compatibilityScore = compatibilityScore;
    this.compatibilityScoreCrushValue = compatibilityScoreCrushValue;
    this.heightTv = heightTv;
    this.idIvDateImage = idIvDateImage;
    this.idNextImage = idNextImage;
    this.idPreviousImage = idPreviousImage;
    this.idTvName = idTvName;
    this.imgAccurateOne = imgAccurateOne;
    this.imgAccurateThree = imgAccurateThree;
    this.imgAccurateTwo = imgAccurateTwo;
    this.imgDecideLater = imgDecideLater;
    this.imgPosition = imgPosition;
    this.imgSendCrushReq = imgSendCrushReq;
    this.layoutDots = layoutDots;
    this.layoutOpinionsCard = layoutOpinionsCard;
    this.layoutOpinionsCardInclude = layoutOpinionsCardInclude;
    this.llAccuracy = llAccuracy;
    this.llDistanceAway = llDistanceAway;
    this.llName = llName;
    this.mViewPager = mViewPager;
    this.msgAnimBig = msgAnimBig;
    this.msgAnimSmall = msgAnimSmall;
    this.progressBarCircular = progressBarCircular;
    this.relativeLayout = relativeLayout;
    this.remainingCrush = remainingCrush;
    this.rlActionButtons = rlActionButtons;
    this.rlNewUser = rlNewUser;
    this.rlProgress = rlProgress;
    this.shadeLl = shadeLl;
    this.tvDistanceAway = tvDistanceAway;
    this.tvSendCrushAfter = tvSendCrushAfter;
    this.txtDecideLater = txtDecideLater;
    this.var1ToShowOnProfile = var1ToShowOnProfile;
    this.var2ToShowOnProfile = var2ToShowOnProfile;
    this.viewProfile = viewProfile;
  }

  /**
   * Returns the same root view bind received, typed as FrameLayout; this is the view callers
   * attach or display.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ItemSwipableTopTenUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the root.
   */
  @NonNull
  public static ItemSwipableTopTenUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than the
    // parent. A non-null parent still supplies the layout parameters for the root.
    View root = inflater.inflate(R.layout.item_swipable_top_ten_users, parent, false);
    // Attaching by hand after inflation keeps the root, not the parent, as the view that bind
    // receives.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView and returns a binding only if all are present. Each
   * lookup result is assigned to a local of the field's type, so a view at that id whose class
   * does not fit throws ClassCastException instead of returning null.
   */
  @NonNull
  public static ItemSwipableTopTenUsersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // below. Because id is overwritten just before each lookup, it still holds the failing id when
    // the break happens.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only that id is reported
      // even when several views are absent.
      id = R.id.aboutLayout;
      // findChildViewById searches below the root's children, not the root itself, and returns
      // null when no view has the id.
      View aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }
      // An included layout is found as a plain View and passed at once to its own binding's bind,
      // which resolves that layout's children; the same pattern repeats for each included layout.
      AboutCardLayoutForFullScreenBinding binding_aboutLayout = AboutCardLayoutForFullScreenBinding.bind(aboutLayout);

      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.compatibility_score;
      TextView compatibilityScore = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityScore == null) {
        break missingId;
      }

      id = R.id.compatibility_score_crush_value;
      TextView compatibilityScoreCrushValue = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityScoreCrushValue == null) {
        break missingId;
      }

      id = R.id.height_tv;
      TextView heightTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      id = R.id.id_iv_date_image;
      ImageView idIvDateImage = ViewBindings.findChildViewById(rootView, id);
      if (idIvDateImage == null) {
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

      id = R.id.img_accurate_one;
      ImageView imgAccurateOne = ViewBindings.findChildViewById(rootView, id);
      if (imgAccurateOne == null) {
        break missingId;
      }

      id = R.id.img_accurate_three;
      ImageView imgAccurateThree = ViewBindings.findChildViewById(rootView, id);
      if (imgAccurateThree == null) {
        break missingId;
      }

      id = R.id.img_accurate_two;
      ImageView imgAccurateTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgAccurateTwo == null) {
        break missingId;
      }

      id = R.id.img_decide_later;
      ImageView imgDecideLater = ViewBindings.findChildViewById(rootView, id);
      if (imgDecideLater == null) {
        break missingId;
      }

      id = R.id.img_position;
      ImageView imgPosition = ViewBindings.findChildViewById(rootView, id);
      if (imgPosition == null) {
        break missingId;
      }

      id = R.id.img_send_crush_req;
      ImageView imgSendCrushReq = ViewBindings.findChildViewById(rootView, id);
      if (imgSendCrushReq == null) {
        break missingId;
      }

      id = R.id.layout_dots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      // The trailing underscore is part of the resource id. It maps to the field
      // layoutOpinionsCard and must not be confused with layout_opinions_card_include below.
      id = R.id.layout_opinions_card_;
      LinearLayout layoutOpinionsCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpinionsCard == null) {
        break missingId;
      }

      id = R.id.layout_opinions_card_include;
      View layoutOpinionsCardInclude = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpinionsCardInclude == null) {
        break missingId;
      }
      LayoutOpinionsCardBinding binding_layoutOpinionsCardInclude = LayoutOpinionsCardBinding.bind(layoutOpinionsCardInclude);

      id = R.id.ll_accuracy;
      LinearLayout llAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (llAccuracy == null) {
        break missingId;
      }

      id = R.id.ll_distance_away;
      LinearLayout llDistanceAway = ViewBindings.findChildViewById(rootView, id);
      if (llDistanceAway == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      CustomViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.msg_anim_big;
      View msgAnimBig = ViewBindings.findChildViewById(rootView, id);
      if (msgAnimBig == null) {
        break missingId;
      }
      WishCrushRequestMessageAnimBinding binding_msgAnimBig = WishCrushRequestMessageAnimBinding.bind(msgAnimBig);

      id = R.id.msg_anim_small;
      View msgAnimSmall = ViewBindings.findChildViewById(rootView, id);
      if (msgAnimSmall == null) {
        break missingId;
      }
      WishCrushRequestMessageAnimSmallBinding binding_msgAnimSmall = WishCrushRequestMessageAnimSmallBinding.bind(msgAnimSmall);

      id = R.id.progress_bar_circular;
      ProgressBar progressBarCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCircular == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.remaining_crush;
      TextView remainingCrush = ViewBindings.findChildViewById(rootView, id);
      if (remainingCrush == null) {
        break missingId;
      }

      id = R.id.rl_action_buttons;
      RelativeLayout rlActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlActionButtons == null) {
        break missingId;
      }

      id = R.id.rl_new_user;
      RelativeLayout rlNewUser = ViewBindings.findChildViewById(rootView, id);
      if (rlNewUser == null) {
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

      id = R.id.tv_distance_away;
      TextView tvDistanceAway = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceAway == null) {
        break missingId;
      }

      id = R.id.tv_send_crush_after;
      TextView tvSendCrushAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCrushAfter == null) {
        break missingId;
      }

      id = R.id.txt_decide_later;
      TextView txtDecideLater = ViewBindings.findChildViewById(rootView, id);
      if (txtDecideLater == null) {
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

      // Reached only when every lookup passed. The root is cast to FrameLayout here, and this cast
      // is the only check of the root's type.
      return new ItemSwipableTopTenUsersBinding((FrameLayout) rootView, binding_aboutLayout, age,
          compatibilityScore, compatibilityScoreCrushValue, heightTv, idIvDateImage, idNextImage,
          idPreviousImage, idTvName, imgAccurateOne, imgAccurateThree, imgAccurateTwo,
          imgDecideLater, imgPosition, imgSendCrushReq, layoutDots, layoutOpinionsCard,
          binding_layoutOpinionsCardInclude, llAccuracy, llDistanceAway, llName, mViewPager,
          binding_msgAnimBig, binding_msgAnimSmall, progressBarCircular, relativeLayout,
          remainingCrush, rlActionButtons, rlNewUser, rlProgress, shadeLl, tvDistanceAway,
          tvSendCrushAfter, txtDecideLater, var1ToShowOnProfile, var2ToShowOnProfile, viewProfile);
    }
    // The local String reuses the label's name without a clash, because labels and variables live
    // in separate namespaces in Java. getResourceName gives the full package:type/entry form, so a
    // missing view_profile is reported as <package>:id/view_profile.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a resource exception, so callers
    // that catch binding failures must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
