/*
 * Holds typed references to the views of the fragment_view_profile_bottomsheet layout, so callers
 * can reach them without repeated id lookups. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or pass an already inflated root straight to bind.
 * bind resolves every required id under the root and wraps the two included sub-layouts in their
 * own binding objects. It then passes everything to the private constructor, so an instance exists
 * only when all required views were found. Every reference is final and set once, which keeps each
 * instance tied to the one view tree it was built from.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Meets the ViewBinding contract by returning from getRoot the CoordinatorLayout at the top of the
 * bound tree.
 */
public final class FragmentViewProfileBottomsheetBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed only through getRoot. bind casts the
     * supplied view to CoordinatorLayout, so a root of any other type fails at that cast with a
     * ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Not a raw view: the included about card is wrapped in its own binding. Its inner views are
     * reached through this object, not through fields of this class.
     */
    @NonNull
    public final AboutCardLayoutForFullScreenBinding aboutLayout;

    @NonNull
    public final LinearLayout aboutLayoutParent;

    @NonNull
    public final LinearLayout acceptRequest;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView backImageView;

    @NonNull
    public final Button btnCollapseExpand;

    /**
     * Also an included layout wrapped in its own binding, built by that binding's bind during the
     * lookup sequence.
     */
    @NonNull
    public final ContentScrollingPreviewProfileBinding contentScrolling;

    @NonNull
    public final LinearLayout cross;

    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View effect;

    @NonNull
    public final ImageView fab;

    /**
     * A TextView, unlike fab, which is an ImageView, so text setters apply to this one.
     */
    @NonNull
    public final TextView fab1;

    @NonNull
    public final ImageView fullImageImgview;

    @NonNull
    public final LinearLayout hazyEye;

    @NonNull
    public final ImageView hide;

    @NonNull
    public final ImageView imgHero;

    @NonNull
    public final LinearLayout layoutDots;

    @NonNull
    public final LinearLayout llActions;

    @NonNull
    public final LinearLayout llForAnchor;

    @NonNull
    public final LinearLayout rejectRequest;

    @NonNull
    public final ImageView revealProfile;

    @NonNull
    public final LinearLayout sendCrushAnonymously;

    @NonNull
    public final LinearLayout sendCrushLnr;

    @NonNull
    public final ImageView showActions;

    @NonNull
    public final FrameLayout tabcontent;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final LinearLayout triangleView;

    @NonNull
    public final LinearLayout visibilityRestrictedEye;

    /**
     * Private, so instances come only from bind, which has already checked every view for null.
     * The constructor just stores the references and performs no checks of its own.
     */
    private FragmentViewProfileBottomsheetBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AboutCardLayoutForFullScreenBinding aboutLayout,
            @NonNull LinearLayout aboutLayoutParent, @NonNull LinearLayout acceptRequest,
            @NonNull AppBarLayout appBar, @NonNull ImageView backImageView,
            @NonNull Button btnCollapseExpand,
            @NonNull ContentScrollingPreviewProfileBinding contentScrolling,
            @NonNull LinearLayout cross, @NonNull View effect, @NonNull ImageView fab,
            @NonNull TextView fab1, @NonNull ImageView fullImageImgview,
            @NonNull LinearLayout hazyEye, @NonNull ImageView hide, @NonNull ImageView imgHero,
            @NonNull LinearLayout layoutDots, @NonNull LinearLayout llActions,
            @NonNull LinearLayout llForAnchor, @NonNull LinearLayout rejectRequest,
            @NonNull ImageView revealProfile, @NonNull LinearLayout sendCrushAnonymously,
            @NonNull LinearLayout sendCrushLnr, @NonNull ImageView showActions,
            @NonNull FrameLayout tabcontent, @NonNull CollapsingToolbarLayout toolbarLayout,
            @NonNull LinearLayout triangleView, @NonNull LinearLayout visibilityRestrictedEye) {
        this.rootView = rootView;
        this.aboutLayout = aboutLayout;
        this.aboutLayoutParent = aboutLayoutParent;
        this.acceptRequest = acceptRequest;
        this.appBar = appBar;
        this.backImageView = backImageView;
        this.btnCollapseExpand = btnCollapseExpand;
        this.contentScrolling = contentScrolling;
        this.cross = cross;
        this.effect = effect;
        this.fab = fab;
        this.fab1 = fab1;
        this.fullImageImgview = fullImageImgview;
        this.hazyEye = hazyEye;
        this.hide = hide;
        this.imgHero = imgHero;
        this.layoutDots = layoutDots;
        this.llActions = llActions;
        this.llForAnchor = llForAnchor;
        this.rejectRequest = rejectRequest;
        this.revealProfile = revealProfile;
        this.sendCrushAnonymously = sendCrushAnonymously;
        this.sendCrushLnr = sendCrushLnr;
        this.showActions = showActions;
        this.tabcontent = tabcontent;
        this.toolbarLayout = toolbarLayout;
        this.triangleView = triangleView;
        this.visibilityRestrictedEye = visibilityRestrictedEye;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the same CoordinatorLayout that bind received, not a copy or a new wrapper.
        return rootView;
    }

    /**
     * Convenience overload that passes no parent and no attachment. The root therefore gets no
     * layout parameters from a container, and the caller must add it to a view hierarchy itself.
     */
    @NonNull
    public static FragmentViewProfileBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentViewProfileBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false even when attachToParent is true. The parent is still
        // passed so the root receives layout parameters generated by that parent, and attachment
        // is done by the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_view_profile_bottomsheet, parent, false);
        // A true attachToParent requires a non-null parent: with parent null, the addView call
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView, so bind sees the same view tree whether or not the root
        // was attached.
        return bind(root);
    }

    /**
     * Looks up each required id in a fixed order inside the labelled block. The first lookup that
     * returns null breaks out past the return, and the code after the block reports the failure.
     */
    @NonNull
    public static FragmentViewProfileBottomsheetBinding bind(@NonNull View rootView) {
        // Declared outside the block and reassigned just before each lookup, so after a break it
        // still holds the id that failed.
        int id;
        missingId: {
            id = R.id.aboutLayout;
            // ViewBindings.findChildViewById searches the views below rootView for the id. A null
            // result means the inflated layout has no view with this id.
            View aboutLayout = ViewBindings.findChildViewById(rootView, id);
            if (aboutLayout == null) {
                break missingId;
            }
            // The nested bind runs as soon as its view is found, before later ids are checked, and
            // applies its own required-view checks to the included layout.
            AboutCardLayoutForFullScreenBinding binding_aboutLayout = AboutCardLayoutForFullScreenBinding.bind(aboutLayout);

            id = R.id.about_layout_parent;
            LinearLayout aboutLayoutParent = ViewBindings.findChildViewById(rootView, id);
            if (aboutLayoutParent == null) {
                break missingId;
            }

            id = R.id.accept_request;
            LinearLayout acceptRequest = ViewBindings.findChildViewById(rootView, id);
            if (acceptRequest == null) {
                break missingId;
            }

            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.backImageView;
            ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
            if (backImageView == null) {
                break missingId;
            }

            id = R.id.btn_collapse_expand;
            Button btnCollapseExpand = ViewBindings.findChildViewById(rootView, id);
            if (btnCollapseExpand == null) {
                break missingId;
            }

            id = R.id.content_scrolling;
            View contentScrolling = ViewBindings.findChildViewById(rootView, id);
            if (contentScrolling == null) {
                break missingId;
            }
            // Same pattern as the about card: the found view becomes the root of its own binding,
            // and the field stores that binding rather than the view.
            ContentScrollingPreviewProfileBinding binding_contentScrolling = ContentScrollingPreviewProfileBinding.bind(contentScrolling);

            id = R.id.cross;
            LinearLayout cross = ViewBindings.findChildViewById(rootView, id);
            if (cross == null) {
                break missingId;
            }

            id = R.id.effect;
            View effect = ViewBindings.findChildViewById(rootView, id);
            if (effect == null) {
                break missingId;
            }

            id = R.id.fab;
            ImageView fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.fab1;
            TextView fab1 = ViewBindings.findChildViewById(rootView, id);
            if (fab1 == null) {
                break missingId;
            }

            id = R.id.fullImage_imgview;
            ImageView fullImageImgview = ViewBindings.findChildViewById(rootView, id);
            if (fullImageImgview == null) {
                break missingId;
            }

            id = R.id.hazy_eye;
            LinearLayout hazyEye = ViewBindings.findChildViewById(rootView, id);
            if (hazyEye == null) {
                break missingId;
            }

            id = R.id.hide;
            ImageView hide = ViewBindings.findChildViewById(rootView, id);
            if (hide == null) {
                break missingId;
            }

            id = R.id.img_hero;
            ImageView imgHero = ViewBindings.findChildViewById(rootView, id);
            if (imgHero == null) {
                break missingId;
            }

            id = R.id.layout_dots;
            LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
            if (layoutDots == null) {
                break missingId;
            }

            id = R.id.ll_actions;
            LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
            if (llActions == null) {
                break missingId;
            }

            id = R.id.llForAnchor;
            LinearLayout llForAnchor = ViewBindings.findChildViewById(rootView, id);
            if (llForAnchor == null) {
                break missingId;
            }

            id = R.id.reject_request;
            LinearLayout rejectRequest = ViewBindings.findChildViewById(rootView, id);
            if (rejectRequest == null) {
                break missingId;
            }

            id = R.id.reveal_profile;
            ImageView revealProfile = ViewBindings.findChildViewById(rootView, id);
            if (revealProfile == null) {
                break missingId;
            }

            id = R.id.sendCrushAnonymously;
            LinearLayout sendCrushAnonymously = ViewBindings.findChildViewById(rootView, id);
            if (sendCrushAnonymously == null) {
                break missingId;
            }

            id = R.id.sendCrushLnr;
            LinearLayout sendCrushLnr = ViewBindings.findChildViewById(rootView, id);
            if (sendCrushLnr == null) {
                break missingId;
            }

            id = R.id.show_actions;
            ImageView showActions = ViewBindings.findChildViewById(rootView, id);
            if (showActions == null) {
                break missingId;
            }

            id = R.id.tabcontent;
            FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
            if (tabcontent == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.triangle_view;
            LinearLayout triangleView = ViewBindings.findChildViewById(rootView, id);
            if (triangleView == null) {
                break missingId;
            }

            id = R.id.visibility_restricted_eye;
            LinearLayout visibilityRestrictedEye = ViewBindings.findChildViewById(rootView, id);
            if (visibilityRestrictedEye == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast assumes the layout's top view is
            // a CoordinatorLayout.
            return new FragmentViewProfileBottomsheetBinding((CoordinatorLayout) rootView,
                    binding_aboutLayout, aboutLayoutParent, acceptRequest, appBar, backImageView,
                    btnCollapseExpand, binding_contentScrolling, cross, effect, fab, fab1,
                    fullImageImgview, hazyEye, hide, imgHero, layoutDots, llActions, llForAnchor,
                    rejectRequest, revealProfile, sendCrushAnonymously, sendCrushLnr, showActions,
                    tabcontent, toolbarLayout, triangleView, visibilityRestrictedEye);
        }
        // Turns the failing id into its resource name for the message. For example, if hazy_eye is
        // absent but every earlier id was found, id still holds R.id.hazy_eye and the message ends
        // with a name of the form package:id/hazy_eye.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, consistent with the NonNull return type. Only the
        // first missing view in lookup order is reported, even when later ones are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
