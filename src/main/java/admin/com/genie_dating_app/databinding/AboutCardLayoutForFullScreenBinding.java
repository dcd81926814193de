/*
 * Holds typed references to the about_card_layout_for_full_screen layout: a ScrollView root and
 * twelve descendants found by id. inflate builds the view tree and passes its root to bind; bind
 * can also be called directly on a view that already came from this layout. bind either returns a
 * binding with every field filled or throws a NullPointerException naming the first id it could
 * not find, checked in the order the fields are declared.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

public final class AboutCardLayoutForFullScreenBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView aboutUser;

  @NonNull
  public final FlexboxLayout flexboard1;

  @NonNull
  public final FlexboxLayout flexboard2;

  @NonNull
  public final ImageView imgLeft2;

  @NonNull
  public final TextView instaLinksExpired;

  @NonNull
  public final RecyclerView instaRecyclerViewAboutCard;

  @NonNull
  public final TextView instaTitle;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llFlex;

  @NonNull
  public final LinearLayout llKismetMap;

  @NonNull
  public final RelativeLayout rlInsta;

  @NonNull
  public final TextView tvAboutUsername;

  /**
   * Private, so every instance comes from bind, which has checked that all twelve views are
   * non-null.
   */
  private AboutCardLayoutForFullScreenBinding(@NonNull ScrollView rootView,
      @NonNull TextView aboutUser, @NonNull FlexboxLayout flexboard1,
      @NonNull FlexboxLayout flexboard2, @NonNull ImageView imgLeft2,
      @NonNull TextView instaLinksExpired, @NonNull RecyclerView instaRecyclerViewAboutCard,
      @NonNull TextView instaTitle, @NonNull LinearLayout ll1, @NonNull LinearLayout llFlex,
      @NonNull LinearLayout llKismetMap, @NonNull RelativeLayout rlInsta,
      @NonNull TextView tvAboutUsername) {
    this.rootView = rootView;
    this.aboutUser = aboutUser;
    this.flexboard1 = flexboard1;
    this.flexboard2 = flexboard2;
    this.imgLeft2 = imgLeft2;
    this.instaLinksExpired = instaLinksExpired;
    this.instaRecyclerViewAboutCard = instaRecyclerViewAboutCard;
    this.instaTitle = instaTitle;
    this.ll1 = ll1;
    this.llFlex = llFlex;
    this.llKismetMap = llKismetMap;
    this.rlInsta = rlInsta;
    this.tvAboutUsername = tvAboutUsername;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Always the ScrollView given to bind.
    return rootView;
  }

  @NonNull
  public static AboutCardLayoutForFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutCardLayoutForFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own ScrollView. With true it would
    // return the parent, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.about_card_layout_for_full_screen, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, not only one made by inflate; the root
   * must be a ScrollView.
   */
  @NonNull
  public static AboutCardLayoutForFullScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Setting id before each lookup keeps it pointing at the view being searched. For a root
    // missing both img_left2 and ll1, the break happens at img_left2, and that is the id reported.
    missingId: {
      id = R.id.about_user;
      TextView aboutUser = ViewBindings.findChildViewById(rootView, id);
      if (aboutUser == null) {
        break missingId;
      }

      id = R.id.flexboard1;
      FlexboxLayout flexboard1 = ViewBindings.findChildViewById(rootView, id);
      if (flexboard1 == null) {
        break missingId;
      }

      id = R.id.flexboard2;
      FlexboxLayout flexboard2 = ViewBindings.findChildViewById(rootView, id);
      if (flexboard2 == null) {
        break missingId;
      }

      id = R.id.img_left2;
      ImageView imgLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft2 == null) {
        break missingId;
      }

      id = R.id.insta_links_expired;
      TextView instaLinksExpired = ViewBindings.findChildViewById(rootView, id);
      if (instaLinksExpired == null) {
        break missingId;
      }

      id = R.id.instaRecyclerView_about_card;
      RecyclerView instaRecyclerViewAboutCard = ViewBindings.findChildViewById(rootView, id);
      if (instaRecyclerViewAboutCard == null) {
        break missingId;
      }

      id = R.id.insta_title;
      TextView instaTitle = ViewBindings.findChildViewById(rootView, id);
      if (instaTitle == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_flex;
      LinearLayout llFlex = ViewBindings.findChildViewById(rootView, id);
      if (llFlex == null) {
        break missingId;
      }

      id = R.id.ll_kismet_map;
      LinearLayout llKismetMap = ViewBindings.findChildViewById(rootView, id);
      if (llKismetMap == null) {
        break missingId;
      }

      id = R.id.rl_insta;
      RelativeLayout rlInsta = ViewBindings.findChildViewById(rootView, id);
      if (rlInsta == null) {
        break missingId;
      }

      id = R.id.tv_about_username;
      TextView tvAboutUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUsername == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, after all twelve lookups pass; a different root
      // type throws ClassCastException.
      return new AboutCardLayoutForFullScreenBinding((ScrollView) rootView, aboutUser, flexboard1,
          flexboard2, imgLeft2, instaLinksExpired, instaRecyclerViewAboutCard, instaTitle, ll1,
          llFlex, llKismetMap, rlInsta, tvAboutUsername);
    }
    // getResourceName turns the integer id into a name like
    // admin.com.genie_dating_app:id/img_left2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
