/*
 * Gives typed, non-null references to the views of the full-screen profile layout, so callers read
 * fields instead of searching the view tree. Either inflate overload builds the tree and passes
 * its root to bind. bind looks up each required id in a fixed order, wraps the three included
 * sub-layouts in their own binding classes, and hands everything to the private constructor. If
 * any id is absent, bind throws instead of returning a partly filled object, so every field is set
 * once an instance exists.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarovia.genie_again.view.CustomViewPager;

public final class FragmentViewProfileFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An included sub-layout, held as its own binding rather than a raw view; the views inside the
   * include are reached through that binding's fields.
   */
  @NonNull
  public final AboutCardLayoutForFullScreenBinding aboutLayout;

  @NonNull
  public final RelativeLayout aboutLayoutParent;

  @NonNull
  public final TextView distanceAway;

  @NonNull
  public final TextView eduAndJob;

  @NonNull
  public final TextView fab1;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgLoc;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final CardCantSeeOpinionsBinding layoutCantSeeOpinions;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final LinearLayout layoutOpinionsCard;

  @NonNull
  public final LayoutOpinionsCardBinding layoutOpinionsCardInclude;

  @NonNull
  public final CustomViewPager mViewPager;

  /**
   * This is the same object that getRoot returns, because bind takes it from the root itself
   * rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout viewProfileParentView;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private FragmentViewProfileFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AboutCardLayoutForFullScreenBinding aboutLayout,
      @NonNull RelativeLayout aboutLayoutParent, @NonNull TextView distanceAway,
      @NonNull TextView eduAndJob, @NonNull TextView fab1, @NonNull ImageView imgBack,
      @NonNull ImageView imgLeft, @NonNull ImageView imgLoc, @NonNull ImageView imgRight,
      @NonNull CardCantSeeOpinionsBinding layoutCantSeeOpinions,
      @NonNull LinearLayout layoutDots, @NonNull LinearLayout layoutOpinionsCard,
      @NonNull LayoutOpinionsCardBinding layoutOpinionsCardInclude,
      @NonNull CustomViewPager mViewPager, @NonNull ConstraintLayout viewProfileParentView) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.aboutLayoutParent = aboutLayoutParent;
    this.distanceAway = distanceAway;
    this.eduAndJob = eduAndJob;
    this.fab1 = fab1;
    this.imgBack = imgBack;
    this.imgLeft = imgLeft;
    this.imgLoc = imgLoc;
    this.imgRight = imgRight;
    this.layoutCantSeeOpinions = layoutCantSeeOpinions;
    this.layoutDots = layoutDots;
    this.layoutOpinionsCard = layoutOpinionsCard;
    this.layoutOpinionsCardInclude = layoutOpinionsCardInclude;
    this.mViewPager = mViewPager;
    this.viewProfileParentView = viewProfileParentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewProfileFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root are not turned into layout
    // params; use the three-argument overload when the view will sit in a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewProfileFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply layout params while
    // inflate still returns the new root, not the parent. The root is then added by hand only when
    // requested.
    View root = inflater.inflate(R.layout.fragment_view_profile_full_screen, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewProfileFullScreenBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that was not found.
    int id;
    // Labeled block: a failed lookup breaks past the return to the exception at the end. The
    // checks therefore run in this order, and only the first missing id is reported, for example
    // img_back when the five ids before it are found.
    missingId: {
      id = R.id.aboutLayout;
      View aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so anything it throws surfaces
      // before the later lookups here run.
      AboutCardLayoutForFullScreenBinding binding_aboutLayout = AboutCardLayoutForFullScreenBinding.bind(aboutLayout);

      id = R.id.about_layout_parent;
      // findChildViewById returns a generic type that is cast at this assignment, so a view of
      // another class under this id throws ClassCastException instead of taking the missing-id
      // path.
      RelativeLayout aboutLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayoutParent == null) {
        break missingId;
      }

      id = R.id.distance_away;
      TextView distanceAway = ViewBindings.findChildViewById(rootView, id);
      if (distanceAway == null) {
        break missingId;
      }

      id = R.id.edu_and_job;
      TextView eduAndJob = ViewBindings.findChildViewById(rootView, id);
      if (eduAndJob == null) {
        break missingId;
      }

      id = R.id.fab1;
      TextView fab1 = ViewBindings.findChildViewById(rootView, id);
      if (fab1 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_loc;
      ImageView imgLoc = ViewBindings.findChildViewById(rootView, id);
      if (imgLoc == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.layout_cant_see_opinions;
      View layoutCantSeeOpinions = ViewBindings.findChildViewById(rootView, id);
      if (layoutCantSeeOpinions == null) {
        break missingId;
      }
      CardCantSeeOpinionsBinding binding_layoutCantSeeOpinions = CardCantSeeOpinionsBinding.bind(layoutCantSeeOpinions);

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
      View layoutOpinionsCardInclude = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpinionsCardInclude == null) {
        break missingId;
      }
      LayoutOpinionsCardBinding binding_layoutOpinionsCardInclude = LayoutOpinionsCardBinding.bind(layoutOpinionsCardInclude);

      id = R.id.mViewPager;
      CustomViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is cast directly. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout viewProfileParentView = (ConstraintLayout) rootView;

      return new FragmentViewProfileFullScreenBinding((ConstraintLayout) rootView,
          binding_aboutLayout, aboutLayoutParent, distanceAway, eduAndJob, fab1, imgBack, imgLeft,
          imgLoc, imgRight, binding_layoutCantSeeOpinions, layoutDots, layoutOpinionsCard,
          binding_layoutOpinionsCardInclude, mViewPager, viewProfileParentView);
    }
    // getResourceName gives the full package:type/entry name, so the message ends with something
    // like :id/img_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
