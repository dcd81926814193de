/*
 * Binds location_permission_guidelines_lower_versions to a holder for its LinearLayout root and
 * five TextViews. These use the same ids and field names as LocationPermissionGuidelinesBinding,
 * so callers can treat the two layouts alike while each class inflates its own resource. The
 * inflate overloads inflate the layout, attach it when requested and pass it to bind. bind
 * resolves all five children in order and builds nothing if any is missing.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocationPermissionGuidelinesLowerVersionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView casePolicy;

  @NonNull
  public final TextView mTerms;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView tvContinue;

  private LocationPermissionGuidelinesLowerVersionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView casePolicy, @NonNull TextView mTerms, @NonNull TextView privacyPolicy,
      @NonNull TextView terms, @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.casePolicy = casePolicy;
    this.mTerms = mTerms;
    this.privacyPolicy = privacyPolicy;
    this.terms = terms;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationPermissionGuidelinesLowerVersionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationPermissionGuidelinesLowerVersionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the lower_versions layout, not location_permission_guidelines. Attach is false so
    // that attaching happens only through addView below, with a non-null parent required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.location_permission_guidelines_lower_versions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationPermissionGuidelinesLowerVersionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The lookup order is case_policy, m_terms, privacy_policy, terms, tv_continue. id is
      // reassigned before each search so the error path knows which one failed.
      id = R.id.case_policy;
      TextView casePolicy = ViewBindings.findChildViewById(rootView, id);
      if (casePolicy == null) {
        break missingId;
      }

      id = R.id.m_terms;
      TextView mTerms = ViewBindings.findChildViewById(rootView, id);
      if (mTerms == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // Checked last. If every earlier view is found but tv_continue is absent, id is
      // R.id.tv_continue when the block is left, and the message names that resource.
      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // Built only once all five children are found. A root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new LocationPermissionGuidelinesLowerVersionsBinding((LinearLayout) rootView,
          casePolicy, mTerms, privacyPolicy, terms, tvContinue);
    }
    // getResourceName turns the failed id back into its resource name for the message. If the id
    // has no name, Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
