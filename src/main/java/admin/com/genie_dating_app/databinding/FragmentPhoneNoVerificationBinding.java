/*
 * Holds direct references to the views of the fragment_phone_no_verification layout, so callers
 * can reach them without repeated ID lookups. Either inflate overload inflates the layout and
 * passes its root to bind, and bind can also be called on a view inflated elsewhere. bind resolves
 * eight required child views by ID and throws at the first one missing, so a constructed instance
 * never holds a null view.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.goodiebag.pinview.Pinview;

public final class FragmentPhoneNoVerificationBinding implements ViewBinding {
  /**
   * Obtained by casting the view handed to bind rather than by an ID lookup, so it is the same
   * object the caller supplied; getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView changeNumber;

  @NonNull
  public final ImageView idIvClose;

  @NonNull
  public final TextView idTvChangeNumber;

  @NonNull
  public final TextView idTvTermsPrivacy1;

  @NonNull
  public final TextView idTvVerify;

  @NonNull
  public final ImageView magicvandIcon;

  @NonNull
  public final RelativeLayout mainLay;

  @NonNull
  public final Pinview pinview;

  /**
   * Private, so instances come only from bind, which has already rejected every null view.
   */
  private FragmentPhoneNoVerificationBinding(@NonNull ScrollView rootView,
      @NonNull TextView changeNumber, @NonNull ImageView idIvClose,
      @NonNull TextView idTvChangeNumber, @NonNull TextView idTvTermsPrivacy1,
      @NonNull TextView idTvVerify, @NonNull ImageView magicvandIcon,
      @NonNull RelativeLayout mainLay, @NonNull Pinview pinview) {
    this.rootView = rootView;
    this.changeNumber = changeNumber;
    this.idIvClose = idIvClose;
    this.idTvChangeNumber = idTvChangeNumber;
    this.idTvTermsPrivacy1 = idTvTermsPrivacy1;
    this.idTvVerify = idTvVerify;
    this.magicvandIcon = magicvandIcon;
    this.mainLay = mainLay;
    this.pinview = pinview;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneNoVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneNoVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. Attaching is done by addView
    // below, so bind always receives the layout root and not the parent that inflate would
    // otherwise return.
    View root = inflater.inflate(R.layout.fragment_phone_no_verification, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneNoVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found; views later in the order are never checked.
    missingId: {
      id = R.id.change_number;
      TextView changeNumber = ViewBindings.findChildViewById(rootView, id);
      if (changeNumber == null) {
        break missingId;
      }

      id = R.id.id_iv_close;
      ImageView idIvClose = ViewBindings.findChildViewById(rootView, id);
      if (idIvClose == null) {
        break missingId;
      }

      id = R.id.id_tv_change_number;
      TextView idTvChangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (idTvChangeNumber == null) {
        break missingId;
      }

      id = R.id.id_tv_terms_privacy_1;
      TextView idTvTermsPrivacy1 = ViewBindings.findChildViewById(rootView, id);
      if (idTvTermsPrivacy1 == null) {
        break missingId;
      }

      id = R.id.id_tv_verify;
      TextView idTvVerify = ViewBindings.findChildViewById(rootView, id);
      if (idTvVerify == null) {
        break missingId;
      }

      id = R.id.magicvand_icon;
      ImageView magicvandIcon = ViewBindings.findChildViewById(rootView, id);
      if (magicvandIcon == null) {
        break missingId;
      }

      id = R.id.main_lay;
      RelativeLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.pinview;
      Pinview pinview = ViewBindings.findChildViewById(rootView, id);
      if (pinview == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all eight lookups succeed; a root of another type
      // throws ClassCastException here.
      return new FragmentPhoneNoVerificationBinding((ScrollView) rootView, changeNumber, idIvClose,
          idTvChangeNumber, idTvTermsPrivacy1, idTvVerify, magicvandIcon, mainLay, pinview);
    }
    // Example: if pinview is absent, id still holds R.id.pinview and the message ends with its
    // full resource name in package:id/pinview form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
