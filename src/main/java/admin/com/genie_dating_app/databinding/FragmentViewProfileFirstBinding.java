/*
 * Holds typed references to the views of the fragment_view_profile_first layout. The two inflate
 * methods create the view tree and hand it to bind, or a caller can pass an existing root to bind
 * directly. bind walks a fixed list of required ids, builds bindings for the two included
 * sub-layouts, and only then calls the private constructor. A missing view therefore stops
 * construction with an exception that names it, and a finished instance always has all fields
 * non-null. The fields are final, so one instance describes exactly one view tree for its whole
 * life.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * getRoot satisfies ViewBinding by handing back the CoordinatorLayout this instance was bound to.
 */
public final class FragmentViewProfileFirstBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot. bind casts the view it receives to
     * CoordinatorLayout, so the layout's top view must be of that type or binding fails with a
     * ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Holds a binding for the included about card, not the card's view, so the card's children are
     * reached through this object.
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
     * Binding of the included scrolling content, created during bind from the view found under
     * content_scrolling.
     */
    @NonNull
    public final ContentScrollingBinding contentScrolling;

    @NonNull
    public final LinearLayout cross;

    /**
     * Typed only as View, so anything beyond View methods needs a cast.
     */
    @NonNull
    public final View effect;

    @NonNull
    public final ImageView fab;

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

    /**
     * One of the required ImageViews. Its lookup comes late in bind's order, so a missing one is
     * reported only if every earlier id was found.
     */
    @NonNull
    public final ImageView smallImageImgview;

    @NonNull
    public final FrameLayout tabcontent;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final LinearLayout triangleView;

    @NonNull
    public final LinearLayout visibilityRestrictedEye;

    /**
     * Called only from bind, after every reference has been found non-null. The constructor itself
     * just assigns and validates nothing.
     */
    private FragmentViewProfileFirstBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AboutCardLayoutForFullScreenBinding aboutLayout,
            @NonNull LinearLayout aboutLayoutParent, @NonNull LinearLayout acceptRequest,
            @NonNull AppBarLayout appBar, @NonNull ImageView backImageView,
            @NonNull Button btnCollapseExpand, @NonNull ContentScrollingBinding contentScrolling,
            @NonNull LinearLayout cross, @NonNull View effect, @NonNull ImageView fab,
            @NonNull ImageView fullImageImgview, @NonNull LinearLayout hazyEye,
            @NonNull ImageView hide, @NonNull ImageView imgHero, @NonNull LinearLayout layoutDots,
            @NonNull LinearLayout llActions, @NonNull LinearLayout llForAnchor,
            @NonNull LinearLayout rejectRequest, @NonNull ImageView revealProfile,
            @NonNull LinearLayout sendCrushAnonymously, @NonNull LinearLayout sendCrushLnr,
            @NonNull ImageView showActions, @NonNull ImageView smallImageImgview,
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
        this.smallImageImgview = smallImageImgview;
        this.tabcontent = tabcontent;
        this.toolbarLayout = toolbarLayout;
        this.triangleView = triangleView;
        this.visibilityRestrictedEye = visibilityRestrictedEye;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the exact root passed to bind, so callers attach or return this same view.
        return rootView;
    }

    /**
     * Shortcut with no parent and no attachment. The inflated root gets no layout parameters from
     * a container until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentViewProfileFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentViewProfileFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters that the parent generates.
        // Attachment is left to the addView below, which is why attachToRoot is always false here.
        View root = inflater.inflate(R.layout.fragment_view_profile_first, parent, false);
        // With attachToParent true, parent must not be null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after the optional addView, so attaching does not change which views bind finds.
        return bind(root);
    }

    @NonNull
    public static FragmentViewProfileFirstBinding bind(@NonNull View rootView) {
        // Set just before every lookup, so when the block is left early it names exactly the view
        // that was not found.
        int id;
        missingId: {
            id = R.id.aboutLayout;
            // ViewBindings.findChildViewById searches below rootView. A null result means the
            // inflated layout lacks this id.
            View aboutLayout = ViewBindings.findChildViewById(rootView, id);
            if (aboutLayout == null) {
                break missingId;
            }
            // The included card is bound immediately. Its own bind may fail on the card's inner
            // views before any later id here is checked.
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
            // The scrolling content is wrapped the same way, and its binding's own required-view
            // checks run at this point in the sequence.
            ContentScrollingBinding binding_contentScrolling = ContentScrollingBinding.bind(contentScrolling);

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

            id = R.id.smallImage_imgview;
            ImageView smallImageImgview = ViewBindings.findChildViewById(rootView, id);
            if (smallImageImgview == null) {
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

            // Only reached when no lookup broke out. The cast ties the root type to the
            // CoordinatorLayout field.
            return new FragmentViewProfileFirstBinding((CoordinatorLayout) rootView,
                    binding_aboutLayout, aboutLayoutParent, acceptRequest, appBar, backImageView,
                    btnCollapseExpand, binding_contentScrolling, cross, effect, fab, fullImageImgview,
                    hazyEye, hide, imgHero, layoutDots, llActions, llForAnchor, rejectRequest,
                    revealProfile, sendCrushAnonymously, sendCrushLnr, showActions, smallImageImgview,
                    tabcontent, toolbarLayout, triangleView, visibilityRestrictedEye);
        }
        // Converts the failing id into a resource name. For example, if smallImage_imgview is the
        // first absent view, id equals R.id.smallImage_imgview and the message carries a name of
        // the form package:id/smallImage_imgview.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException reports the first missing view in lookup order. Later missing
        // views go unreported until this one is present.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
