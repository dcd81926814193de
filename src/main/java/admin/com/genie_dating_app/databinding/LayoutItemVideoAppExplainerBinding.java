/*
 * Binds a video item layout, whose outer view is a LinearLayout, to typed references for its play
 * image, title, thumbnail and time views. Either inflate overload creates the tree and passes the
 * root to bind. bind finds each child by id in a fixed order and throws a NullPointerException
 * naming the first one it cannot find, so a binding object exists only when all four children are
 * present. llVideoItem is not looked up; it is the root itself, the same object getRoot returns.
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

public final class LayoutItemVideoAppExplainerBinding implements ViewBinding {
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

  private LayoutItemVideoAppExplainerBinding(@NonNull LinearLayout rootView,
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
  public static LayoutItemVideoAppExplainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVideoAppExplainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_video_app_explainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVideoAppExplainerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.img_play_video;
      ImageView imgPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayVideo == null) {
        break missingId;
      }

      // The root is cast after the play image is found and before the title lookup, so a
      // non-LinearLayout root fails here with ClassCastException.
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

      return new LayoutItemVideoAppExplainerBinding((LinearLayout) rootView, imgPlayVideo,
          llVideoItem, videoTitle, viewThumbnail, viewTime);
    }
    // id holds whichever lookup broke out last; for example, it is the view_thumbnail id when the
    // thumbnail is absent but the play image and title were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
