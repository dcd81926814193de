/*
 * Binds the views of the fragment_request_and_match_tab layout to typed final fields, so callers
 * reach them without their own findViewById calls. Callers either inflate the layout through one
 * of the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up all 28 child views by id in a fixed order, and the private constructor runs
 * only once every lookup has succeeded, so no field of a returned instance is null. A missing view
 * instead ends in a NullPointerException naming its resource id, and a root that is not a
 * CoordinatorLayout fails the cast in bind.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarovia.genie_again.view.CustomViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentRequestAndMatchTabBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
     * view it receives to CoordinatorLayout before it is stored here.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Each public field below holds the child view found under the matching R.id (audio_call for
     * this one) and is final, so it keeps referring to that view for the binding's lifetime.
     */
    @NonNull
    public final ImageView audioCall;

    @NonNull
    public final ImageView backButton2;

    @NonNull
    public final ImageView cancelSearch;

    @NonNull
    public final ImageView chatMenu;

    @NonNull
    public final ImageView chatMenu1;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageView filter;

    @NonNull
    public final ImageView genieMsgs;

    @NonNull
    public final CustomViewPager idAllGenieViewPagerMatches;

    @NonNull
    public final TabLayout idGenieMatchesTab;

    @NonNull
    public final TextView idTvDone1;

    @NonNull
    public final ImageView imageHeader;

    @NonNull
    public final AppBarLayout matchesAppBar;

    @NonNull
    public final RelativeLayout msgLay;

    @NonNull
    public final ImageView openDrawer;

    @NonNull
    public final ImageView pinkDot;

    @NonNull
    public final CircleImageView profileImage;

    @NonNull
    public final TextView profileName;

    @NonNull
    public final ImageView purpleDot;

    @NonNull
    public final ImageView refreshMatches;

    @NonNull
    public final RelativeLayout rlSearchView;

    @NonNull
    public final ImageView searchImageview;

    @NonNull
    public final AutoCompleteTextView searchView;

    @NonNull
    public final ImageView settingsIcon;

    @NonNull
    public final ImageView sortBy;

    @NonNull
    public final Toolbar toolbar1;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final ImageView videoCall;

    /**
     * Private, so the only way to obtain an instance is through bind, which passes only views it
     * has already checked for null; the parameters arrive in the same order bind looks the views
     * up, and each is stored unchanged.
     */
    private FragmentRequestAndMatchTabBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView audioCall, @NonNull ImageView backButton2,
            @NonNull ImageView cancelSearch, @NonNull ImageView chatMenu,
            @NonNull ImageView chatMenu1, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull ImageView filter, @NonNull ImageView genieMsgs,
            @NonNull CustomViewPager idAllGenieViewPagerMatches, @NonNull TabLayout idGenieMatchesTab,
            @NonNull TextView idTvDone1, @NonNull ImageView imageHeader,
            @NonNull AppBarLayout matchesAppBar, @NonNull RelativeLayout msgLay,
            @NonNull ImageView openDrawer, @NonNull ImageView pinkDot,
            @NonNull CircleImageView profileImage, @NonNull TextView profileName,
            @NonNull ImageView purpleDot, @NonNull ImageView refreshMatches,
            @NonNull RelativeLayout rlSearchView, @NonNull ImageView searchImageview,
            @NonNull AutoCompleteTextView searchView, @NonNull ImageView settingsIcon,
            @NonNull ImageView sortBy, @NonNull Toolbar toolbar1, @NonNull TextView toolbarTitle,
            @NonNull ImageView videoCall) {
        this.rootView = rootView;
        this.audioCall = audioCall;
        this.backButton2 = backButton2;
        this.cancelSearch = cancelSearch;
        this.chatMenu = chatMenu;
        this.chatMenu1 = chatMenu1;
        this.collapsingToolbar = collapsingToolbar;
        this.filter = filter;
        this.genieMsgs = genieMsgs;
        this.idAllGenieViewPagerMatches = idAllGenieViewPagerMatches;
        this.idGenieMatchesTab = idGenieMatchesTab;
        this.idTvDone1 = idTvDone1;
        this.imageHeader = imageHeader;
        this.matchesAppBar = matchesAppBar;
        this.msgLay = msgLay;
        this.openDrawer = openDrawer;
        this.pinkDot = pinkDot;
        this.profileImage = profileImage;
        this.profileName = profileName;
        this.purpleDot = purpleDot;
        this.refreshMatches = refreshMatches;
        this.rlSearchView = rlSearchView;
        this.searchImageview = searchImageview;
        this.searchView = searchView;
        this.settingsIcon = settingsIcon;
        this.sortBy = sortBy;
        this.toolbar1 = toolbar1;
        this.toolbarTitle = toolbarTitle;
        this.videoCall = videoCall;
    }

    /**
     * Returns the same CoordinatorLayout that bind received, with the narrower return type so
     * callers need no cast from View.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false): with no parent, the root gets no parent layout
     * params and is attached nowhere, which leaves placement to the caller.
     */
    @NonNull
    public static FragmentRequestAndMatchTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Every inflation path ends in bind, so both inflate overloads give the same guarantee that no
     * field is null.
     */
    @NonNull
    public static FragmentRequestAndMatchTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so the returned view is the layout's own root and not the
        // parent, which is what bind needs to cast; a non-null parent only supplies layout params
        // here.
        View root = inflater.inflate(R.layout.fragment_request_and_match_tab, parent, false);
        // The root is attached by hand afterwards, so with attachToParent true the parent must be
        // non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks presence only and configures no view; because it stops at the first absent child,
     * only the earliest missing view in this order is reported when several are missing.
     */
    @NonNull
    public static FragmentRequestAndMatchTabBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Labeled block used as a jump target: a break skips the constructor call and falls
        // through to the error code after the block, while the success path returns from inside
        // it.
        missingId: {
            // id is reassigned before every lookup so that, after a break, it names exactly the
            // view that was missing. Example: if audio_call is found but back_button2 is not, id
            // still holds R.id.back_button2 when the block exits.
            id = R.id.audio_call;
            // findChildViewById searches the views below rootView and returns null when no view
            // has the id, which is what lets each check below take the error path.
            ImageView audioCall = ViewBindings.findChildViewById(rootView, id);
            if (audioCall == null) {
                break missingId;
            }

            id = R.id.back_button2;
            ImageView backButton2 = ViewBindings.findChildViewById(rootView, id);
            if (backButton2 == null) {
                break missingId;
            }

            id = R.id.cancel_search;
            ImageView cancelSearch = ViewBindings.findChildViewById(rootView, id);
            if (cancelSearch == null) {
                break missingId;
            }

            id = R.id.chat_menu;
            ImageView chatMenu = ViewBindings.findChildViewById(rootView, id);
            if (chatMenu == null) {
                break missingId;
            }

            id = R.id.chat_menu1;
            ImageView chatMenu1 = ViewBindings.findChildViewById(rootView, id);
            if (chatMenu1 == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.filter;
            ImageView filter = ViewBindings.findChildViewById(rootView, id);
            if (filter == null) {
                break missingId;
            }

            id = R.id.genie_msgs;
            ImageView genieMsgs = ViewBindings.findChildViewById(rootView, id);
            if (genieMsgs == null) {
                break missingId;
            }

            id = R.id.id_all_genie_view_pager_matches;
            // If the layout puts a different view class under this id, the assignment here throws
            // ClassCastException instead of taking the missing-view path.
            CustomViewPager idAllGenieViewPagerMatches = ViewBindings.findChildViewById(rootView, id);
            if (idAllGenieViewPagerMatches == null) {
                break missingId;
            }

            id = R.id.id_genie_matches_tab;
            TabLayout idGenieMatchesTab = ViewBindings.findChildViewById(rootView, id);
            if (idGenieMatchesTab == null) {
                break missingId;
            }

            id = R.id.id_tv_done1;
            TextView idTvDone1 = ViewBindings.findChildViewById(rootView, id);
            if (idTvDone1 == null) {
                break missingId;
            }

            id = R.id.imageHeader;
            ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
            if (imageHeader == null) {
                break missingId;
            }

            id = R.id.matches_app_bar;
            AppBarLayout matchesAppBar = ViewBindings.findChildViewById(rootView, id);
            if (matchesAppBar == null) {
                break missingId;
            }

            id = R.id.msg_lay;
            RelativeLayout msgLay = ViewBindings.findChildViewById(rootView, id);
            if (msgLay == null) {
                break missingId;
            }

            id = R.id.open_drawer;
            ImageView openDrawer = ViewBindings.findChildViewById(rootView, id);
            if (openDrawer == null) {
                break missingId;
            }

            id = R.id.pink_dot;
            ImageView pinkDot = ViewBindings.findChildViewById(rootView, id);
            if (pinkDot == null) {
                break missingId;
            }

            id = R.id.profile_image;
            CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.profile_name;
            TextView profileName = ViewBindings.findChildViewById(rootView, id);
            if (profileName == null) {
                break missingId;
            }

            id = R.id.purple_dot;
            ImageView purpleDot = ViewBindings.findChildViewById(rootView, id);
            if (purpleDot == null) {
                break missingId;
            }

            id = R.id.refresh_matches;
            ImageView refreshMatches = ViewBindings.findChildViewById(rootView, id);
            if (refreshMatches == null) {
                break missingId;
            }

            id = R.id.rl_search_view;
            RelativeLayout rlSearchView = ViewBindings.findChildViewById(rootView, id);
            if (rlSearchView == null) {
                break missingId;
            }

            id = R.id.search_imageview;
            ImageView searchImageview = ViewBindings.findChildViewById(rootView, id);
            if (searchImageview == null) {
                break missingId;
            }

            id = R.id.search_view;
            AutoCompleteTextView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.settings_icon;
            ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
            if (settingsIcon == null) {
                break missingId;
            }

            id = R.id.sort_by;
            ImageView sortBy = ViewBindings.findChildViewById(rootView, id);
            if (sortBy == null) {
                break missingId;
            }

            id = R.id.toolbar1;
            Toolbar toolbar1 = ViewBindings.findChildViewById(rootView, id);
            if (toolbar1 == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.video_call;
            ImageView videoCall = ViewBindings.findChildViewById(rootView, id);
            if (videoCall == null) {
                break missingId;
            }

            // Reached only when all 28 lookups have succeeded; the cast still throws
            // ClassCastException if the root passed in is not a CoordinatorLayout.
            return new FragmentRequestAndMatchTabBinding((CoordinatorLayout) rootView, audioCall,
                    backButton2, cancelSearch, chatMenu, chatMenu1, collapsingToolbar, filter,
                    genieMsgs, idAllGenieViewPagerMatches, idGenieMatchesTab, idTvDone1, imageHeader,
                    matchesAppBar, msgLay, openDrawer, pinkDot, profileImage, profileName, purpleDot,
                    refreshMatches, rlSearchView, searchImageview, searchView, settingsIcon, sortBy,
                    toolbar1, toolbarTitle, videoCall);
        }
        // Reached only through a break, with id holding the missing view's id; getResourceName
        // turns it into a package:type/entry name, such as one ending in id/back_button2 in the
        // example above.
        String missingId = rootView.getResources().getResourceName(id);
        // Absence is reported by throwing rather than by returning null, so callers of bind and
        // inflate never receive a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
