/*
 * Gives typed access to the icon and the label inside the custom_tab layout. Either inflate
 * overload inflates the layout without attaching it, optionally adds it to the parent, then calls
 * bind. bind looks up the icon first and the label second. It throws a NullPointerException naming
 * the first ID it cannot find.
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

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idIvTabIcon;

  @NonNull
  public final TextView tabContent;

  /**
   * Private; only bind calls it, after both lookups succeed.
   */
  private CustomTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView idIvTabIcon,
      @NonNull TextView tabContent) {
    this.rootView = rootView;
    this.idIvTabIcon = idIvTabIcon;
    this.tabContent = tabContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand so bind always
    // receives the layout's own root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // id is set before each lookup, so after a break it names the view that was absent.
    missingId: {
      id = R.id.id_iv_tab_icon;
      ImageView idIvTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (idIvTabIcon == null) {
        break missingId;
      }

      id = R.id.tabContent;
      TextView tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or ClassCastException is thrown.
      return new CustomTabBinding((LinearLayout) rootView, idIvTabIcon, tabContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
