/*
 * Binds twelve views of the fragment_singin_option layout, under a RelativeLayout root, to public
 * final fields. A caller either inflates the layout through an inflate overload or passes an
 * existing root to bind. Both paths end in bind, which checks the children one by one in
 * declaration order and throws on the first missing id. Every lookup is required, so a layout that
 * lacks any of these ids yields no binding at all, only the exception.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSinginOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fIcon;

  @NonNull
  public final ImageView gIcon;

  @NonNull
  public final TextView idTvContinueToGoogle;

  @NonNull
  public final TextView idTvContinueWithFb;

  @NonNull
  public final TextView idTvUseAnotherOption;

  @NonNull
  public final LinearLayout llCon;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView mTerms;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final RelativeLayout rlFb;

  @NonNull
  public final RelativeLayout rlGoogle;

  @NonNull
  public final TextView terms;

  private FragmentSinginOptionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fIcon,
      @NonNull ImageView gIcon, @NonNull TextView idTvContinueToGoogle,
      @NonNull TextView idTvContinueWithFb, @NonNull TextView idTvUseAnotherOption,
      @NonNull LinearLayout llCon, @NonNull ImageView logo, @NonNull TextView mTerms,
      @NonNull TextView privacyPolicy, @NonNull RelativeLayout rlFb,
      @NonNull RelativeLayout rlGoogle, @NonNull TextView terms) {
    this.rootView = rootView;
    this.fIcon = fIcon;
    this.gIcon = gIcon;
    this.idTvContinueToGoogle = idTvContinueToGoogle;
    this.idTvContinueWithFb = idTvContinueWithFb;
    this.idTvUseAnotherOption = idTvUseAnotherOption;
    this.llCon = llCon;
    this.logo = logo;
    this.mTerms = mTerms;
    this.privacyPolicy = privacyPolicy;
    this.rlFb = rlFb;
    this.rlGoogle = rlGoogle;
    this.terms = terms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root are not resolved against any
   * container, and the view stays detached.
   */
  @NonNull
  public static FragmentSinginOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSinginOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attaching is asked for; addView below does the
    // attaching, and a null parent with attachToParent true would throw there.
    View root = inflater.inflate(R.layout.fragment_singin_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root that was inflated elsewhere, as long as the views below it carry these
   * twelve ids.
   */
  @NonNull
  public static FragmentSinginOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block is the single failure exit: each break skips the return and lands on the
    // code that reports whichever id was being checked.
    missingId: {
      id = R.id.f_icon;
      ImageView fIcon = ViewBindings.findChildViewById(rootView, id);
      if (fIcon == null) {
        break missingId;
      }

      id = R.id.g_icon;
      ImageView gIcon = ViewBindings.findChildViewById(rootView, id);
      if (gIcon == null) {
        break missingId;
      }

      id = R.id.id_tv_continue_to_google;
      TextView idTvContinueToGoogle = ViewBindings.findChildViewById(rootView, id);
      if (idTvContinueToGoogle == null) {
        break missingId;
      }

      id = R.id.id_tv_continue_with_fb;
      TextView idTvContinueWithFb = ViewBindings.findChildViewById(rootView, id);
      if (idTvContinueWithFb == null) {
        break missingId;
      }

      id = R.id.id_tv_use_another_option;
      TextView idTvUseAnotherOption = ViewBindings.findChildViewById(rootView, id);
      if (idTvUseAnotherOption == null) {
        break missingId;
      }

      id = R.id.ll_con;
      LinearLayout llCon = ViewBindings.findChildViewById(rootView, id);
      if (llCon == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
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

      id = R.id.rl_fb;
      RelativeLayout rlFb = ViewBindings.findChildViewById(rootView, id);
      if (rlFb == null) {
        break missingId;
      }

      id = R.id.rl_google;
      RelativeLayout rlGoogle = ViewBindings.findChildViewById(rootView, id);
      if (rlGoogle == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentSinginOptionBinding((RelativeLayout) rootView, fIcon, gIcon,
          idTvContinueToGoogle, idTvContinueWithFb, idTvUseAnotherOption, llCon, logo, mTerms,
          privacyPolicy, rlFb, rlGoogle, terms);
    }
    // Example: if m_terms is missing, the seven lookups before it succeed and id equals
    // R.id.m_terms when the break fires. getResourceName then turns it into the full
    // package:id/m_terms name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
