/*
 * Binds the message layout, a RelativeLayout root holding one required TextView, to a typed field,
 * and fails in bind if that TextView cannot be found.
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

public final class FragmentKismetMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popupMessageTextview;

  private FragmentKismetMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView popupMessageTextview) {
    this.rootView = rootView;
    this.popupMessageTextview = popupMessageTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKismetMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKismetMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs;
    // attaching, when asked, is done manually next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kismet_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKismetMessageBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by name.
    int id;
    // With only one lookup, the break leaves id equal to R.id.popup_message_textview whenever the
    // exception is thrown.
    missingId: {
      id = R.id.popup_message_textview;
      TextView popupMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (popupMessageTextview == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new FragmentKismetMessageBinding((RelativeLayout) rootView, popupMessageTextview);
    }
    // The ID is converted to its resource name so the message names the missing view instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
