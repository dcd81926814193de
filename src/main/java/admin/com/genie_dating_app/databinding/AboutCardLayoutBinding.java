/*
 * Holds typed references to the thirteen child views of the about_card_layout layout plus its
 * RelativeLayout root. Callers either inflate the layout through inflate, which then calls bind,
 * or pass an already inflated view to bind. bind looks up every child by resource id and returns a
 * binding only when all are found; otherwise it throws with the name of the first missing id. Once
 * built, the fields and getRoot never change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

public final class AboutCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are public and final; each points at the child with the matching id found in bind.
   */
  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView aboutUser;

  @NonNull
  public final LinearLayout aboutUserLl;

  @NonNull
  public final FlexboxLayout flexboard1;

  @NonNull
  public final FlexboxLayout flexboard2;

  @NonNull
  public final ImageView imgInsta;

  @NonNull
  public final ImageView imgInstaSecond;

  @NonNull
  public final TextView instaLinksExpired;

  @NonNull
  public final RecyclerView instaRecyclerview;

  @NonNull
  public final RecyclerView instaRecyclerviewWishScreen;

  @NonNull
  public final TextView instaTitle;

  @NonNull
  public final LinearLayout llFlex;

  @NonNull
  public final RelativeLayout rlInsta;

  /**
   * Only bind calls this, after every view has been found, so no argument is null.
   */
  private AboutCardLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView aboutText,
      @NonNull TextView aboutUser, @NonNull LinearLayout aboutUserLl,
      @NonNull FlexboxLayout flexboard1, @NonNull FlexboxLayout flexboard2,
      @NonNull ImageView imgInsta, @NonNull ImageView imgInstaSecond,
      @NonNull TextView instaLinksExpired, @NonNull RecyclerView instaRecyclerview,
      @NonNull RecyclerView instaRecyclerviewWishScreen, @NonNull TextView instaTitle,
      @NonNull LinearLayout llFlex, @NonNull RelativeLayout rlInsta) {
    this.rootView = rootView;
    this.aboutText = aboutText;
    this.aboutUser = aboutUser;
    this.aboutUserLl = aboutUserLl;
    this.flexboard1 = flexboard1;
    this.flexboard2 = flexboard2;
    this.imgInsta = imgInsta;
    this.imgInstaSecond = imgInstaSecond;
    this.instaLinksExpired = instaLinksExpired;
    this.instaRecyclerview = instaRecyclerview;
    this.instaRecyclerviewWishScreen = instaRecyclerviewWishScreen;
    this.instaTitle = instaTitle;
    this.llFlex = llFlex;
    this.rlInsta = rlInsta;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static AboutCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and inflate returns the
    // layout's own root rather than the parent. Attaching is then done by hand, so bind always
    // receives that root.
    View root = inflater.inflate(R.layout.about_card_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutCardLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Assigning id before each lookup lets the code after the block report the right view. If,
    // say, about_text and insta_title are both absent, only about_text is named.
    missingId: {
      id = R.id.about_text;
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.about_user;
      TextView aboutUser = ViewBindings.findChildViewById(rootView, id);
      if (aboutUser == null) {
        break missingId;
      }

      id = R.id.about_user_ll;
      LinearLayout aboutUserLl = ViewBindings.findChildViewById(rootView, id);
      if (aboutUserLl == null) {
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

      id = R.id.img_insta;
      ImageView imgInsta = ViewBindings.findChildViewById(rootView, id);
      if (imgInsta == null) {
        break missingId;
      }

      id = R.id.img_insta_second;
      ImageView imgInstaSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgInstaSecond == null) {
        break missingId;
      }

      id = R.id.insta_links_expired;
      TextView instaLinksExpired = ViewBindings.findChildViewById(rootView, id);
      if (instaLinksExpired == null) {
        break missingId;
      }

      id = R.id.insta_recyclerview;
      RecyclerView instaRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (instaRecyclerview == null) {
        break missingId;
      }

      id = R.id.insta_recyclerview_wish_screen;
      RecyclerView instaRecyclerviewWishScreen = ViewBindings.findChildViewById(rootView, id);
      if (instaRecyclerviewWishScreen == null) {
        break missingId;
      }

      id = R.id.insta_title;
      TextView instaTitle = ViewBindings.findChildViewById(rootView, id);
      if (instaTitle == null) {
        break missingId;
      }

      id = R.id.ll_flex;
      LinearLayout llFlex = ViewBindings.findChildViewById(rootView, id);
      if (llFlex == null) {
        break missingId;
      }

      id = R.id.rl_insta;
      RelativeLayout rlInsta = ViewBindings.findChildViewById(rootView, id);
      if (rlInsta == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a RelativeLayout; it runs only
      // after every child has been found.
      return new AboutCardLayoutBinding((RelativeLayout) rootView, aboutText, aboutUser, aboutUserLl,
          flexboard1, flexboard2, imgInsta, imgInstaSecond, instaLinksExpired, instaRecyclerview,
          instaRecyclerviewWishScreen, instaTitle, llFlex, rlInsta);
    }
    // Reached only through a break. getResourceName gives the full name, for example
    // admin.com.genie_dating_app:id/about_text, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
