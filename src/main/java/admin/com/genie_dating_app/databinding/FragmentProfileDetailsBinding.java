/*
 * Binds the fragment_profile_details layout, a RelativeLayout root, to six final child fields,
 * among them a Material CollapsingToolbarLayout and the views named for the kismet tab. inflate
 * builds the tree and hands the root to bind. bind finds every child by id below the root and
 * constructs the binding only when all six are present. Otherwise it throws a NullPointerException
 * naming the first missing id. The fields are set once in the constructor and never change, so one
 * binding instance stays tied to one inflated tree.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentProfileDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idCollapseDetails;

  @NonNull
  public final CollapsingToolbarLayout idCtlProfile;

  @NonNull
  public final FrameLayout idFrameKismetTab;

  @NonNull
  public final ImageView idImgSendCrush;

  @NonNull
  public final ImageView idIvProfile;

  @NonNull
  public final LinearLayout idLlBottomKismetTab;

  private FragmentProfileDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idCollapseDetails, @NonNull CollapsingToolbarLayout idCtlProfile,
      @NonNull FrameLayout idFrameKismetTab, @NonNull ImageView idImgSendCrush,
      @NonNull ImageView idIvProfile, @NonNull LinearLayout idLlBottomKismetTab) {
    this.rootView = rootView;
    this.idCollapseDetails = idCollapseDetails;
    this.idCtlProfile = idCtlProfile;
    this.idFrameKismetTab = idFrameKismetTab;
    this.idImgSendCrush = idImgSendCrush;
    this.idIvProfile = idIvProfile;
    this.idLlBottomKismetTab = idLlBottomKismetTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attach, so the caller adds getRoot() to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false so that it is returned instead of the parent and can
    // be bound. It is attached only afterwards if requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run top to bottom in this fixed order, so when several ids are absent only the
    // earliest is reported. For example, with both id_ctl_profile and id_iv_profile gone, the
    // message names id_ctl_profile.
    missingId: {
      id = R.id.id_collapse_details;
      ImageView idCollapseDetails = ViewBindings.findChildViewById(rootView, id);
      if (idCollapseDetails == null) {
        break missingId;
      }

      id = R.id.id_ctl_profile;
      CollapsingToolbarLayout idCtlProfile = ViewBindings.findChildViewById(rootView, id);
      if (idCtlProfile == null) {
        break missingId;
      }

      id = R.id.id_frame_kismet_tab;
      FrameLayout idFrameKismetTab = ViewBindings.findChildViewById(rootView, id);
      if (idFrameKismetTab == null) {
        break missingId;
      }

      id = R.id.id_img_send_crush;
      ImageView idImgSendCrush = ViewBindings.findChildViewById(rootView, id);
      if (idImgSendCrush == null) {
        break missingId;
      }

      id = R.id.id_iv_profile;
      ImageView idIvProfile = ViewBindings.findChildViewById(rootView, id);
      if (idIvProfile == null) {
        break missingId;
      }

      id = R.id.id_ll_bottom_kismet_tab;
      LinearLayout idLlBottomKismetTab = ViewBindings.findChildViewById(rootView, id);
      if (idLlBottomKismetTab == null) {
        break missingId;
      }

      // The cast happens only after all six lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentProfileDetailsBinding((RelativeLayout) rootView, idCollapseDetails,
          idCtlProfile, idFrameKismetTab, idImgSendCrush, idIvProfile, idLlBottomKismetTab);
    }
    // id still holds the id whose lookup returned null; getResourceName turns it into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
