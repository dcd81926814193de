/*
 * Binds the content_main layout. inflate creates the tree and bind checks for its single required
 * child, id_frame_auth. bind returns a holder whose root and mainLayoutHome field are the same
 * ConstraintLayout. If the frame is absent, bind throws a NullPointerException that names its id.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout idFrameAuth;

  @NonNull
  public final ConstraintLayout mainLayoutHome;

  private ContentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout idFrameAuth, @NonNull ConstraintLayout mainLayoutHome) {
    this.rootView = rootView;
    this.idFrameAuth = idFrameAuth;
    this.mainLayoutHome = mainLayoutHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true the view is added explicitly, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the first child view that was not found.
    int id;
    missingId: {
      id = R.id.id_frame_auth;
      FrameLayout idFrameAuth = ViewBindings.findChildViewById(rootView, id);
      if (idFrameAuth == null) {
        break missingId;
      }

      // mainLayoutHome is not looked up; it is the root cast again. getRoot() and mainLayoutHome
      // therefore return one object, and the layout's top element must be a ConstraintLayout.
      ConstraintLayout mainLayoutHome = (ConstraintLayout) rootView;

      return new ContentMainBinding((ConstraintLayout) rootView, idFrameAuth, mainLayoutHome);
    }
    // Reached only when the frame lookup failed, because id is never reassigned after
    // R.id.id_frame_auth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
