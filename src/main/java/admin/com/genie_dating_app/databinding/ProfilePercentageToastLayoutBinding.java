/*
 * Binds the profile_percentage_toast_layout layout. bind finds a progress bar and two text views
 * by ID under the LinearLayout root, and exposes the root a second time as toastLayoutRoot.
 * inflate creates the tree and routes it through bind, so a holder exists only when all three
 * lookups succeed.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfilePercentageToastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar profileCompletenessPbToast;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textDummy;

  /**
   * The same object as rootView; bind sets it from the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout toastLayoutRoot;

  private ProfilePercentageToastLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar profileCompletenessPbToast, @NonNull TextView text,
      @NonNull TextView textDummy, @NonNull LinearLayout toastLayoutRoot) {
    this.rootView = rootView;
    this.profileCompletenessPbToast = profileCompletenessPbToast;
    this.text = text;
    this.textDummy = textDummy;
    this.toastLayoutRoot = toastLayoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePercentageToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePercentageToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, so bind always receives the inflated
    // LinearLayout. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.profile_percentage_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePercentageToastLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Only the three ID lookups can break out. A missing text_dummy, for instance, leaves id at
    // R.id.text_dummy for the message below.
    missingId: {
      id = R.id.profile_completeness_pb_toast;
      ProgressBar profileCompletenessPbToast = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletenessPbToast == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_dummy;
      TextView textDummy = ViewBindings.findChildViewById(rootView, id);
      if (textDummy == null) {
        break missingId;
      }

      // No lookup here: the field is taken from the root itself by cast, so it can never trigger
      // the missing-view exception. A root that is not a LinearLayout throws ClassCastException
      // instead.
      LinearLayout toastLayoutRoot = (LinearLayout) rootView;

      return new ProfilePercentageToastLayoutBinding((LinearLayout) rootView,
          profileCompletenessPbToast, text, textDummy, toastLayoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
