/*
 * Binds the fragment_main_dashboard layout, a RelativeLayout root containing a CustomViewPager.
 * bind looks up only the pager, because the other exposed view is the root itself.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarovia.genie_again.view.CustomViewPager;

public final class FragmentMainDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomViewPager idAllGenieViewPager;

  @NonNull
  public final RelativeLayout layoutMain;

  private FragmentMainDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomViewPager idAllGenieViewPager, @NonNull RelativeLayout layoutMain) {
    this.rootView = rootView;
    this.idAllGenieViewPager = idAllGenieViewPager;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached; when attachToParent is true, parent must be non-null because
    // it is added to explicitly.
    View root = inflater.inflate(R.layout.fragment_main_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDashboardBinding bind(@NonNull View rootView) {
    // Only one child is required, so a direct check takes the place of a labeled block; a missing
    // pager throws a NullPointerException naming its ID.
    int id = R.id.id_all_genie_view_pager;
    CustomViewPager idAllGenieViewPager = ViewBindings.findChildViewById(rootView, id);
    if (idAllGenieViewPager == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // layoutMain is the root view itself, not a looked-up child, so it cannot be missing and is
    // the same object getRoot returns.
    RelativeLayout layoutMain = (RelativeLayout) rootView;

    return new FragmentMainDashboardBinding((RelativeLayout) rootView, idAllGenieViewPager,
        layoutMain);
  }
}
