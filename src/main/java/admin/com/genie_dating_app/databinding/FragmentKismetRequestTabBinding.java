/*
 * Binds the request tab layout, a LinearLayout root holding two required children: a
 * CustomViewPager and a TabLayout. The inflate overloads inflate the layout and pass its root to
 * bind. bind constructs the binding only when both children are found, and otherwise throws
 * NullPointerException naming the first absent view.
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
import androidx.viewbinding.ViewBindings;

import com.brarovia.genie_again.view.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentKismetRequestTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewPager idAllGenieViewPager;

  @NonNull
  public final TabLayout idKismetRequestTab;

  private FragmentKismetRequestTabBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager idAllGenieViewPager, @NonNull TabLayout idKismetRequestTab) {
    this.rootView = rootView;
    this.idAllGenieViewPager = idAllGenieViewPager;
    this.idKismetRequestTab = idKismetRequestTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentKismetRequestTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKismetRequestTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind must receive;
    // attaching is done manually afterward.
    View root = inflater.inflate(R.layout.fragment_kismet_request_tab, parent, false);
    if (attachToParent) {
      // This requires a non-null parent when attachToParent is true, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKismetRequestTabBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // The pager is checked first; if both children are missing, only id_all_genie_view_pager is
    // reported.
    missingId: {
      id = R.id.id_all_genie_view_pager;
      CustomViewPager idAllGenieViewPager = ViewBindings.findChildViewById(rootView, id);
      if (idAllGenieViewPager == null) {
        break missingId;
      }

      // Reached only after the pager was found, so a missing tab layout is reported alone.
      id = R.id.id_kismet_request_tab;
      TabLayout idKismetRequestTab = ViewBindings.findChildViewById(rootView, id);
      if (idKismetRequestTab == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentKismetRequestTabBinding((LinearLayout) rootView, idAllGenieViewPager,
          idKismetRequestTab);
    }
    // The failed ID is turned into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
