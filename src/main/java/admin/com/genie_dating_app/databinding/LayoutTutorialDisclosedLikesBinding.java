/*
 * Binds layout_tutorial_disclosed_likes to a holder for its RelativeLayout root and a close
 * ImageView. The root is exposed twice, through getRoot and as rlTutorialDisclosed. Each inflate
 * call inflates the layout, attaches it when asked and passes it to bind, which fails fast if
 * img_cross is absent.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTutorialDisclosedLikesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final RelativeLayout rlTutorialDisclosed;

  private LayoutTutorialDisclosedLikesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCross, @NonNull RelativeLayout rlTutorialDisclosed) {
    this.rootView = rootView;
    this.imgCross = imgCross;
    this.rlTutorialDisclosed = rlTutorialDisclosed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTutorialDisclosedLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTutorialDisclosedLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout parameters. With
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_tutorial_disclosed_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTutorialDisclosedLikesBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.img_cross;
      // The search looks beneath rootView for the img_cross child. If it returns null, the block
      // is left early and the error below is thrown.
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      // rlTutorialDisclosed is not looked up by id. It is the root itself, so it and getRoot()
      // return the same RelativeLayout, and the root must be a RelativeLayout or the cast throws
      // ClassCastException.
      RelativeLayout rlTutorialDisclosed = (RelativeLayout) rootView;

      return new LayoutTutorialDisclosedLikesBinding((RelativeLayout) rootView, imgCross,
          rlTutorialDisclosed);
    }
    // Only a missing img_cross leads here, so the message always names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
