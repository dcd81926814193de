/*
 * Binds the children of the item_swipable_crushrequest layout to typed final fields, so callers
 * can reach each view without calling findViewById themselves. Callers can use either inflate
 * overload, both of which end in bind, or they can hand a view tree that is already inflated
 * straight to bind. bind looks up every field's id in a fixed order and wraps the root of each
 * included layout in that layout's own binding class. It builds the object only when all lookups
 * succeed; the first absent id ends the walk with a NullPointerException naming that id. The
 * object holds nothing but these references, and getRoot returns the FrameLayout root that all of
 * them sit under.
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
 * Implements ViewBinding, whose only required method here is getRoot; everything else is reached
 * through the public final fields. Those fields are assigned once in the private constructor and
 * can never point elsewhere afterwards, though the views they refer to stay mutable. The class
 * sets no listeners, text or visibility on any view; all behaviour belongs to callers that read
 * these fields.
 */
public final class ItemSwipableCrushrequestBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the very View object that was passed to
     * bind, cast to FrameLayout, so adding or removing the item from a container goes through that
     * method.
     */
    private final FrameLayout rootView;
    /**
     * A immutable instance of {@link AboutCardLayoutForFullScreenBinding}.
     */
    @NonNull
    public final AboutCardLayoutForFullScreenBinding aboutLayout;
    /**
     * A immutable instance of {@link ImageView}.
     */
    @NonNull
    public final ImageView accept;
    /**
     * A immutable instance of {@link LinearLayout}.
     */
    @NonNull
    public final LinearLayout actions;
    /**
     * A immutable instance of {@link TextView}.
     */
    @NonNull
    public final TextView age;
    /**
     * A immutable instance of {@link ImageView}.
     */
    @NonNull
    public final ImageView backward;
    /**
     * A immutable instance of {@link TextView}.
     */
    @NonNull
    public final TextView compatibilityScore;
    /**
     * A immutable instance of {@link TextView}.
     */
    @NonNull
    public final TextView compatibilityScoreCrushValue;
    /**
     * A immutable instance of {@link TextView}.
     */
    @NonNull
    public final TextView distanceAway;
    /**
     * A immutable instance of {@link ImageView}.
     */
    @NonNull
    public final ImageView forward;
    /**
     * A immutable instance of {@link ImageView}.
     */
    @NonNull
    public final ImageView hazyEye;
    /**
     * A immutable instance of {@link TextView}.
     */
    @NonNull
    public final TextView heightTv;
    /**
     * A immutable instance of {@link ImageView}.
     */
    @NonNull
    public final ImageView idIvDateImage;
    /**
     * A immutable instance of {@link ImageView}.
     */
    @NonNull
    public final ImageView idNextImage;
    /**
     * A immutable instance of {@link ImageView}.
     */
    @NonNull
    public final ImageView idPreviousImage;
    /**
     * A immutable instance of {@link TextView}.
     */
    @NonNull
    public final TextView idTvName;
    /**
     * A immutable instance of {@link ImageView}.
     */
    @NonNull
    public final ImageView imgAccept;
    /**
     * A immutable instance of {@link ImageView}.
     */
    @NonNull
    public final ImageView imgAccurateOne;
    /**
     * A immutable instance of {@link ImageView}.
     */
    @NonNull
    public final ImageView imgAccurateThree;
    /**
     * A immutable instance of {@link ImageView}.
     */
    @NonNull
    public final ImageView imgAccurateTwo;
    /**
     * A immutable instance of {@link ImageView}.
     */
    @NonNull
    public final ImageView imgDecideLater;
    /**
     * A immutable instance of {@link ImageView}.
     */
    @NonNull
    public final ImageView imgHeart;
    /**
     * A immutable instance of {@link ImageView}.
     */
    @NonNull
    public final ImageView imgLoc;
    /**
     * A immutable instance of {@link ImageView}.
     */
    @NonNull
    public final ImageView imgReject;
    /**
     * A immutable instance of {@link ImageView}.
     */
    @NonNull
    public final ImageView imgReveal;
    /**
     * A immutable instance of {@link CardCantSeeOpinionsBinding}.
     */
    @NonNull
    public final CardCantSeeOpinionsBinding layoutCantSeeOpinions;
    /**
     * A immutable instance of {@link LinearLayout}.
     */
    @NonNull
    public final LinearLayout layoutDots;
    /**
     * A immutable instance of {@link LinearLayout}.
     */
    @NonNull
    public final LinearLayout layoutOpinionsCard;
    /**
     * A immutable instance of {@link LayoutOpinionsCardBinding}.
     */
    @NonNull
    public final LayoutOpinionsCardBinding layoutOpinionsCardInclude;
    /**
     * A immutable instance of {@link FrameLayout}.
     */
    @NonNull
    public final FrameLayout leftOverlay;
    /**
     * A immutable instance of {@link LinearLayout}.
     */
    @NonNull
    public final LinearLayout llAccuracy;
    /**
     * A immutable instance of {@link LinearLayout}.
     */
    @NonNull
    public final LinearLayout llAcptRjct;
    /**
     * A immutable instance of {@link LinearLayout}.
     */
    @NonNull
    public final LinearLayout llLocation;
    /**
     * A immutable instance of {@link LinearLayout}.
     */
    @NonNull
    public final LinearLayout location;
    /**
     * A immutable instance of {@link CustomViewPager}.
     */
    @NonNull
    public final CustomViewPager mViewPager;
    /**
     * A immutable instance of {@link WishCrushRequestMessageAnimBinding}.
     */
    @NonNull
    public final WishCrushRequestMessageAnimBinding msgAnimBig;
    /**
     * A immutable instance of {@link WishCrushRequestMessageAnimSmallBinding}.
     */
    @NonNull
    public final WishCrushRequestMessageAnimSmallBinding msgAnimSmall;
    /**
     * A immutable instance of {@link ProgressBar}.
     */
    @NonNull
    public final ProgressBar progressBarCircular;
    /**
     * A immutable instance of {@link ImageView}.
     */
    @NonNull
    public final ImageView reject;
    /**
     * A immutable instance of {@link LinearLayout}.
     */
    @NonNull
    public final LinearLayout relativeLayout;
    /**
     * A immutable instance of {@link FrameLayout}.
     */
    @NonNull
    public final FrameLayout rightOverlay;
    /**
     * A immutable instance of {@link ImageView}.
     */
    @NonNull
    public final ImageView rightSwipe;
    /**
     * A immutable instance of {@link RelativeLayout}.
     */
    @NonNull
    public final RelativeLayout rlActionButtons;
    /**
     * A immutable instance of {@link RelativeLayout}.
     */
    @NonNull
    public final RelativeLayout rlNewUser;
    /**
     * A immutable instance of {@link RelativeLayout}.
     */
    @NonNull
    public final RelativeLayout rlProgress;
    /**
     * A immutable instance of {@link LinearLayout}.
     */
    @NonNull
    public final LinearLayout shadeLl;
    /**
     * A immutable instance of {@link TextView}.
     */
    @NonNull
    public final TextView time;
    /**
     * A immutable instance of {@link TextView}.
     */
    @NonNull
    public final TextView txtDecideLater;
    /**
     * A immutable instance of {@link TextView}.
     */
    @NonNull
    public final TextView txtMatch;
    /**
     * A immutable instance of {@link TextView}.
     */
    @NonNull
    public final TextView txtReject;
    /**
     * A immutable instance of {@link TextView}.
     */
    @NonNull
    public final TextView updatedAt;
    /**
     * A immutable instance of {@link TextView}.
     */
    @NonNull
    public final TextView var1ToShowOnProfile;
    /**
     * A immutable instance of {@link TextView}.
     */
    @NonNull
    public final TextView var2ToShowOnProfile;
    /**
     * A immutable instance of {@link ImageView}.
     */
    @NonNull
    public final ImageView viewProfile;
    /**
     * A immutable instance of {@link ImageView}.
     */
    @NonNull
    public final ImageView visibilityRestrictedEye;

    /**
     * Constructor of {@link ItemSwipableCrushrequestBinding}.
     */
    private ItemSwipableCrushrequestBinding(@NonNull FrameLayout rootView,
            @NonNull AboutCardLayoutForFullScreenBinding aboutLayout, @NonNull ImageView accept,
            @NonNull LinearLayout actions, @NonNull TextView age, @NonNull ImageView backward,
            @NonNull TextView compatibilityScore,
            @NonNull TextView compatibilityScoreCrushValue, @NonNull TextView distanceAway,
            @NonNull ImageView forward, @NonNull ImageView hazyEye, @NonNull TextView heightTv,
            @NonNull ImageView idIvDateImage, @NonNull ImageView idNextImage,
            @NonNull ImageView idPreviousImage, @NonNull TextView idTvName,
            @NonNull ImageView imgAccept, @NonNull ImageView imgAccurateOne,
            @NonNull ImageView imgAccurateThree, @NonNull ImageView imgAccurateTwo,
            @NonNull ImageView imgDecideLater, @NonNull ImageView imgHeart,
            @NonNull ImageView imgLoc, @NonNull ImageView imgReject, @NonNull ImageView imgReveal,
            @NonNull CardCantSeeOpinionsBinding layoutCantSeeOpinions,
            @NonNull LinearLayout layoutDots, @NonNull LinearLayout layoutOpinionsCard,
            @NonNull LayoutOpinionsCardBinding layoutOpinionsCardInclude,
            @NonNull FrameLayout leftOverlay, @NonNull LinearLayout llAccuracy,
            @NonNull LinearLayout llAcptRjct, @NonNull LinearLayout llLocation,
            @NonNull LinearLayout location, @NonNull CustomViewPager mViewPager,
            @NonNull WishCrushRequestMessageAnimBinding msgAnimBig,
            @NonNull WishCrushRequestMessageAnimSmallBinding msgAnimSmall,
            @NonNull ProgressBar progressBarCircular, @NonNull ImageView reject,
            @NonNull LinearLayout relativeLayout, @NonNull FrameLayout rightOverlay,
            @NonNull ImageView rightSwipe, @NonNull RelativeLayout rlActionButtons,
            @NonNull RelativeLayout rlNewUser, @NonNull RelativeLayout rlProgress,
            @NonNull LinearLayout shadeLl, @NonNull TextView time,
            @NonNull TextView txtDecideLater, @NonNull TextView txtMatch,
            @NonNull TextView txtReject, @NonNull TextView updatedAt,
            @NonNull TextView var1ToShowOnProfile, @NonNull TextView var2ToShowOnProfile,
            @NonNull ImageView viewProfile, @NonNull ImageView visibilityRestrictedEye) {
        // The private constructor only stores references. bind, the one caller in this class, has
        // already checked every argument for null, so no instance built here holds a missing
        // child.
        this.rootView = rootView;
        // The field keeps the nested binding object rather than the include's root View, so
        // callers reach the included layout's children through aboutLayout's own fields.
        this.aboutLayout = aboutLayout;
        this.accept = accept;
        this.actions = actions;
        this.age = age;
        this.backward = backward;
        this.compatibilityScore = compatibilityScore;
        this.compatibilityScoreCrushValue = compatibilityScoreCrushValue;
        this.distanceAway = distanceAway;
        this.forward = forward;
        this.hazyEye = hazyEye;
        this.heightTv = heightTv;
        this.idIvDateImage = idIvDateImage;
        this.idNextImage = idNextImage;
        this.idPreviousImage = idPreviousImage;
        this.idTvName = idTvName;
        this.imgAccept = imgAccept;
        this.imgAccurateOne = imgAccurateOne;
        this.imgAccurateThree = imgAccurateThree;
        this.imgAccurateTwo = imgAccurateTwo;
        this.imgDecideLater = imgDecideLater;
        this.imgHeart = imgHeart;
        this.imgLoc = imgLoc;
        this.imgReject = imgReject;
        this.imgReveal = imgReveal;
        // Like aboutLayout, this stores the binding built in bind from the view found under
        // layout_cant_see_opinions; the raw View itself is not kept anywhere in this class.
        this.layoutCantSeeOpinions = layoutCantSeeOpinions;
        this.layoutDots = layoutDots;
        this.layoutOpinionsCard = layoutOpinionsCard;
        // layoutOpinionsCard, a LinearLayout, and layoutOpinionsCardInclude, a binding, come from
        // two distinct ids, layout_opinions_card and layout_opinions_card_include, so they are
        // different objects despite their close names.
        this.layoutOpinionsCardInclude = layoutOpinionsCardInclude;
        this.leftOverlay = leftOverlay;
        this.llAccuracy = llAccuracy;
        this.llAcptRjct = llAcptRjct;
        this.llLocation = llLocation;
        this.location = location;
        // mViewPager's declared type is CustomViewPager, so code reading this field gets that type
        // directly with no cast; the matching type check happens once, at the lookup in bind.
        this.mViewPager = mViewPager;
        // msgAnimBig and msgAnimSmall hold two different binding types, so their include roots go
        // through two separate bind methods and are not interchangeable.
        this.msgAnimBig = msgAnimBig;
        this.msgAnimSmall = msgAnimSmall;
        this.progressBarCircular = progressBarCircular;
        this.reject = reject;
        this.relativeLayout = relativeLayout;
        this.rightOverlay = rightOverlay;
        this.rightSwipe = rightSwipe;
        this.rlActionButtons = rlActionButtons;
        this.rlNewUser = rlNewUser;
        this.rlProgress = rlProgress;
        this.shadeLl = shadeLl;
        this.time = time;
        this.txtDecideLater = txtDecideLater;
        this.txtMatch = txtMatch;
        this.txtReject = txtReject;
        this.updatedAt = updatedAt;
        this.var1ToShowOnProfile = var1ToShowOnProfile;
        this.var2ToShowOnProfile = var2ToShowOnProfile;
        this.viewProfile = viewProfile;
        this.visibilityRestrictedEye = visibilityRestrictedEye;
    }

    /**
     * Narrows ViewBinding's getRoot return type to FrameLayout, which Java allows as a covariant
     * override, so callers get FrameLayout methods without casting.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * This overload has no parent, so the inflater has no container to derive the root's layout
     * params from, and nothing is attached. The caller must add getRoot() to a container itself.
     */
    @NonNull
    public static ItemSwipableCrushrequestBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent together with false keeps this path away from the parent.addView
        // call in the three-argument overload, which would dereference null if the flag were true.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the item layout and binds it. When parent is given it supplies the root's layout
     * params, and attachToParent decides whether the root is also added to it. Precondition:
     * parent must be non-null whenever attachToParent is true, because the addView below calls a
     * method on it.
     */
    @NonNull
    public static ItemSwipableCrushrequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag passed to LayoutInflater is always false. With true, LayoutInflater.inflate
        // returns parent instead of the new item root, and bind would then search the wrong tree
        // and cast the wrong view to FrameLayout. A non-null parent still lets the inflater
        // generate layout params for the root.
        final View view = inflater.inflate(R.layout.item_swipable_crushrequest, parent, false);
        // Attaching is done by hand after inflation. This keeps the item root in the local view
        // for bind and still places it in parent with the params the inflater generated.
        if (attachToParent) {
            // ViewGroup.addView with one argument appends the child after parent's existing
            // children, so the item ends up last in parent's child order.
            parent.addView(view);
        }
        // bind runs after any attach. If a required child is absent, the NullPointerException
        // escapes with the root already inside parent, and the caller gets no binding through
        // which to reach or remove it.
        return bind(view);
    }

    /**
     * Binds a view tree that already exists. view must be the FrameLayout root of this layout, and
     * every id looked up below must be present under it with the expected class. If not, an
     * exception is thrown and no binding is returned. Repeated calls on the same tree return
     * separate binding objects that refer to the same views.
     */
    @NonNull
    public static ItemSwipableCrushrequestBinding bind(@NonNull View view) {
        // id is set to the resource id of each lookup just before that lookup runs. When a lookup
        // yields null, id therefore already names the view that was missing, and that value is the
        // only thing the failure path after the block needs.
        int id;
        // The labeled block gives all failures a single exit. The success path returns from the
        // innermost if. Any failed null check skips the rest of its if body, falls through the
        // closing braces to the break at the block's end, and lands on the code that builds the
        // error.
        missingId:
        {
            // Lookups run in sorted order of the field names, not in layout order, and stop at the
            // first null. So when several ids are absent, only the first in this order is
            // reported. Example: with both accept and age absent, the walk stops at accept and the
            // message names accept; age is never tried.
            id = R.id.aboutLayout;
            // Included layouts are fetched as plain View because only the include root is needed
            // here; its own children are resolved by the nested binding on the next line.
            // findChildViewById searches beneath view and returns null when no descendant carries
            // the id.
            View aboutLayout = ViewBindings.findChildViewById(view, id);
            if (aboutLayout != null) {
                // The nested bind runs at once, before any later sibling lookup. An include whose
                // own required child is missing therefore fails with whatever that nested bind
                // throws, even when views further down this list are also absent.
                AboutCardLayoutForFullScreenBinding binding_aboutLayout = AboutCardLayoutForFullScreenBinding.bind(aboutLayout);
                id = R.id.accept;
                // findChildViewById is generic, so the ImageView type comes from this assignment,
                // and Java's erasure puts the actual cast at this point. If the view with id
                // accept is some other class, a ClassCastException is thrown, a different failure
                // from the missing-view NullPointerException at the end.
                ImageView accept = ViewBindings.findChildViewById(view, id);
                if (accept != null) {
                    id = R.id.actions;
                    // Every lookup starts again from the same root view. The calls are
                    // independent, so the order affects only which absence gets reported first,
                    // never which view is found for an id.
                    LinearLayout actions = ViewBindings.findChildViewById(view, id);
                    if (actions != null) {
                        id = R.id.age;
                        // Each step follows the same pattern: set id, look the view up, test for
                        // null, then nest the rest inside. A new required child is added by
                        // inserting such a step at its sorted position and passing its local
                        // through to the constructor call at the innermost level.
                        TextView age = ViewBindings.findChildViewById(view, id);
                        if (age != null) {
                            id = R.id.backward;
                            ImageView backward = ViewBindings.findChildViewById(view, id);
                            if (backward != null) {
                                id = R.id.compatibility_score;
                                // Trace of a failure: if the layout lacked compatibility_score,
                                // this returns null and the check below fails. Control then drops
                                // to the break with id still equal to R.id.compatibility_score, so
                                // the thrown message ends in id/compatibility_score.
                                TextView compatibilityScore = ViewBindings.findChildViewById(view, id);
                                if (compatibilityScore != null) {
                                    // compatibility_score and compatibility_score_crush_value are
                                    // separate ids and both are required. A view set to GONE still
                                    // counts as present, because findViewById matches by id and
                                    // ignores visibility, so a layout variant can hide one of them
                                    // but must not remove it.
                                    id = R.id.compatibility_score_crush_value;
                                    TextView compatibilityScoreCrushValue = ViewBindings.findChildViewById(view, id);
                                    if (compatibilityScoreCrushValue != null) {
                                        id = R.id.distance_away;
                                        TextView distanceAway = ViewBindings.findChildViewById(view, id);
                                        if (distanceAway != null) {
                                            id = R.id.forward;
                                            // backward and forward, like idPreviousImage and
                                            // idNextImage, are four separate ImageViews. This
                                            // class wires none of them to any action; it only
                                            // hands out the references.
                                            ImageView forward = ViewBindings.findChildViewById(view, id);
                                            if (forward != null) {
                                                id = R.id.hazy_eye;
                                                ImageView hazyEye = ViewBindings.findChildViewById(view, id);
                                                if (hazyEye != null) {
                                                    id = R.id.height_tv;
                                                    TextView heightTv = ViewBindings.findChildViewById(view, id);
                                                    if (heightTv != null) {
                                                        id = R.id.id_iv_date_image;
                                                        ImageView idIvDateImage = ViewBindings.findChildViewById(view, id);
                                                        if (idIvDateImage != null) {
                                                            id = R.id.id_next_image;
                                                            ImageView idNextImage = ViewBindings.findChildViewById(view, id);
                                                            if (idNextImage != null) {
                                                                id = R.id.id_previous_image;
                                                                ImageView idPreviousImage = ViewBindings.findChildViewById(view, id);
                                                                if (idPreviousImage != null) {
                                                                    id = R.id.id_tv_name;
                                                                    // The local refers to the live view found in the
                                                                    // tree, not a snapshot, so text or visibility
                                                                    // changes made later through the field appear on
                                                                    // screen.
                                                                    TextView idTvName = ViewBindings.findChildViewById(view, id);
                                                                    if (idTvName != null) {
                                                                        id = R.id.img_accept;
                                                                        ImageView imgAccept = ViewBindings.findChildViewById(view, id);
                                                                        if (imgAccept != null) {
                                                                            id = R.id.img_accurate_one;
                                                                            // img_accurate_one, img_accurate_three and
                                                                            // img_accurate_two are checked in that order, One,
                                                                            // Three, Two, following the sorted field names
                                                                            // rather than numeric order. A missing
                                                                            // img_accurate_two is therefore reported only after
                                                                            // img_accurate_three has been found.
                                                                            ImageView imgAccurateOne = ViewBindings.findChildViewById(view, id);
                                                                            if (imgAccurateOne != null) {
                                                                                id = R.id.img_accurate_three;
                                                                                ImageView imgAccurateThree = ViewBindings.findChildViewById(view, id);
                                                                                if (imgAccurateThree != null) {
                                                                                    id = R.id.img_accurate_two;
                                                                                    ImageView imgAccurateTwo = ViewBindings.findChildViewById(view, id);
                                                                                    if (imgAccurateTwo != null) {
                                                                                        id = R.id.img_decide_later;
                                                                                        ImageView imgDecideLater = ViewBindings.findChildViewById(view, id);
                                                                                        if (imgDecideLater != null) {
                                                                                            id = R.id.img_heart;
                                                                                            ImageView imgHeart = ViewBindings.findChildViewById(view, id);
                                                                                            if (imgHeart != null) {
                                                                                                id = R.id.img_loc;
                                                                                                ImageView imgLoc = ViewBindings.findChildViewById(view, id);
                                                                                                if (imgLoc != null) {
                                                                                                    id = R.id.img_reject;
                                                                                                    // imgAccept and accept are two different ImageViews
                                                                                                    // from the ids img_accept and accept, and imgReject
                                                                                                    // and reject are likewise separate. Binding one of a
                                                                                                    // pair does not stand in for the other; all four are
                                                                                                    // required.
                                                                                                    ImageView imgReject = ViewBindings.findChildViewById(view, id);
                                                                                                    if (imgReject != null) {
                                                                                                        id = R.id.img_reveal;
                                                                                                        ImageView imgReveal = ViewBindings.findChildViewById(view, id);
                                                                                                        if (imgReveal != null) {
                                                                                                            id = R.id.layout_cant_see_opinions;
                                                                                                            View layoutCantSeeOpinions = ViewBindings.findChildViewById(view, id);
                                                                                                            if (layoutCantSeeOpinions != null) {
                                                                                                                // The second include in the walk. From here on, a
                                                                                                                // missing child inside the cant-see-opinions card
                                                                                                                // aborts the whole bind before layout_dots or any
                                                                                                                // later id is tried.
                                                                                                                CardCantSeeOpinionsBinding binding_layoutCantSeeOpinions = CardCantSeeOpinionsBinding.bind(layoutCantSeeOpinions);
                                                                                                                id = R.id.layout_dots;
                                                                                                                LinearLayout layoutDots = ViewBindings.findChildViewById(view, id);
                                                                                                                if (layoutDots != null) {
                                                                                                                    id = R.id.layout_opinions_card;
                                                                                                                    LinearLayout layoutOpinionsCard = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (layoutOpinionsCard != null) {
                                                                                                                        id = R.id.layout_opinions_card_include;
                                                                                                                        View layoutOpinionsCardInclude = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (layoutOpinionsCardInclude != null) {
                                                                                                                            // The nested binding is built immediately after its
                                                                                                                            // root is found. The LinearLayout found just before
                                                                                                                            // under layout_opinions_card plays no part in it,
                                                                                                                            // since the include is located by its own id.
                                                                                                                            LayoutOpinionsCardBinding binding_layoutOpinionsCardInclude = LayoutOpinionsCardBinding.bind(layoutOpinionsCardInclude);
                                                                                                                            id = R.id.left_overlay;
                                                                                                                            // leftOverlay and rightOverlay are both
                                                                                                                            // FrameLayouts. The left one is checked here and the
                                                                                                                            // right one much later, after relative_layout,
                                                                                                                            // purely because of the sorted order.
                                                                                                                            FrameLayout leftOverlay = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (leftOverlay != null) {
                                                                                                                                id = R.id.ll_accuracy;
                                                                                                                                LinearLayout llAccuracy = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (llAccuracy != null) {
                                                                                                                                    id = R.id.ll_acpt_rjct;
                                                                                                                                    LinearLayout llAcptRjct = ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (llAcptRjct != null) {
                                                                                                                                        id = R.id.ll_location;
                                                                                                                                        LinearLayout llLocation = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (llLocation != null) {
                                                                                                                                            id = R.id.location;
                                                                                                                                            // llLocation, from ll_location, and location, from
                                                                                                                                            // location, are two distinct LinearLayouts. Both
                                                                                                                                            // must exist, and a missing one is reported under
                                                                                                                                            // its own id.
                                                                                                                                            LinearLayout location = ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (location != null) {
                                                                                                                                                id = R.id.mViewPager;
                                                                                                                                                // CustomViewPager is a project type. This assignment
                                                                                                                                                // succeeds only if the view with id mViewPager is a
                                                                                                                                                // CustomViewPager or a subclass of it; otherwise it
                                                                                                                                                // throws ClassCastException.
                                                                                                                                                CustomViewPager mViewPager = ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (mViewPager != null) {
                                                                                                                                                    id = R.id.msg_anim_big;
                                                                                                                                                    View msgAnimBig = ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (msgAnimBig != null) {
                                                                                                                                                        // msg_anim_big is bound through
                                                                                                                                                        // WishCrushRequestMessageAnimBinding before
                                                                                                                                                        // msg_anim_small is even looked up. A failure inside
                                                                                                                                                        // the first include therefore hides any problem with
                                                                                                                                                        // the second.
                                                                                                                                                        WishCrushRequestMessageAnimBinding binding_msgAnimBig = WishCrushRequestMessageAnimBinding.bind(msgAnimBig);
                                                                                                                                                        id = R.id.msg_anim_small;
                                                                                                                                                        View msgAnimSmall = ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (msgAnimSmall != null) {
                                                                                                                                                            // msg_anim_small uses its own binding class,
                                                                                                                                                            // WishCrushRequestMessageAnimSmallBinding. This is
                                                                                                                                                            // the last of the five includes; every later lookup
                                                                                                                                                            // is a plain view.
                                                                                                                                                            WishCrushRequestMessageAnimSmallBinding binding_msgAnimSmall = WishCrushRequestMessageAnimSmallBinding.bind(msgAnimSmall);
                                                                                                                                                            id = R.id.progress_bar_circular;
                                                                                                                                                            ProgressBar progressBarCircular = ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (progressBarCircular != null) {
                                                                                                                                                                id = R.id.reject;
                                                                                                                                                                ImageView reject = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (reject != null) {
                                                                                                                                                                    id = R.id.relative_layout;
                                                                                                                                                                    // The id relative_layout is read as a LinearLayout.
                                                                                                                                                                    // RelativeLayout and LinearLayout are sibling
                                                                                                                                                                    // subclasses of ViewGroup, so if the layout declared
                                                                                                                                                                    // a RelativeLayout with this id, this assignment
                                                                                                                                                                    // would throw ClassCastException.
                                                                                                                                                                    LinearLayout relativeLayout = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (relativeLayout != null) {
                                                                                                                                                                        id = R.id.right_overlay;
                                                                                                                                                                        FrameLayout rightOverlay = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (rightOverlay != null) {
                                                                                                                                                                            id = R.id.right_swipe;
                                                                                                                                                                            ImageView rightSwipe = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (rightSwipe != null) {
                                                                                                                                                                                id = R.id.rl_action_buttons;
                                                                                                                                                                                // rl_action_buttons, rl_new_user and rl_progress are
                                                                                                                                                                                // read as RelativeLayout. As with every typed
                                                                                                                                                                                // lookup, changing any of them in the layout to
                                                                                                                                                                                // another container class also requires changing the
                                                                                                                                                                                // field, the constructor parameter and this local.
                                                                                                                                                                                RelativeLayout rlActionButtons = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (rlActionButtons != null) {
                                                                                                                                                                                    id = R.id.rl_new_user;
                                                                                                                                                                                    RelativeLayout rlNewUser = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (rlNewUser != null) {
                                                                                                                                                                                        id = R.id.rl_progress;
                                                                                                                                                                                        RelativeLayout rlProgress = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (rlProgress != null) {
                                                                                                                                                                                            id = R.id.shade_ll;
                                                                                                                                                                                            LinearLayout shadeLl = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            if (shadeLl != null) {
                                                                                                                                                                                                id = R.id.time;
                                                                                                                                                                                                TextView time = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                if (time != null) {
                                                                                                                                                                                                    id = R.id.txt_decide_later;
                                                                                                                                                                                                    TextView txtDecideLater = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                    if (txtDecideLater != null) {
                                                                                                                                                                                                        id = R.id.txt_match;
                                                                                                                                                                                                        // txtDecideLater, txtMatch and txtReject are
                                                                                                                                                                                                        // TextViews distinct from the img_ ImageViews with
                                                                                                                                                                                                        // similar names. This class does not link them, so
                                                                                                                                                                                                        // keeping each pair in step is up to the callers.
                                                                                                                                                                                                        TextView txtMatch = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                        if (txtMatch != null) {
                                                                                                                                                                                                            id = R.id.txt_reject;
                                                                                                                                                                                                            TextView txtReject = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                            if (txtReject != null) {
                                                                                                                                                                                                                id = R.id.updatedAt;
                                                                                                                                                                                                                // updatedAt, var1ToShowOnProfile and
                                                                                                                                                                                                                // var2ToShowOnProfile have camel-case ids, unlike
                                                                                                                                                                                                                // the snake_case ids above. A failure here is
                                                                                                                                                                                                                // reported under that exact spelling, for example
                                                                                                                                                                                                                // id/var1ToShowOnProfile.
                                                                                                                                                                                                                TextView updatedAt = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                if (updatedAt != null) {
                                                                                                                                                                                                                    id = R.id.var1ToShowOnProfile;
                                                                                                                                                                                                                    TextView var1ToShowOnProfile = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                    if (var1ToShowOnProfile != null) {
                                                                                                                                                                                                                        id = R.id.var2ToShowOnProfile;
                                                                                                                                                                                                                        TextView var2ToShowOnProfile = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                        if (var2ToShowOnProfile != null) {
                                                                                                                                                                                                                            id = R.id.view_profile;
                                                                                                                                                                                                                            ImageView viewProfile = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                            if (viewProfile != null) {
                                                                                                                                                                                                                                id = R.id.visibility_restricted_eye;
                                                                                                                                                                                                                                // This is the final lookup. Passing its check means
                                                                                                                                                                                                                                // every earlier check passed as well, which is the
                                                                                                                                                                                                                                // only way to reach the constructor call below.
                                                                                                                                                                                                                                ImageView visibilityRestrictedEye = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                if (visibilityRestrictedEye != null) {
                                                                                                                                                                                                                                    // The root is cast to FrameLayout only here, after
                                                                                                                                                                                                                                    // all children have been found. A root of another
                                                                                                                                                                                                                                    // class therefore throws ClassCastException, not the
                                                                                                                                                                                                                                    // missing-view message, and only once every lookup
                                                                                                                                                                                                                                    // has succeeded. The arguments follow the same
                                                                                                                                                                                                                                    // sorted order as the constructor parameters, with
                                                                                                                                                                                                                                    // the five binding_ locals passed in place of their
                                                                                                                                                                                                                                    // include roots.
                                                                                                                                                                                                                                    return new ItemSwipableCrushrequestBinding((FrameLayout) view, binding_aboutLayout, accept, actions, age, backward, compatibilityScore, compatibilityScoreCrushValue, distanceAway, forward, hazyEye, heightTv, idIvDateImage, idNextImage, idPreviousImage, idTvName, imgAccept, imgAccurateOne, imgAccurateThree, imgAccurateTwo, imgDecideLater, imgHeart, imgLoc, imgReject, imgReveal, binding_layoutCantSeeOpinions, layoutDots, layoutOpinionsCard, binding_layoutOpinionsCardInclude, leftOverlay, llAccuracy, llAcptRjct, llLocation, location, mViewPager, binding_msgAnimBig, binding_msgAnimSmall, progressBarCircular, reject, relativeLayout, rightOverlay, rightSwipe, rlActionButtons, rlNewUser, rlProgress, shadeLl, time, txtDecideLater, txtMatch, txtReject, updatedAt, var1ToShowOnProfile, var2ToShowOnProfile, viewProfile, visibilityRestrictedEye);
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after some null check has failed, because the success path returns from
            // inside the block. Breaking out leaves id at the value set for the failed lookup.
            break missingId;
        }
        // The String local missingId reuses the label's name, which Java allows because labels and
        // variables live in separate namespaces. getResourceName turns the integer id into
        // package:type/entry form, so a missing R.id.txt_match gives a name ending in
        // id/txt_match. It throws Resources.NotFoundException if these resources do not know the
        // id.
        String missingId = view.getResources().getResourceName(id);
        // The message is the fixed prefix joined with the resolved name, for example "Missing
        // required view with ID: <package>:id/txt_match". NullPointerException is thrown for any
        // missing id, so callers cannot tell which view failed from the exception type alone, only
        // from its message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
