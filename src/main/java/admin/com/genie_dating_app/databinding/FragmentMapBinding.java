/*
 * Binds the fragment_map_ layout resource: inflate builds its FrameLayout root and bind collects
 * five child views (three TextViews, an ImageView and a LinearLayout) into public final fields.
 * Lookups run in a fixed order, and the first ID not found ends binding with a
 * NullPointerException carrying that ID's resource name, so no partly filled object is returned.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMapBinding implements ViewBinding {
  /**
   * Kept private; callers get it typed as FrameLayout through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView firstSeen;

  @NonNull
  public final TextView lastSeen;

  @NonNull
  public final TextView notCorrectLocation;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final LinearLayout titleLl;

  private FragmentMapBinding(@NonNull FrameLayout rootView, @NonNull TextView firstSeen,
      @NonNull TextView lastSeen, @NonNull TextView notCorrectLocation, @NonNull ImageView remove,
      @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.firstSeen = firstSeen;
    this.lastSeen = lastSeen;
    this.notCorrectLocation = notCorrectLocation;
    this.remove = remove;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root's XML
    // layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup so that after a break it still names the view that failed; e.g.
    // if remove is absent, the message names remove and title_ll is never searched.
    missingId: {
      id = R.id.first_seen;
      TextView firstSeen = ViewBindings.findChildViewById(rootView, id);
      if (firstSeen == null) {
        break missingId;
      }

      id = R.id.last_seen;
      TextView lastSeen = ViewBindings.findChildViewById(rootView, id);
      if (lastSeen == null) {
        break missingId;
      }

      id = R.id.not_correct_location;
      TextView notCorrectLocation = ViewBindings.findChildViewById(rootView, id);
      if (notCorrectLocation == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new FragmentMapBinding((FrameLayout) rootView, firstSeen, lastSeen, notCorrectLocation,
          remove, titleLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
