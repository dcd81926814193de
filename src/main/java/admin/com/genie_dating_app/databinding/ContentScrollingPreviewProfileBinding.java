/*
 * Gives typed access to the seven views of content_scrolling_preview_profile: an about heading and
 * text, first and last seen lines, a flexbox, a user-name line and a recycler view. Both inflate
 * forms end in bind, which resolves each id in turn and throws on the first absent one. A returned
 * object therefore always holds all seven views.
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

/**
 * Binds content_scrolling_preview_profile, a RelativeLayout root with seven required child views.
 * Like content_scrolling, but without the map and the profession line.
 */
public final class ContentScrollingPreviewProfileBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutHeading;

  @NonNull
  public final TextView aboutUser;

  @NonNull
  public final TextView firstSeen;

  /**
   * Typed as FlexboxLayout from the flexbox library, so its own API is usable without a cast.
   */
  @NonNull
  public final FlexboxLayout flex;

  @NonNull
  public final RecyclerView instaRecyclerView;

  @NonNull
  public final TextView instaUserNameTextView;

  @NonNull
  public final TextView lastSeen;

  private ContentScrollingPreviewProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutHeading, @NonNull TextView aboutUser, @NonNull TextView firstSeen,
      @NonNull FlexboxLayout flex, @NonNull RecyclerView instaRecyclerView,
      @NonNull TextView instaUserNameTextView, @NonNull TextView lastSeen) {
    this.rootView = rootView;
    this.aboutHeading = aboutHeading;
    this.aboutUser = aboutUser;
    this.firstSeen = firstSeen;
    this.flex = flex;
    this.instaRecyclerView = instaRecyclerView;
    this.instaUserNameTextView = instaUserNameTextView;
    this.lastSeen = lastSeen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScrollingPreviewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentScrollingPreviewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation. Attachment happens through addView,
    // which throws a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.content_scrolling_preview_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentScrollingPreviewProfileBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still names the view that was
    // not found.
    int id;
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
      FlexboxLayout flex = ViewBindings.findChildViewById(rootView, id);
      if (flex == null) {
        break missingId;
      }

      // If this lookup fails after the first four succeeded, those four views are dropped and the
      // message ends in id/instaRecyclerView; no partial binding is returned.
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

      // The root is cast only now, after every child is found, so a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new ContentScrollingPreviewProfileBinding((RelativeLayout) rootView, aboutHeading,
          aboutUser, firstSeen, flex, instaRecyclerView, instaUserNameTextView, lastSeen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
