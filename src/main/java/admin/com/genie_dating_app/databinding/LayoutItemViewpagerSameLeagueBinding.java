/*
 * Wraps the same_league pager item layout in an object with one final field per required view: a
 * play image, a title, a thumbnail image and a time text, plus the LinearLayout root exposed both
 * by getRoot and as llVideoItem. The layout is inflated from its own resource and handed to bind.
 * bind searches the root for each child by id and continues only while every search succeeds. Its
 * ids and fields match the video explainer item, but it inflates a different layout resource, so
 * the two bindings are not interchangeable.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutItemViewpagerSameLeagueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPlayVideo;

  @NonNull
  public final LinearLayout llVideoItem;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final ImageView viewThumbnail;

  @NonNull
  public final TextView viewTime;

  private LayoutItemViewpagerSameLeagueBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPlayVideo, @NonNull LinearLayout llVideoItem,
      @NonNull TextView videoTitle, @NonNull ImageView viewThumbnail, @NonNull TextView viewTime) {
    this.rootView = rootView;
    this.imgPlayVideo = imgPlayVideo;
    this.llVideoItem = llVideoItem;
    this.videoTitle = videoTitle;
    this.viewThumbnail = viewThumbnail;
    this.viewTime = viewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemViewpagerSameLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemViewpagerSameLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here; the attachToParent flag is applied by hand through
    // addView, so parent must be non-null whenever that flag is true.
    View root = inflater.inflate(R.layout.layout_item_viewpager_same_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemViewpagerSameLeagueBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.img_play_video;
      ImageView imgPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayVideo == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by a lookup, so it cannot be missing, only of
      // the wrong type.
      LinearLayout llVideoItem = (LinearLayout) rootView;

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.view_thumbnail;
      ImageView viewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (viewThumbnail == null) {
        break missingId;
      }

      id = R.id.view_time;
      TextView viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      return new LayoutItemViewpagerSameLeagueBinding((LinearLayout) rootView, imgPlayVideo,
          llVideoItem, videoTitle, viewThumbnail, viewTime);
    }
    // Only the break path reaches here; getResourceName turns the failing numeric id into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
