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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWishTopTenUsersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView changeCriteria;

  @NonNull
  public final TextView changeCriteriaSecond;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgNewTopDesired;

  @NonNull
  public final ImageView imgNewTopTenUsers;

  @NonNull
  public final ImageView imgNotEnoughDesirableProfiles;

  @NonNull
  public final ImageView imgNotEnoughTopTenProfiles;

  @NonNull
  public final LinearLayout llProfilesLocked;

  @NonNull
  public final TextView mdRenewTime;

  @NonNull
  public final RecyclerView recyclerviewTopTenDesirableProfiles;

  @NonNull
  public final RecyclerView recyclerviewTopTenProfiles;

  @NonNull
  public final TextView seeTopTenProfiles;

  @NonNull
  public final TextView slRenewTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView titleDesiredProfiles;

  @NonNull
  public final TextView topTenDesiredProfiles;

  /**
   * Private so that the only way to obtain an instance is through bind, which has already checked
   * every argument against null.
   */
  private FragmentWishTopTenUsersBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView changeCriteria, @NonNull TextView changeCriteriaSecond,
      @NonNull ImageView imgBack, @NonNull ImageView imgNewTopDesired,
      @NonNull ImageView imgNewTopTenUsers, @NonNull ImageView imgNotEnoughDesirableProfiles,
      @NonNull ImageView imgNotEnoughTopTenProfiles, @NonNull LinearLayout llProfilesLocked,
      @NonNull TextView mdRenewTime, @NonNull RecyclerView recyclerviewTopTenDesirableProfiles,
      @NonNull RecyclerView recyclerviewTopTenProfiles, @NonNull TextView seeTopTenProfiles,
      @NonNull TextView slRenewTime, @NonNull TextView title, @NonNull TextView title2,
      @NonNull TextView titleDesiredProfiles, @NonNull TextView topTenDesiredProfiles) {
    this.rootView = rootView;
    this.changeCriteria = changeCriteria;
    this.changeCriteriaSecond = changeCriteriaSecond;
    this.imgBack = imgBack;
    this.imgNewTopDesired = imgNewTopDesired;
    this.imgNewTopTenUsers = imgNewTopTenUsers;
    this.imgNotEnoughDesirableProfiles = imgNotEnoughDesirableProfiles;
    this.imgNotEnoughTopTenProfiles = imgNotEnoughTopTenProfiles;
    this.llProfilesLocked = llProfilesLocked;
    this.mdRenewTime = mdRenewTime;
    this.recyclerviewTopTenDesirableProfiles = recyclerviewTopTenDesirableProfiles;
    this.recyclerviewTopTenProfiles = recyclerviewTopTenProfiles;
    this.seeTopTenProfiles = seeTopTenProfiles;
    this.slRenewTime = slRenewTime;
    this.title = title;
    this.title2 = title2;
    this.titleDesiredProfiles = titleDesiredProfiles;
    this.topTenDesiredProfiles = topTenDesiredProfiles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishTopTenUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout_ attributes
    // on the XML root are not applied until the caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishTopTenUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; parent is only used to generate layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_wish_top_ten_users, parent, false);
    // Attaching by hand keeps the inflated root, not the parent, as the view passed to bind. With
    // attachToParent true, parent must not be null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishTopTenUsersBinding bind(@NonNull View rootView) {
    int id;
    // Each check stores its id before the lookup and breaks out of this labelled block on null.
    // The break skips the constructor and lands on the throw below, with id naming the first view
    // not found.
    missingId: {
      // Lookups run in this fixed order, so only the first absent id is reported. If both img_back
      // and title are missing, the block breaks at img_back, title is never searched for, and the
      // message names img_back.
      id = R.id.change_criteria;
      TextView changeCriteria = ViewBindings.findChildViewById(rootView, id);
      if (changeCriteria == null) {
        break missingId;
      }

      id = R.id.change_criteria_second;
      TextView changeCriteriaSecond = ViewBindings.findChildViewById(rootView, id);
      if (changeCriteriaSecond == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_new_top_desired;
      ImageView imgNewTopDesired = ViewBindings.findChildViewById(rootView, id);
      if (imgNewTopDesired == null) {
        break missingId;
      }

      id = R.id.img_new_top_ten_users;
      ImageView imgNewTopTenUsers = ViewBindings.findChildViewById(rootView, id);
      if (imgNewTopTenUsers == null) {
        break missingId;
      }

      id = R.id.img_not_enough_desirable_profiles;
      ImageView imgNotEnoughDesirableProfiles = ViewBindings.findChildViewById(rootView, id);
      if (imgNotEnoughDesirableProfiles == null) {
        break missingId;
      }

      id = R.id.img_not_enough_top_ten_profiles;
      ImageView imgNotEnoughTopTenProfiles = ViewBindings.findChildViewById(rootView, id);
      if (imgNotEnoughTopTenProfiles == null) {
        break missingId;
      }

      id = R.id.ll_profiles_locked;
      LinearLayout llProfilesLocked = ViewBindings.findChildViewById(rootView, id);
      if (llProfilesLocked == null) {
        break missingId;
      }

      id = R.id.md_renew_time;
      TextView mdRenewTime = ViewBindings.findChildViewById(rootView, id);
      if (mdRenewTime == null) {
        break missingId;
      }

      // RecyclerViews are found the same way as the plain widgets; bind sets no adapter or layout
      // manager on them.
      id = R.id.recyclerview_top_ten_desirable_profiles;
      RecyclerView recyclerviewTopTenDesirableProfiles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTopTenDesirableProfiles == null) {
        break missingId;
      }

      id = R.id.recyclerview_top_ten_profiles;
      RecyclerView recyclerviewTopTenProfiles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTopTenProfiles == null) {
        break missingId;
      }

      id = R.id.see_top_ten_profiles;
      TextView seeTopTenProfiles = ViewBindings.findChildViewById(rootView, id);
      if (seeTopTenProfiles == null) {
        break missingId;
      }

      id = R.id.sl_renew_time;
      TextView slRenewTime = ViewBindings.findChildViewById(rootView, id);
      if (slRenewTime == null) {
        break missingId;
      }

      // R.id.title is an id also used by the general settings guidelines layout. The search stays
      // below this rootView, so the match is the title in this tree.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title_desired_profiles;
      TextView titleDesiredProfiles = ViewBindings.findChildViewById(rootView, id);
      if (titleDesiredProfiles == null) {
        break missingId;
      }

      id = R.id.top_ten_desired_profiles;
      TextView topTenDesiredProfiles = ViewBindings.findChildViewById(rootView, id);
      if (topTenDesiredProfiles == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type raises
      // ClassCastException here, after all child lookups have passed.
      return new FragmentWishTopTenUsersBinding((RelativeLayout) rootView, changeCriteria,
          changeCriteriaSecond, imgBack, imgNewTopDesired, imgNewTopTenUsers,
          imgNotEnoughDesirableProfiles, imgNotEnoughTopTenProfiles, llProfilesLocked, mdRenewTime,
          recyclerviewTopTenDesirableProfiles, recyclerviewTopTenProfiles, seeTopTenProfiles,
          slRenewTime, title, title2, titleDesiredProfiles, topTenDesiredProfiles);
    }
    // getResourceName turns the numeric id into its package:type/entry form for a readable
    // message. The local variable can reuse the label's name because labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
