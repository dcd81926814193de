/*
 * Binds the chat_toolbar layout, whose CoordinatorLayout root holds an appcompat Toolbar, two
 * image views, a floating action button, a circular image view from the circleimageview library
 * and two text views. inflate builds the tree and passes the root to bind. bind resolves seven
 * children in a fixed order and builds the binding only when all of them are found. Otherwise it
 * throws, naming the first missing id.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each field's declared class is the exact type bind assigns the lookup to, so the layout must use
 * these classes or subclasses of them.
 */
public final class ChatToolbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton2;

  @NonNull
  public final ImageView chatMenu;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView idTvDone1;

  @NonNull
  public final Toolbar mtoolbar;

  @NonNull
  public final CircleImageView openDrawer;

  @NonNull
  public final TextView toolbarTitle;

  private ChatToolbarBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView backButton2,
      @NonNull ImageView chatMenu, @NonNull FloatingActionButton fab, @NonNull TextView idTvDone1,
      @NonNull Toolbar mtoolbar, @NonNull CircleImageView openDrawer,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton2 = backButton2;
    this.chatMenu = chatMenu;
    this.fab = fab;
    this.idTvDone1 = idTvDone1;
    this.mtoolbar = mtoolbar;
    this.openDrawer = openDrawer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the CoordinatorLayout root itself is returned and later cast in
    // bind.
    View root = inflater.inflate(R.layout.chat_toolbar, parent, false);
    // attachToParent set to true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in declaration order. For example, if only toolbarTitle is missing,
    // six lookups succeed and id is R.id.toolbarTitle when the block breaks.
    missingId: {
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

      id = R.id.fab;
      // The view must be a material FloatingActionButton, or the assignment throws
      // ClassCastException.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.id_tv_done1;
      TextView idTvDone1 = ViewBindings.findChildViewById(rootView, id);
      if (idTvDone1 == null) {
        break missingId;
      }

      id = R.id.mtoolbar;
      // The field type is androidx.appcompat.widget.Toolbar, and the framework
      // android.widget.Toolbar is not a subclass of it, so the layout must use the appcompat
      // class.
      Toolbar mtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (mtoolbar == null) {
        break missingId;
      }

      id = R.id.open_drawer;
      // The view under open_drawer must be a CircleImageView, not just any ImageView.
      CircleImageView openDrawer = ViewBindings.findChildViewById(rootView, id);
      if (openDrawer == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a CoordinatorLayout fails only after every
      // child is found.
      return new ChatToolbarBinding((CoordinatorLayout) rootView, backButton2, chatMenu, fab,
          idTvDone1, mtoolbar, openDrawer, toolbarTitle);
    }
    // Maps the remaining id to its resource name so the exception identifies which required view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
