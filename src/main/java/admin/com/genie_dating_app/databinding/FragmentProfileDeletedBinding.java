/*
 * Binds the views of the fragment_profile_deleted layout to final typed fields, so callers reach
 * them without repeated lookups. Both inflate overloads build the tree from that layout and pass
 * its root to bind. bind looks up each required child by id, throws on the first one absent, and
 * only then calls the private constructor. The root LinearLayout fills both rootView and
 * llBannedUser, so getRoot() and that field return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProfileDeletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFacebooknav;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivTiktok;

  @NonNull
  public final LinearLayout llBannedUser;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final TextView tvWriteEmail;

  private FragmentProfileDeletedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFacebooknav, @NonNull ImageView ivInstagram,
      @NonNull ImageView ivTiktok, @NonNull LinearLayout llBannedUser,
      @NonNull TextView termsAndConditions, @NonNull TextView tvWriteEmail) {
    this.rootView = rootView;
    this.ivFacebooknav = ivFacebooknav;
    this.ivInstagram = ivInstagram;
    this.ivTiktok = ivTiktok;
    this.llBannedUser = llBannedUser;
    this.termsAndConditions = termsAndConditions;
    this.tvWriteEmail = tvWriteEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container and
    // the caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the root is added separately below, so bind receives the
    // layout's own root rather than the parent; attachToParent true requires a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDeletedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_facebooknav;
      ImageView ivFacebooknav = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebooknav == null) {
        break missingId;
      }

      id = R.id.iv_instagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.iv_tiktok;
      ImageView ivTiktok = ViewBindings.findChildViewById(rootView, id);
      if (ivTiktok == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root's own id cannot be found that
      // way and the root is cast instead. A root that is not a LinearLayout throws
      // ClassCastException here, before the last two lookups run.
      LinearLayout llBannedUser = (LinearLayout) rootView;

      id = R.id.terms_and_conditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.tv_write_email;
      TextView tvWriteEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteEmail == null) {
        break missingId;
      }

      return new FragmentProfileDeletedBinding((LinearLayout) rootView, ivFacebooknav, ivInstagram,
          ivTiktok, llBannedUser, termsAndConditions, tvWriteEmail);
    }
    // Example: if iv_instagram is absent, id still holds R.id.iv_instagram, getResourceName turns
    // it into a name of the form package:id/iv_instagram, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
