/*
 * Gives typed access to the views of the fragment_received_likes_special_offer layout, whose root
 * is a RelativeLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up nine views below the root (three images, the ll_clock container and five text views) in
 * a fixed order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first id missing. The root is not looked up and is kept only as
 * the value getRoot() returns.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentReceivedLikesSpecialOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icConfeti;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBuyLikes;

  @NonNull
  public final LinearLayout llClock;

  @NonNull
  public final TextView tvBuyLikes;

  @NonNull
  public final TextView tvGetLikes;

  @NonNull
  public final TextView tvMatchAndStartChatting;

  @NonNull
  public final TextView tvMaxCoins;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so an instance holds only views that bind has already checked to be non-null.
   */
  private FragmentReceivedLikesSpecialOfferBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icConfeti, @NonNull ImageView imgBack, @NonNull ImageView imgBuyLikes,
      @NonNull LinearLayout llClock, @NonNull TextView tvBuyLikes, @NonNull TextView tvGetLikes,
      @NonNull TextView tvMatchAndStartChatting, @NonNull TextView tvMaxCoins,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.icConfeti = icConfeti;
    this.imgBack = imgBack;
    this.imgBuyLikes = imgBuyLikes;
    this.llClock = llClock;
    this.tvBuyLikes = tvBuyLikes;
    this.tvGetLikes = tvGetLikes;
    this.tvMatchAndStartChatting = tvMatchAndStartChatting;
    this.tvMaxCoins = tvMaxCoins;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceivedLikesSpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceivedLikesSpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater give the root layout params; false keeps the inflater from
    // attaching, and the next lines attach by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_received_likes_special_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceivedLikesSpecialOfferBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // id tracks the latest identifier tried, and checks stop at the first absent view. If
    // ic_confeti, img_back and img_buy_likes are found but ll_clock is not, the error names
    // ll_clock and the five text views after it are never searched.
    missingId: {
      id = R.id.ic_confeti;
      ImageView icConfeti = ViewBindings.findChildViewById(rootView, id);
      if (icConfeti == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_buy_likes;
      ImageView imgBuyLikes = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyLikes == null) {
        break missingId;
      }

      id = R.id.ll_clock;
      LinearLayout llClock = ViewBindings.findChildViewById(rootView, id);
      if (llClock == null) {
        break missingId;
      }

      id = R.id.tv_buy_likes;
      TextView tvBuyLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyLikes == null) {
        break missingId;
      }

      id = R.id.tv_get_likes;
      TextView tvGetLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvGetLikes == null) {
        break missingId;
      }

      id = R.id.tv_match_and_start_chatting;
      TextView tvMatchAndStartChatting = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchAndStartChatting == null) {
        break missingId;
      }

      id = R.id.tv_max_coins;
      TextView tvMaxCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCoins == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a RelativeLayout throws
      // ClassCastException here, after all nine lookups have passed.
      return new FragmentReceivedLikesSpecialOfferBinding((RelativeLayout) rootView, icConfeti,
          imgBack, imgBuyLikes, llClock, tvBuyLikes, tvGetLikes, tvMatchAndStartChatting,
          tvMaxCoins, tvTime);
    }
    // Reached only by a break, with id still holding the identifier whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
