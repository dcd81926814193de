/*
 * Binds the profile_completion_guidelines layout to typed fields: a close image, four mode rows, a
 * title row and an understood text, held with the ConstraintLayout root. inflate builds the tree
 * and delegates to bind, which looks up each child by ID in declaration order. bind either returns
 * a complete holder or throws at the first ID it cannot find. The fields are final and set once in
 * the private constructor, so a holder keeps pointing at the views it was bound to.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileCompletionGuidelinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView crossImg;

  @NonNull
  public final LinearLayout llAnonymousMode;

  @NonNull
  public final LinearLayout llDelayMode;

  @NonNull
  public final LinearLayout llInvisibleMode;

  @NonNull
  public final LinearLayout llKismetConnection;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView understood;

  private ProfileCompletionGuidelinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView crossImg, @NonNull LinearLayout llAnonymousMode,
      @NonNull LinearLayout llDelayMode, @NonNull LinearLayout llInvisibleMode,
      @NonNull LinearLayout llKismetConnection, @NonNull LinearLayout title,
      @NonNull TextView understood) {
    this.rootView = rootView;
    this.crossImg = crossImg;
    this.llAnonymousMode = llAnonymousMode;
    this.llDelayMode = llDelayMode;
    this.llInvisibleMode = llInvisibleMode;
    this.llKismetConnection = llKismetConnection;
    this.title = title;
    this.understood = understood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCompletionGuidelinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCompletionGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which is then added by hand. When
    // attachToParent is true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.profile_completion_guidelines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCompletionGuidelinesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Seven lookups run in order. If cross_img through ll_invisible_mode exist but
    // ll_kismet_connection does not, id equals R.id.ll_kismet_connection at the break, and title
    // and understood are never searched.
    missingId: {
      id = R.id.cross_img;
      ImageView crossImg = ViewBindings.findChildViewById(rootView, id);
      if (crossImg == null) {
        break missingId;
      }

      id = R.id.ll_anonymous_mode;
      LinearLayout llAnonymousMode = ViewBindings.findChildViewById(rootView, id);
      if (llAnonymousMode == null) {
        break missingId;
      }

      id = R.id.ll_delay_mode;
      LinearLayout llDelayMode = ViewBindings.findChildViewById(rootView, id);
      if (llDelayMode == null) {
        break missingId;
      }

      id = R.id.ll_invisible_mode;
      LinearLayout llInvisibleMode = ViewBindings.findChildViewById(rootView, id);
      if (llInvisibleMode == null) {
        break missingId;
      }

      id = R.id.ll_kismet_connection;
      LinearLayout llKismetConnection = ViewBindings.findChildViewById(rootView, id);
      if (llKismetConnection == null) {
        break missingId;
      }

      id = R.id.title;
      // The generic lookup casts to the variable's type. If the view with the title ID is not a
      // LinearLayout, this assignment throws ClassCastException rather than taking the
      // missing-view path.
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.understood;
      TextView understood = ViewBindings.findChildViewById(rootView, id);
      if (understood == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException.
      return new ProfileCompletionGuidelinesBinding((ConstraintLayout) rootView, crossImg,
          llAnonymousMode, llDelayMode, llInvisibleMode, llKismetConnection, title, understood);
    }
    // id still holds the last ID tried, which is the one that failed, and it is reported by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
