/*
 * Binds one what's-new item whose LinearLayout root holds a single required TextView,
 * item_whats_new. inflate builds the view from item_whats_new_in_version and passes it to bind,
 * which looks up the text view and throws naming its id when it is absent.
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

public final class ItemWhatsNewInVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemWhatsNew;

  private ItemWhatsNewInVersionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemWhatsNew) {
    this.rootView = rootView;
    this.itemWhatsNew = itemWhatsNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhatsNewInVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhatsNewInVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand only if asked, so bind always receives the item
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_whats_new_in_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhatsNewInVersionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With a single lookup, the only id the error can name is item_whats_new. A root that is not a
    // LinearLayout fails the cast with ClassCastException.
    missingId: {
      id = R.id.item_whats_new;
      TextView itemWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (itemWhatsNew == null) {
        break missingId;
      }

      return new ItemWhatsNewInVersionBinding((LinearLayout) rootView, itemWhatsNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
