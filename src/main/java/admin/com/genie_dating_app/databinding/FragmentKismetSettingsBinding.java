/*
 * Binds the settings layout, a LinearLayout root holding two required Spinner views, to typed
 * fields. inflate passes the inflated root to bind. bind creates the binding only when both
 * spinners are found, and otherwise throws NullPointerException naming the first one missing.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentKismetSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spinnerAdvertiseMode;

  @NonNull
  public final Spinner spinnerScanMode;

  private FragmentKismetSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner spinnerAdvertiseMode, @NonNull Spinner spinnerScanMode) {
    this.rootView = rootView;
    this.spinnerAdvertiseMode = spinnerAdvertiseMode;
    this.spinnerScanMode = spinnerScanMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrowed to LinearLayout, so the root needs no cast.
    return rootView;
  }

  @NonNull
  public static FragmentKismetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKismetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root rather than parent; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_kismet_settings, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKismetSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Both children are Spinners, so each ID is checked separately; which one is reported depends
    // only on this lookup order.
    missingId: {
      id = R.id.spinner_advertise_mode;
      Spinner spinnerAdvertiseMode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAdvertiseMode == null) {
        break missingId;
      }

      // Reached only after spinner_advertise_mode was found. If both are absent, the error names
      // the advertise spinner.
      id = R.id.spinner_scan_mode;
      Spinner spinnerScanMode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerScanMode == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new FragmentKismetSettingsBinding((LinearLayout) rootView, spinnerAdvertiseMode,
          spinnerScanMode);
    }
    // Converts the failed ID back to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
