/*
 * Binds the content_scrolling_first layout to twenty-nine typed references under a RelativeLayout
 * root. One of these is a nested CardCantSeeOpinionsBinding made from an included container.
 * inflate produces the view tree and passes it to bind. bind looks up the children by id in
 * field-declaration order and builds the nested binding as soon as its container is found. It then
 * either returns a fully populated immutable holder or throws a NullPointerException naming the
 * first id it could not find. Callers use getRoot for the tree and the public final fields for the
 * individual views.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.maps.MapView;

public final class ContentScrollingFirstBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutHeading;

  @NonNull
  public final TextView aboutUser;

  /**
   * Holds the object returned by CardCantSeeOpinionsBinding.bind for the view under
   * R.id.cant_see_opinions, not that raw View.
   */
  @NonNull
  public final CardCantSeeOpinionsBinding cantSeeOpinions;

  @NonNull
  public final TextView fab13;

  @NonNull
  public final TextView firstSeen;

  @NonNull
  public final FlexboxLayout flex1;

  @NonNull
  public final FlexboxLayout flex2;

  @NonNull
  public final LinearLayout horizontalOpinionsView;

  @NonNull
  public final ImageView icLocation;

  @NonNull
  public final ImageView imageviewKismettimeAndLocInfo;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView instaLinksExpiredViewProfile;

  @NonNull
  public final RecyclerView instaRecyclerViewViewProfile;

  @NonNull
  public final TextView instaUserNameTextView;

  @NonNull
  public final TextView lastSeen;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llFlexViewProfile;

  /**
   * Declared as RelativeLayout and cast to that type during lookup. Changing this element in the
   * layout to another container type makes bind fail.
   */
  @NonNull
  public final RelativeLayout llInsta;

  @NonNull
  public final RelativeLayout llKismetTimeInfo;

  @NonNull
  public final LinearLayout llKismetTimeView;

  @NonNull
  public final LinearLayout llReportUser;

  /**
   * mapCardview and mapview are two separate lookups; bind does not check that one contains the
   * other.
   */
  @NonNull
  public final CardView mapCardview;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final TextView profession;

  /**
   * Only the RecyclerView reference is bound here. No adapter or layout manager is set, and a
   * RecyclerView shows no items until both exist.
   */
  @NonNull
  public final RecyclerView recyclerviewOpinions;

  @NonNull
  public final TextView seeAllOpinions;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvKismetTimeAndLocationInfo;

  @NonNull
  public final TextView tvUserOpinions;

  private ContentScrollingFirstBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutHeading, @NonNull TextView aboutUser,
      @NonNull CardCantSeeOpinionsBinding cantSeeOpinions, @NonNull TextView fab13,
      @NonNull TextView firstSeen, @NonNull FlexboxLayout flex1, @NonNull FlexboxLayout flex2,
      @NonNull LinearLayout horizontalOpinionsView, @NonNull ImageView icLocation,
      @NonNull ImageView imageviewKismettimeAndLocInfo, @NonNull ImageView imgArrow,
      @NonNull TextView instaLinksExpiredViewProfile,
      @NonNull RecyclerView instaRecyclerViewViewProfile, @NonNull TextView instaUserNameTextView,
      @NonNull TextView lastSeen, @NonNull LinearLayout llDistance,
      @NonNull LinearLayout llFlexViewProfile, @NonNull RelativeLayout llInsta,
      @NonNull RelativeLayout llKismetTimeInfo, @NonNull LinearLayout llKismetTimeView,
      @NonNull LinearLayout llReportUser, @NonNull CardView mapCardview, @NonNull MapView mapview,
      @NonNull TextView profession, @NonNull RecyclerView recyclerviewOpinions,
      @NonNull TextView seeAllOpinions, @NonNull TextView tvDistance,
      @NonNull TextView tvKismetTimeAndLocationInfo, @NonNull TextView tvUserOpinions) {
    this.rootView = rootView;
    this.aboutHeading = aboutHeading;
    this.aboutUser = aboutUser;
    this.cantSeeOpinions = cantSeeOpinions;
    this.fab13 = fab13;
    this.firstSeen = firstSeen;
    this.flex1 = flex1;
    this.flex2 = flex2;
    this.horizontalOpinionsView = horizontalOpinionsView;
    this.icLocation = icLocation;
    this.imageviewKismettimeAndLocInfo = imageviewKismettimeAndLocInfo;
    this.imgArrow = imgArrow;
    this.instaLinksExpiredViewProfile = instaLinksExpiredViewProfile;
    this.instaRecyclerViewViewProfile = instaRecyclerViewViewProfile;
    this.instaUserNameTextView = instaUserNameTextView;
    this.lastSeen = lastSeen;
    this.llDistance = llDistance;
    this.llFlexViewProfile = llFlexViewProfile;
    this.llInsta = llInsta;
    this.llKismetTimeInfo = llKismetTimeInfo;
    this.llKismetTimeView = llKismetTimeView;
    this.llReportUser = llReportUser;
    this.mapCardview = mapCardview;
    this.mapview = mapview;
    this.profession = profession;
    this.recyclerviewOpinions = recyclerviewOpinions;
    this.seeAllOpinions = seeAllOpinions;
    this.tvDistance = tvDistance;
    this.tvKismetTimeAndLocationInfo = tvKismetTimeAndLocationInfo;
    this.tvUserOpinions = tvUserOpinions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScrollingFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentScrollingFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attachToParent is true the root is added through
    // parent.addView, which needs a non-null parent, and bind then runs on the attached tree.
    View root = inflater.inflate(R.layout.content_scrolling_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentScrollingFirstBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the first child view that was not found.
    int id;
    // Example: if every view through fab13 is found but first_seen is absent, the exception names
    // first_seen and the remaining twenty-four lookups are skipped.
    missingId: {
      id = R.id.aboutHeading;
      TextView aboutHeading = ViewBindings.findChildViewById(rootView, id);
      if (aboutHeading == null) {
        break missingId;
      }

      id = R.id.aboutUser;
      TextView aboutUser = ViewBindings.findChildViewById(rootView, id);
      if (aboutUser == null) {
        break missingId;
      }

      id = R.id.cant_see_opinions;
      // Fetched as a plain View because only the nested binding below needs its concrete type.
      View cantSeeOpinions = ViewBindings.findChildViewById(rootView, id);
      if (cantSeeOpinions == null) {
        break missingId;
      }
      // The nested binding is built here, ahead of the remaining lookups. Any exception from
      // CardCantSeeOpinionsBinding.bind propagates from this line and does not pass through the
      // message built at the end of bind.
      CardCantSeeOpinionsBinding binding_cantSeeOpinions = CardCantSeeOpinionsBinding.bind(cantSeeOpinions);

      id = R.id.fab13;
      TextView fab13 = ViewBindings.findChildViewById(rootView, id);
      if (fab13 == null) {
        break missingId;
      }

      // These ids are snake_case (first_seen, last_seen) and differ from R.id.firstSeen and
      // R.id.lastSeen used by ContentScrollingBinding. Each layout must keep its own spelling for
      // its bind to succeed.
      id = R.id.first_seen;
      TextView firstSeen = ViewBindings.findChildViewById(rootView, id);
      if (firstSeen == null) {
        break missingId;
      }

      id = R.id.flex1;
      FlexboxLayout flex1 = ViewBindings.findChildViewById(rootView, id);
      if (flex1 == null) {
        break missingId;
      }

      id = R.id.flex2;
      FlexboxLayout flex2 = ViewBindings.findChildViewById(rootView, id);
      if (flex2 == null) {
        break missingId;
      }

      id = R.id.horizontal_opinions_view;
      LinearLayout horizontalOpinionsView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalOpinionsView == null) {
        break missingId;
      }

      id = R.id.ic_location;
      ImageView icLocation = ViewBindings.findChildViewById(rootView, id);
      if (icLocation == null) {
        break missingId;
      }

      id = R.id.imageview_kismettime_and_loc_info;
      ImageView imageviewKismettimeAndLocInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewKismettimeAndLocInfo == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.insta_links_expired_view_profile;
      TextView instaLinksExpiredViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (instaLinksExpiredViewProfile == null) {
        break missingId;
      }

      // The layout must declare instaRecyclerView_viewProfile with exactly this mixed-case
      // spelling. instaUserNameTextView below shares its id name with ContentScrollingBinding.
      id = R.id.instaRecyclerView_viewProfile;
      RecyclerView instaRecyclerViewViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (instaRecyclerViewViewProfile == null) {
        break missingId;
      }

      id = R.id.instaUserNameTextView;
      TextView instaUserNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (instaUserNameTextView == null) {
        break missingId;
      }

      id = R.id.last_seen;
      TextView lastSeen = ViewBindings.findChildViewById(rootView, id);
      if (lastSeen == null) {
        break missingId;
      }

      id = R.id.ll_distance;
      LinearLayout llDistance = ViewBindings.findChildViewById(rootView, id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.ll_flex_view_profile;
      LinearLayout llFlexViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (llFlexViewProfile == null) {
        break missingId;
      }

      id = R.id.ll_insta;
      RelativeLayout llInsta = ViewBindings.findChildViewById(rootView, id);
      if (llInsta == null) {
        break missingId;
      }

      id = R.id.ll_kismet_time_info;
      RelativeLayout llKismetTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llKismetTimeInfo == null) {
        break missingId;
      }

      id = R.id.ll_kismet_time_view;
      LinearLayout llKismetTimeView = ViewBindings.findChildViewById(rootView, id);
      if (llKismetTimeView == null) {
        break missingId;
      }

      id = R.id.ll_report_user;
      LinearLayout llReportUser = ViewBindings.findChildViewById(rootView, id);
      if (llReportUser == null) {
        break missingId;
      }

      id = R.id.map_cardview;
      CardView mapCardview = ViewBindings.findChildViewById(rootView, id);
      if (mapCardview == null) {
        break missingId;
      }

      // As with the other lookups, a view found under this id but of a different class fails at
      // assignment with a ClassCastException instead of taking the missing-id path.
      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.profession;
      TextView profession = ViewBindings.findChildViewById(rootView, id);
      if (profession == null) {
        break missingId;
      }

      id = R.id.recyclerview_opinions;
      RecyclerView recyclerviewOpinions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewOpinions == null) {
        break missingId;
      }

      id = R.id.see_all_opinions;
      TextView seeAllOpinions = ViewBindings.findChildViewById(rootView, id);
      if (seeAllOpinions == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_kismetTimeAndLocationInfo;
      TextView tvKismetTimeAndLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvKismetTimeAndLocationInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_opinions;
      TextView tvUserOpinions = ViewBindings.findChildViewById(rootView, id);
      if (tvUserOpinions == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups and the nested bind succeed. The root is cast
      // to RelativeLayout, so the layout's top element must be that type.
      return new ContentScrollingFirstBinding((RelativeLayout) rootView, aboutHeading, aboutUser,
          binding_cantSeeOpinions, fab13, firstSeen, flex1, flex2, horizontalOpinionsView,
          icLocation, imageviewKismettimeAndLocInfo, imgArrow, instaLinksExpiredViewProfile,
          instaRecyclerViewViewProfile, instaUserNameTextView, lastSeen, llDistance,
          llFlexViewProfile, llInsta, llKismetTimeInfo, llKismetTimeView, llReportUser,
          mapCardview, mapview, profession, recyclerviewOpinions, seeAllOpinions, tvDistance,
          tvKismetTimeAndLocationInfo, tvUserOpinions);
    }
    // getResourceName converts the failing int id into its package:id/entry name; in the
    // first_seen example above the message ends in id/first_seen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
