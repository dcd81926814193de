/*
 * Wraps the fragment_send_kismet_connection_anonymously layout in a binding that holds only its
 * LinearLayout root, since no child view is looked up. inflate loads the layout, and bind wraps
 * the resulting root.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentSendKismetConnectionAnonymouslyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentSendKismetConnectionAnonymouslyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendKismetConnectionAnonymouslyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendKismetConnectionAnonymouslyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_send_kismet_connection_anonymously, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendKismetConnectionAnonymouslyBinding bind(@NonNull View rootView) {
    // No id lookup touches rootView here, so without this check a null would pass the cast and be
    // stored as the root. It is rejected instead with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given view is not a LinearLayout.
    return new FragmentSendKismetConnectionAnonymouslyBinding((LinearLayout) rootView);
  }
}
