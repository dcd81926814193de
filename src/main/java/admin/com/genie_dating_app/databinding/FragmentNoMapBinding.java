/*
 * Maps the fragment_no_map layout to typed view references: inflate builds the view tree and
 * passes its root to bind, which finds the two TextViews, the LinearLayout and the ImageView by ID
 * and stores them with the root FrameLayout. Both entry points end in bind, so both fail the same
 * way when a required child is absent.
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

public final class FragmentNoMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView firstSeen;

  @NonNull
  public final LinearLayout frg;

  @NonNull
  public final TextView lastSeen;

  @NonNull
  public final ImageView remove;

  private FragmentNoMapBinding(@NonNull FrameLayout rootView, @NonNull TextView firstSeen,
      @NonNull LinearLayout frg, @NonNull TextView lastSeen, @NonNull ImageView remove) {
    this.rootView = rootView;
    this.firstSeen = firstSeen;
    this.frg = frg;
    this.lastSeen = lastSeen;
    this.remove = remove;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters; attaching
    // happens below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_no_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoMapBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out and reports the ID that was missing.
    int id;
    // Lookups run in a fixed order and id is overwritten before each one, so the reported ID is
    // the first absent child; with both last_seen and remove absent, last_seen is named.
    missingId: {
      id = R.id.first_seen;
      TextView firstSeen = ViewBindings.findChildViewById(rootView, id);
      if (firstSeen == null) {
        break missingId;
      }

      id = R.id.frg;
      LinearLayout frg = ViewBindings.findChildViewById(rootView, id);
      if (frg == null) {
        break missingId;
      }

      id = R.id.last_seen;
      TextView lastSeen = ViewBindings.findChildViewById(rootView, id);
      if (lastSeen == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // Assumes the layout root is a FrameLayout; any other root type throws ClassCastException
      // here.
      return new FragmentNoMapBinding((FrameLayout) rootView, firstSeen, frg, lastSeen, remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
