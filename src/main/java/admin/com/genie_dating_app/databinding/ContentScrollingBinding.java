/*
 * Binds the content_scrolling layout, whose root is a RelativeLayout, to nine typed children: text
 * views, a FlexboxLayout, a RecyclerView and a Google Maps MapView. inflate creates the tree with
 * attachToRoot false, optionally adds it to parent, and hands it to bind. bind finds each child by
 * id in declaration order and builds an immutable holder. The first absent id stops the search and
 * is reported in a NullPointerException, so every field of a returned holder is non-null.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.maps.MapView;

public final class ContentScrollingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutHeading;

  @NonNull
  public final TextView aboutUser;

  @NonNull
  public final TextView firstSeen;

  @NonNull
  public final FlexboxLayout flex;

  @NonNull
  public final RecyclerView instaRecyclerView;

  @NonNull
  public final TextView instaUserNameTextView;

  @NonNull
  public final TextView lastSeen;

  /**
   * Only the reference is held; this class forwards no lifecycle calls to the MapView.
   */
  @NonNull
  public final MapView mapview;

  @NonNull
  public final TextView profession;

  private ContentScrollingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutHeading, @NonNull TextView aboutUser, @NonNull TextView firstSeen,
      @NonNull FlexboxLayout flex, @NonNull RecyclerView instaRecyclerView,
      @NonNull TextView instaUserNameTextView, @NonNull TextView lastSeen,
      @NonNull MapView mapview, @NonNull TextView profession) {
    this.rootView = rootView;
    this.aboutHeading = aboutHeading;
    this.aboutUser = aboutUser;
    this.firstSeen = firstSeen;
    this.flex = flex;
    this.instaRecyclerView = instaRecyclerView;
    this.instaUserNameTextView = instaUserNameTextView;
    this.lastSeen = lastSeen;
    this.mapview = mapview;
    this.profession = profession;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it only shapes the root's layout params here. Attaching goes through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_scrolling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentScrollingBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the first child view that was not found.
    int id;
    // Example: with aboutHeading and aboutUser present but firstSeen missing, the block is left
    // with id equal to R.id.firstSeen, and the six later lookups never run.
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

      id = R.id.firstSeen;
      TextView firstSeen = ViewBindings.findChildViewById(rootView, id);
      if (firstSeen == null) {
        break missingId;
      }

      id = R.id.flex;
      // findChildViewById is generic and takes its type from the target variable. A view under
      // this id that is not a FlexboxLayout therefore fails with a ClassCastException rather than
      // taking the missing-id path.
      FlexboxLayout flex = ViewBindings.findChildViewById(rootView, id);
      if (flex == null) {
        break missingId;
      }

      id = R.id.instaRecyclerView;
      RecyclerView instaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (instaRecyclerView == null) {
        break missingId;
      }

      id = R.id.instaUserNameTextView;
      TextView instaUserNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (instaUserNameTextView == null) {
        break missingId;
      }

      id = R.id.lastSeen;
      TextView lastSeen = ViewBindings.findChildViewById(rootView, id);
      if (lastSeen == null) {
        break missingId;
      }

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

      // The root is cast to RelativeLayout, so the layout's top element must be one.
      return new ContentScrollingBinding((RelativeLayout) rootView, aboutHeading, aboutUser,
          firstSeen, flex, instaRecyclerView, instaUserNameTextView, lastSeen, mapview, profession);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
