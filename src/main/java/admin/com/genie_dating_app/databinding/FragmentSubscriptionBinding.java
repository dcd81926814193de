/*
 * Binds the fragment_subscription layout to public final fields: a RelativeLayout root with a
 * FrameLayout, two ImageViews, a header RelativeLayout, two RecyclerViews and two TextViews. The
 * inflate overloads pass the new tree to bind. bind finds the eight children in a fixed order and
 * throws on the first one missing, so no binding ever exists with a field unset. Nothing here
 * configures the two RecyclerViews.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSubscriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout idFrameAuth;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgConfeti;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvSubscriptionOffers;

  @NonNull
  public final RecyclerView rvSubscriptionPackage;

  @NonNull
  public final TextView tvContinueSubs;

  @NonNull
  public final TextView tvWhatUGet;

  /**
   * Private; instances are built only by bind, once all eight children have been found.
   */
  private FragmentSubscriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout idFrameAuth, @NonNull ImageView imgBack, @NonNull ImageView imgConfeti,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvSubscriptionOffers,
      @NonNull RecyclerView rvSubscriptionPackage, @NonNull TextView tvContinueSubs,
      @NonNull TextView tvWhatUGet) {
    this.rootView = rootView;
    this.idFrameAuth = idFrameAuth;
    this.imgBack = imgBack;
    this.imgConfeti = imgConfeti;
    this.rlHeader = rlHeader;
    this.rvSubscriptionOffers = rvSubscriptionOffers;
    this.rvSubscriptionPackage = rvSubscriptionPackage;
    this.tvContinueSubs = tvContinueSubs;
    this.tvWhatUGet = tvWhatUGet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and its
    // layout_ attributes are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching even when attachToParent is true; the addView below
    // does it instead and needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose descendants carry these eight ids, not only one produced by inflate.
   */
  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.id_frame_auth;
      FrameLayout idFrameAuth = ViewBindings.findChildViewById(rootView, id);
      if (idFrameAuth == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_confeti;
      ImageView imgConfeti = ViewBindings.findChildViewById(rootView, id);
      if (imgConfeti == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // The offers and package lists are separate RecyclerViews with separate ids, each checked
      // alone so the error names the one that is absent.
      id = R.id.rv_subscription_offers;
      RecyclerView rvSubscriptionOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptionOffers == null) {
        break missingId;
      }

      id = R.id.rv_subscription_package;
      RecyclerView rvSubscriptionPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptionPackage == null) {
        break missingId;
      }

      id = R.id.tv_continue_subs;
      TextView tvContinueSubs = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueSubs == null) {
        break missingId;
      }

      id = R.id.tv_what_u_get;
      TextView tvWhatUGet = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatUGet == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a different root type throws
      // ClassCastException.
      return new FragmentSubscriptionBinding((RelativeLayout) rootView, idFrameAuth, imgBack,
          imgConfeti, rlHeader, rvSubscriptionOffers, rvSubscriptionPackage, tvContinueSubs,
          tvWhatUGet);
    }
    // Example: if tv_what_u_get is the only id missing, all seven earlier checks pass and id is
    // R.id.tv_what_u_get here, so its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
