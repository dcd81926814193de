/*
 * Gives code typed, final references to the views of the app_bar_main layout, so they need no
 * further id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each required child by id, wraps the three included toast layouts in their own bindings
 * and hands everything to the private constructor. An instance exists only when every lookup
 * succeeded; otherwise bind throws a NullPointerException naming the first absent id in lookup
 * order. The root must be a CoordinatorLayout, and it also serves as layoutContentMain.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private and only bind calls it, so instances come only from bind. All fields
 * are final, so the references stay tied to the one tree they were found in.
 */
public final class AppBarMainBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to CoordinatorLayout; getRoot returns it and
   * layoutContentMain holds the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView advancedSettings;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView audioCall;

  @NonNull
  public final ImageView backButton2;

  @NonNull
  public final ImageView chatMenu;

  @NonNull
  public final ImageView chatMenu1;

  @NonNull
  public final TextView creditBlnc;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final FrameLayout frameTutorial;

  @NonNull
  public final ImageView genieInfo;

  @NonNull
  public final TabLayout idGenieMatchesTab;

  @NonNull
  public final TabLayout idGenieTab;

  @NonNull
  public final TextView idTvDone1;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final ImageView imgPencil;

  @NonNull
  public final CircleImageView imgRcvdLikesThumbnail;

  @NonNull
  public final ImageView imgSingleMode;

  @NonNull
  public final LinearLayout innerLayoutMain;

  /**
   * This view is not found by id: bind stores the root view itself here, so this field and
   * getRoot() give the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout layoutContentMain;

  @NonNull
  public final LinearLayout llCoins;

  @NonNull
  public final LinearLayout llEditProfile;

  @NonNull
  public final TextView matchesCount;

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
  public final ImageView realLifeSettings;

  @NonNull
  public final TextView remainingLikesCount;

  @NonNull
  public final RelativeLayout rlRcvdLikesAppbar;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final RelativeLayout singleViewMode;

  @NonNull
  public final ImageView sortBy;

  /**
   * This field and the next two hold nested bindings, not views. bind finds each included layout's
   * root by id and wraps it, so the included views are reached through these objects.
   */
  @NonNull
  public final LayoutFullscreenToastWishAdvancedFiltersBinding toastLayoutAdvancedFilters;

  @NonNull
  public final LayoutFullscreenToastWishAdvancedFiltersFreeBinding toastLayoutAdvancedFiltersFree;

  @NonNull
  public final LayoutKismetRequestNotificationBinding toastLayoutKismetRequestNotification;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtSinglemode;

  @NonNull
  public final ImageView videoCall;

  /**
   * Called only from bind, once every view is found; it just stores the references. Many
   * parameters share a type, so a swapped argument would still compile; the argument order in bind
   * must match this parameter order.
   */
  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView advancedSettings, @NonNull AppBarLayout appBar,
      @NonNull ImageView audioCall, @NonNull ImageView backButton2, @NonNull ImageView chatMenu,
      @NonNull ImageView chatMenu1, @NonNull TextView creditBlnc,
      @NonNull FloatingActionButton fab, @NonNull ImageView filter,
      @NonNull FrameLayout frameTutorial, @NonNull ImageView genieInfo,
      @NonNull TabLayout idGenieMatchesTab, @NonNull TabLayout idGenieTab,
      @NonNull TextView idTvDone1, @NonNull ImageView imageHeader, @NonNull ImageView imgPencil,
      @NonNull CircleImageView imgRcvdLikesThumbnail, @NonNull ImageView imgSingleMode,
      @NonNull LinearLayout innerLayoutMain, @NonNull CoordinatorLayout layoutContentMain,
      @NonNull LinearLayout llCoins, @NonNull LinearLayout llEditProfile,
      @NonNull TextView matchesCount, @NonNull RelativeLayout msgLay,
      @NonNull ImageView openDrawer, @NonNull ImageView pinkDot,
      @NonNull CircleImageView profileImage, @NonNull TextView profileName,
      @NonNull ImageView purpleDot, @NonNull ImageView realLifeSettings,
      @NonNull TextView remainingLikesCount, @NonNull RelativeLayout rlRcvdLikesAppbar,
      @NonNull ImageView settingsIcon, @NonNull RelativeLayout singleViewMode,
      @NonNull ImageView sortBy,
      @NonNull LayoutFullscreenToastWishAdvancedFiltersBinding toastLayoutAdvancedFilters,
      @NonNull LayoutFullscreenToastWishAdvancedFiltersFreeBinding toastLayoutAdvancedFiltersFree,
      @NonNull LayoutKismetRequestNotificationBinding toastLayoutKismetRequestNotification,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView txtSinglemode,
      @NonNull ImageView videoCall) {
    this.rootView = rootView;
    this.advancedSettings = advancedSettings;
    this.appBar = appBar;
    this.audioCall = audioCall;
    this.backButton2 = backButton2;
    this.chatMenu = chatMenu;
    this.chatMenu1 = chatMenu1;
    this.creditBlnc = creditBlnc;
    this.fab = fab;
    this.filter = filter;
    this.frameTutorial = frameTutorial;
    this.genieInfo = genieInfo;
    this.idGenieMatchesTab = idGenieMatchesTab;
    this.idGenieTab = idGenieTab;
    this.idTvDone1 = idTvDone1;
    this.imageHeader = imageHeader;
    this.imgPencil = imgPencil;
    this.imgRcvdLikesThumbnail = imgRcvdLikesThumbnail;
    this.imgSingleMode = imgSingleMode;
    this.innerLayoutMain = innerLayoutMain;
    this.layoutContentMain = layoutContentMain;
    this.llCoins = llCoins;
    this.llEditProfile = llEditProfile;
    this.matchesCount = matchesCount;
    this.msgLay = msgLay;
    this.openDrawer = openDrawer;
    this.pinkDot = pinkDot;
    this.profileImage = profileImage;
    this.profileName = profileName;
    this.purpleDot = purpleDot;
    this.realLifeSettings = realLifeSettings;
    this.remainingLikesCount = remainingLikesCount;
    this.rlRcvdLikesAppbar = rlRcvdLikesAppbar;
    this.settingsIcon = settingsIcon;
    this.singleViewMode = singleViewMode;
    this.sortBy = sortBy;
    this.toastLayoutAdvancedFilters = toastLayoutAdvancedFilters;
    this.toastLayoutAdvancedFiltersFree = toastLayoutAdvancedFiltersFree;
    this.toastLayoutKismetRequestNotification = toastLayoutKismetRequestNotification;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtSinglemode = txtSinglemode;
    this.videoCall = videoCall;
  }

  /**
   * Returns CoordinatorLayout rather than plain View, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to resolve against, and
    // the view is not attached; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent then only supplies layout
    // params, and inflate returns the inflated root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because it is used
      // here directly.
      parent.addView(root);
    }
    // Throws before any binding is returned if a required view is absent from the inflated tree.
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Labeled block: every break skips the return and lands on the error code after the block, so
    // that code runs only when a view is missing.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the failed id. For
      // example, if only fab is absent, the block exits with id equal to R.id.fab and the message
      // names that resource.
      id = R.id.advanced_settings;
      // findChildViewById searches rootView's descendants and returns null when none has the id.
      // Its generic result is cast at this assignment, so a view of another class under this id
      // throws ClassCastException instead of giving null.
      ImageView advancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (advancedSettings == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.audio_call;
      ImageView audioCall = ViewBindings.findChildViewById(rootView, id);
      if (audioCall == null) {
        break missingId;
      }

      id = R.id.back_button2;
      ImageView backButton2 = ViewBindings.findChildViewById(rootView, id);
      if (backButton2 == null) {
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

      id = R.id.credit_blnc;
      TextView creditBlnc = ViewBindings.findChildViewById(rootView, id);
      if (creditBlnc == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.frame_tutorial;
      FrameLayout frameTutorial = ViewBindings.findChildViewById(rootView, id);
      if (frameTutorial == null) {
        break missingId;
      }

      id = R.id.genie_info;
      ImageView genieInfo = ViewBindings.findChildViewById(rootView, id);
      if (genieInfo == null) {
        break missingId;
      }

      id = R.id.id_genie_matches_tab;
      TabLayout idGenieMatchesTab = ViewBindings.findChildViewById(rootView, id);
      if (idGenieMatchesTab == null) {
        break missingId;
      }

      id = R.id.id_genie_tab;
      TabLayout idGenieTab = ViewBindings.findChildViewById(rootView, id);
      if (idGenieTab == null) {
        break missingId;
      }

      id = R.id.id_tv_done1;
      TextView idTvDone1 = ViewBindings.findChildViewById(rootView, id);
      if (idTvDone1 == null) {
        break missingId;
      }

      // These R.id names mix snake and camel case; each must match the id as spelled in the
      // layout, or the lookup returns null and bind throws.
      id = R.id.imageHeader;
      ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.img_pencil;
      ImageView imgPencil = ViewBindings.findChildViewById(rootView, id);
      if (imgPencil == null) {
        break missingId;
      }

      id = R.id.img_rcvd_likes_thumbnail;
      CircleImageView imgRcvdLikesThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgRcvdLikesThumbnail == null) {
        break missingId;
      }

      id = R.id.img_single_mode;
      ImageView imgSingleMode = ViewBindings.findChildViewById(rootView, id);
      if (imgSingleMode == null) {
        break missingId;
      }

      id = R.id.innerLayoutMain;
      LinearLayout innerLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (innerLayoutMain == null) {
        break missingId;
      }

      // The root is reused instead of looked up, so this step cannot break out; a root of another
      // type throws ClassCastException here.
      CoordinatorLayout layoutContentMain = (CoordinatorLayout) rootView;

      id = R.id.ll_coins;
      LinearLayout llCoins = ViewBindings.findChildViewById(rootView, id);
      if (llCoins == null) {
        break missingId;
      }

      id = R.id.ll_edit_profile;
      LinearLayout llEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (llEditProfile == null) {
        break missingId;
      }

      id = R.id.matches_count;
      TextView matchesCount = ViewBindings.findChildViewById(rootView, id);
      if (matchesCount == null) {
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

      id = R.id.real_life_settings;
      ImageView realLifeSettings = ViewBindings.findChildViewById(rootView, id);
      if (realLifeSettings == null) {
        break missingId;
      }

      id = R.id.remaining_likes_count;
      TextView remainingLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (remainingLikesCount == null) {
        break missingId;
      }

      id = R.id.rl_rcvd_likes_appbar;
      RelativeLayout rlRcvdLikesAppbar = ViewBindings.findChildViewById(rootView, id);
      if (rlRcvdLikesAppbar == null) {
        break missingId;
      }

      id = R.id.settings_icon;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.single_view_mode;
      RelativeLayout singleViewMode = ViewBindings.findChildViewById(rootView, id);
      if (singleViewMode == null) {
        break missingId;
      }

      id = R.id.sort_by;
      ImageView sortBy = ViewBindings.findChildViewById(rootView, id);
      if (sortBy == null) {
        break missingId;
      }

      id = R.id.toast_layout_advanced_filters;
      // Fetched as a plain View because the included layout's structure belongs to its own
      // binding; the view found under the include's id is the included layout's root.
      View toastLayoutAdvancedFilters = ViewBindings.findChildViewById(rootView, id);
      if (toastLayoutAdvancedFilters == null) {
        break missingId;
      }
      // The nested binding is built only after the include is found, so an absent include reports
      // this id. Nothing here catches, so anything the nested bind throws propagates out of this
      // method unchanged.
      LayoutFullscreenToastWishAdvancedFiltersBinding toastLayoutAdvancedFiltersBinding = LayoutFullscreenToastWishAdvancedFiltersBinding.bind(toastLayoutAdvancedFilters);

      id = R.id.toast_layout_advanced_filters_free;
      View toastLayoutAdvancedFiltersFree = ViewBindings.findChildViewById(rootView, id);
      if (toastLayoutAdvancedFiltersFree == null) {
        break missingId;
      }
      // Same two-step pattern for the second included layout: find its root, then wrap it in its
      // own binding.
      LayoutFullscreenToastWishAdvancedFiltersFreeBinding toastLayoutAdvancedFiltersFreeBinding = LayoutFullscreenToastWishAdvancedFiltersFreeBinding.bind(toastLayoutAdvancedFiltersFree);

      id = R.id.toast_layout_kismet_request_notification;
      View toastLayoutKismetRequestNotification = ViewBindings.findChildViewById(rootView, id);
      if (toastLayoutKismetRequestNotification == null) {
        break missingId;
      }
      LayoutKismetRequestNotificationBinding toastLayoutKismetRequestNotificationBinding = LayoutKismetRequestNotificationBinding.bind(toastLayoutKismetRequestNotification);

      // This is the androidx.appcompat Toolbar, so the view under this id must be of that class or
      // a subclass.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_singlemode;
      TextView txtSinglemode = ViewBindings.findChildViewById(rootView, id);
      if (txtSinglemode == null) {
        break missingId;
      }

      // This is the last lookup. Lookups stop at the first gap, so a missing videoCall is reported
      // only when every earlier view was found.
      id = R.id.video_call;
      ImageView videoCall = ViewBindings.findChildViewById(rootView, id);
      if (videoCall == null) {
        break missingId;
      }

      // Reached only when no break occurred. The root is cast again for the rootView field, and
      // layoutContentMain passes the same object a second time.
      return new AppBarMainBinding((CoordinatorLayout) rootView, advancedSettings, appBar,
          audioCall, backButton2, chatMenu, chatMenu1, creditBlnc, fab, filter, frameTutorial,
          genieInfo, idGenieMatchesTab, idGenieTab, idTvDone1, imageHeader, imgPencil,
          imgRcvdLikesThumbnail, imgSingleMode, innerLayoutMain, layoutContentMain, llCoins,
          llEditProfile, matchesCount, msgLay, openDrawer, pinkDot, profileImage, profileName,
          purpleDot, realLifeSettings, remainingLikesCount, rlRcvdLikesAppbar, settingsIcon,
          singleViewMode, sortBy, toastLayoutAdvancedFiltersBinding,
          toastLayoutAdvancedFiltersFreeBinding, toastLayoutKismetRequestNotificationBinding,
          toolbar, toolbarTitle, txtSinglemode, videoCall);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // string such as admin.com.genie_dating_app:id/fab, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // No checked exception is declared, so callers that want to survive a layout mismatch must
    // catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
