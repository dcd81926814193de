/*
 * Binds a layout rooted at a ConstraintLayout that exposes one image, five LinearLayout rows and
 * five text views. The inflate overloads build the tree from kismet_settings_details and pass its
 * root to bind. bind looks up all eleven children by id in declaration order and returns an
 * instance only if each one is present. The first absent id stops the search and is reported by
 * resource name in a NullPointerException.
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

public final class KismetSettingsDetailsBinding implements ViewBinding {
  /**
   * Root of the tree and the value getRoot returns; unlike the eleven children, it is not found by
   * id.
   */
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
  public final LinearLayout llOptions;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAnonMode;

  @NonNull
  public final TextView tvDelayProfile;

  @NonNull
  public final TextView tvInvisibleMode;

  @NonNull
  public final TextView tvKismetCon;

  /**
   * Private, so construction goes through bind, where every reference has already been checked as
   * non-null.
   */
  private KismetSettingsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView crossImg, @NonNull LinearLayout llAnonymousMode,
      @NonNull LinearLayout llDelayMode, @NonNull LinearLayout llInvisibleMode,
      @NonNull LinearLayout llKismetConnection, @NonNull LinearLayout llOptions,
      @NonNull TextView title, @NonNull TextView tvAnonMode, @NonNull TextView tvDelayProfile,
      @NonNull TextView tvInvisibleMode, @NonNull TextView tvKismetCon) {
    this.rootView = rootView;
    this.crossImg = crossImg;
    this.llAnonymousMode = llAnonymousMode;
    this.llDelayMode = llDelayMode;
    this.llInvisibleMode = llInvisibleMode;
    this.llKismetConnection = llKismetConnection;
    this.llOptions = llOptions;
    this.title = title;
    this.tvAnonMode = tvAnonMode;
    this.tvDelayProfile = tvDelayProfile;
    this.tvInvisibleMode = tvInvisibleMode;
    this.tvKismetCon = tvKismetCon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent-based layout parameters and stays
   * detached.
   */
  @NonNull
  public static KismetSettingsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The root is inflated detached, added
   * afterwards and then bound, so the binding wraps the ConstraintLayout and not the parent.
   */
  @NonNull
  public static KismetSettingsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kismet_settings_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup reuses the id variable, so when control breaks out it still holds the id that
   * failed. For example, if tv_delay_profile is missing after the eight earlier lookups succeed,
   * id is left equal to R.id.tv_delay_profile.
   */
  @NonNull
  public static KismetSettingsDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_anon_mode;
      TextView tvAnonMode = ViewBindings.findChildViewById(rootView, id);
      if (tvAnonMode == null) {
        break missingId;
      }

      id = R.id.tv_delay_profile;
      TextView tvDelayProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayProfile == null) {
        break missingId;
      }

      id = R.id.tv_invisible_mode;
      TextView tvInvisibleMode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvisibleMode == null) {
        break missingId;
      }

      id = R.id.tv_kismet_con;
      TextView tvKismetCon = ViewBindings.findChildViewById(rootView, id);
      if (tvKismetCon == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; a root that is not a ConstraintLayout still
      // fails here with ClassCastException.
      return new KismetSettingsDetailsBinding((ConstraintLayout) rootView, crossImg,
          llAnonymousMode, llDelayMode, llInvisibleMode, llKismetConnection, llOptions, title,
          tvAnonMode, tvDelayProfile, tvInvisibleMode, tvKismetCon);
    }
    // Converts the failing id into its full resource name, so the message names the entry rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
