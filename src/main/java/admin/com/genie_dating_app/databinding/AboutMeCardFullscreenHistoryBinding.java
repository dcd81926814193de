/*
 * Holds typed references to the six child views of about_me_card_fullscreen_history, including a
 * MapView, under a RelativeLayout root. inflate creates the layout and passes its root to bind,
 * which finds each child by id and throws, naming the first one that is absent. The binding only
 * stores references and makes no calls on the map.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.maps.MapView;

public final class AboutMeCardFullscreenHistoryBinding implements ViewBinding {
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
  public final TextView lastSeen;

  @NonNull
  public final MapView mapview;

  private AboutMeCardFullscreenHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutHeading, @NonNull TextView aboutUser, @NonNull TextView firstSeen,
      @NonNull FlexboxLayout flex, @NonNull TextView lastSeen, @NonNull MapView mapview) {
    this.rootView = rootView;
    this.aboutHeading = aboutHeading;
    this.aboutUser = aboutUser;
    this.firstSeen = firstSeen;
    this.flex = flex;
    this.lastSeen = lastSeen;
    this.mapview = mapview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutMeCardFullscreenHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutMeCardFullscreenHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is this layout's RelativeLayout, which bind
    // expects. Attaching happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.about_me_card_fullscreen_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutMeCardFullscreenHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // id is set before every lookup; for example, if mapview is absent the block breaks with id
    // still equal to R.id.mapview.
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

      // Casts the root after all six children are found; a root of another type throws
      // ClassCastException.
      return new AboutMeCardFullscreenHistoryBinding((RelativeLayout) rootView, aboutHeading,
          aboutUser, firstSeen, flex, lastSeen, mapview);
    }
    // The message holds the full resource name, like admin.com.genie_dating_app:id/firstSeen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
