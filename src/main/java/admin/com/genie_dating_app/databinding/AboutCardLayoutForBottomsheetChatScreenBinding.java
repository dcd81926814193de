/*
 * Holds typed references to the about_card_layout_for_bottomsheet_chat_screen layout, whose root
 * is a ScrollView, and to ten of its descendants. inflate creates the layout and hands it to bind,
 * which checks each required id in turn and throws, naming the first one that is absent. The root
 * is stored twice: once as the private rootView returned by getRoot and once as the public
 * aboutUserCard.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class AboutCardLayoutForBottomsheetChatScreenBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView aboutUser;

  /**
   * Same object as rootView; bind assigns it from the root rather than searching for it.
   */
  @NonNull
  public final ScrollView aboutUserCard;

  @NonNull
  public final FlexboxLayout flexboard1;

  @NonNull
  public final FlexboxLayout flexboard2;

  @NonNull
  public final TextView instaLinksExpired1;

  @NonNull
  public final RecyclerView instaRecyclerViewAboutCard;

  @NonNull
  public final TextView instaTitle;

  @NonNull
  public final LinearLayout llFlex;

  @NonNull
  public final LinearLayout llKismetMap;

  @NonNull
  public final RelativeLayout rlInsta;

  @NonNull
  public final TextView tvAboutUsername;

  /**
   * Receives the root twice, as rootView and as aboutUserCard.
   */
  private AboutCardLayoutForBottomsheetChatScreenBinding(@NonNull ScrollView rootView,
      @NonNull TextView aboutUser, @NonNull ScrollView aboutUserCard,
      @NonNull FlexboxLayout flexboard1, @NonNull FlexboxLayout flexboard2,
      @NonNull TextView instaLinksExpired1, @NonNull RecyclerView instaRecyclerViewAboutCard,
      @NonNull TextView instaTitle, @NonNull LinearLayout llFlex, @NonNull LinearLayout llKismetMap,
      @NonNull RelativeLayout rlInsta, @NonNull TextView tvAboutUsername) {
    this.rootView = rootView;
    this.aboutUser = aboutUser;
    this.aboutUserCard = aboutUserCard;
    this.flexboard1 = flexboard1;
    this.flexboard2 = flexboard2;
    this.instaLinksExpired1 = instaLinksExpired1;
    this.instaRecyclerViewAboutCard = instaRecyclerViewAboutCard;
    this.instaTitle = instaTitle;
    this.llFlex = llFlex;
    this.llKismetMap = llKismetMap;
    this.rlInsta = rlInsta;
    this.tvAboutUsername = tvAboutUsername;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutCardLayoutForBottomsheetChatScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are taken from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutCardLayoutForBottomsheetChatScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's ScrollView and not the parent;
    // bind needs that root.
    View root = inflater.inflate(R.layout.about_card_layout_for_bottomsheet_chat_screen, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutCardLayoutForBottomsheetChatScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the missing view. Only the
    // first missing view in this order is reported.
    missingId: {
      id = R.id.about_user;
      TextView aboutUser = ViewBindings.findChildViewById(rootView, id);
      if (aboutUser == null) {
        break missingId;
      }

      // The root is taken directly instead of through ViewBindings.findChildViewById, which
      // searches beneath the root, so this entry has no missing check. The cast throws
      // ClassCastException if the root is not a ScrollView, before any later lookup runs.
      ScrollView aboutUserCard = (ScrollView) rootView;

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

      id = R.id.insta_links_expired_1;
      TextView instaLinksExpired1 = ViewBindings.findChildViewById(rootView, id);
      if (instaLinksExpired1 == null) {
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

      // Both ScrollView arguments are the same object, the root.
      return new AboutCardLayoutForBottomsheetChatScreenBinding((ScrollView) rootView, aboutUser,
          aboutUserCard, flexboard1, flexboard2, instaLinksExpired1, instaRecyclerViewAboutCard,
          instaTitle, llFlex, llKismetMap, rlInsta, tvAboutUsername);
    }
    // Only a break gets here; the resource name, such as
    // admin.com.genie_dating_app:id/ll_kismet_map, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
