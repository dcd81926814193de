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

public final class GeneralSettingsGuidelinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final LinearLayout llAnonymousMode;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final LinearLayout llShowMe;

  @NonNull
  public final LinearLayout llUsersImageQuality;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvImageQuality;

  @NonNull
  public final TextView tvShowMe;

  /**
   * Each argument has already been checked by bind, which is why the fields can be declared
   * non-null.
   */
  private GeneralSettingsGuidelinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCross, @NonNull LinearLayout llAnonymousMode,
      @NonNull LinearLayout llOptions, @NonNull LinearLayout llShowMe,
      @NonNull LinearLayout llUsersImageQuality, @NonNull TextView title,
      @NonNull TextView tvImageQuality, @NonNull TextView tvShowMe) {
    this.rootView = rootView;
    this.imgCross = imgCross;
    this.llAnonymousMode = llAnonymousMode;
    this.llOptions = llOptions;
    this.llShowMe = llShowMe;
    this.llUsersImageQuality = llUsersImageQuality;
    this.title = title;
    this.tvImageQuality = tvImageQuality;
    this.tvShowMe = tvShowMe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralSettingsGuidelinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralSettingsGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets its layout params apply to the
    // ConstraintLayout root without adding it; the caller's flag is applied by hand next.
    View root = inflater.inflate(R.layout.general_settings_guidelines, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralSettingsGuidelinesBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for every failed lookup: each null result breaks straight
    // to the throw, and id still holds the identifier just searched.
    missingId: {
      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.ll_anonymous_mode;
      LinearLayout llAnonymousMode = ViewBindings.findChildViewById(rootView, id);
      if (llAnonymousMode == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.ll_show_me;
      LinearLayout llShowMe = ViewBindings.findChildViewById(rootView, id);
      if (llShowMe == null) {
        break missingId;
      }

      id = R.id.ll_users_image_quality;
      LinearLayout llUsersImageQuality = ViewBindings.findChildViewById(rootView, id);
      if (llUsersImageQuality == null) {
        break missingId;
      }

      // R.id.title is also used by the top-ten users layout. The search stays under this rootView,
      // so the view bound is the one in this tree.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_image_quality;
      TextView tvImageQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvImageQuality == null) {
        break missingId;
      }

      id = R.id.tv_show_me;
      TextView tvShowMe = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMe == null) {
        break missingId;
      }

      // Reached only with all eight views found. The cast of rootView to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new GeneralSettingsGuidelinesBinding((ConstraintLayout) rootView, imgCross,
          llAnonymousMode, llOptions, llShowMe, llUsersImageQuality, title, tvImageQuality, tvShowMe
          );
    }
    // getResourceName expands the int id into its full resource name so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
