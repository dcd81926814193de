/*
 * Turns the inflated activity_main tree into one object with typed handles to the drawer, its
 * navigation view, the web-view dialog frame and two included layouts, each wrapped in its own
 * nested binding. Both inflate overloads go through bind, which checks the children in a fixed
 * order and fails on the first one missing. The fields are final, so they never change after
 * construction.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

/**
 * Binds activity_main, a DrawerLayout root holding the included app bar, the navigation drawer
 * and the included tutorial toast. The root is also exposed as drawerLayout.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Nested binding of the include with id app_bar_main; that layout's views are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final LayoutKismetTutorialToastBinding toastLayoutMain;

  /**
   * Container with id frame_webview_dialog; this binding only locates it and puts nothing inside.
   */
  @NonNull
  public final FrameLayout frameWebviewDialog;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarMainBinding appBarMain, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView, @NonNull LayoutKismetTutorialToastBinding toastLayoutMain,
      @NonNull FrameLayout frameWebviewDialog) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.toastLayoutMain = toastLayoutMain;
    this.frameWebviewDialog = frameWebviewDialog;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by addView below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.app_bar_main;
      // An include: only its id is looked up here, its own views are bound by AppBarMainBinding.
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      // The root doubles as drawerLayout, so both fields hold the same object.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Checked after the app bar, so if both are absent the exception names app_bar_main, because
      // the first break wins.
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toast_layout_main;
      View toastLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (toastLayoutMain == null) {
        break missingId;
      }
      LayoutKismetTutorialToastBinding binding_toastLayoutMain = LayoutKismetTutorialToastBinding.bind(toastLayoutMain);

      id = R.id.frame_webview_dialog;
      FrameLayout frameWebviewDialog = ViewBindings.findChildViewById(rootView, id);
      if (frameWebviewDialog == null) {
        break missingId;
      }

      // A root that is not a DrawerLayout has already thrown ClassCastException at the
      // drawerLayout cast above, so this second cast cannot fail.
      return new ActivityMainBinding((DrawerLayout) rootView, binding_appBarMain, drawerLayout,
          navView, binding_toastLayoutMain, frameWebviewDialog);
    }
    // id still holds whichever lookup failed, so the message names exactly that view, for example
    // ending in id/nav_view when only the navigation view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
