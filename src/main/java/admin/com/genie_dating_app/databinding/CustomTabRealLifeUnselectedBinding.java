/*
 * Binds the custom_tab_real_life_unselected layout, which looks up the same child IDs as
 * CustomTabRealLifeBinding: img_tab and txt_tab_name under a LinearLayout root. A caller can fill
 * either binding's imgTab and txtTabName the same way. Both inflate overloads inflate without
 * attaching, add the root to the parent only when asked, then hand it to bind. bind resolves the
 * image and then the name, and throws a NullPointerException carrying the resource name of the
 * first absent view.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomTabRealLifeUnselectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final TextView txtTabName;

  /**
   * Private, so every instance comes from a bind call whose lookups all passed.
   */
  private CustomTabRealLifeUnselectedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTab, @NonNull TextView txtTabName) {
    this.rootView = rootView;
    this.imgTab = imgTab;
    this.txtTabName = txtTabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabRealLifeUnselectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and not attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabRealLifeUnselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root for bind; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_tab_real_life_unselected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabRealLifeUnselectedBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // id always holds the last ID tried, so the throw after the block reports the one that failed.
    missingId: {
      id = R.id.img_tab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.txt_tab_name;
      TextView txtTabName = ViewBindings.findChildViewById(rootView, id);
      if (txtTabName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CustomTabRealLifeUnselectedBinding((LinearLayout) rootView, imgTab, txtTabName);
    }
    // Runs only when a lookup broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
