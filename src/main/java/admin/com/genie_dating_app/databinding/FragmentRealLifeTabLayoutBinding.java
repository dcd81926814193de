/*
 * Gives typed access to the views of the fragment_real_life_tab_layout layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and pass its root to bind, which looks up
 * the CustomViewPager and then the TabLayout below the root and throws on the first one absent.
 * layoutMainRealLife is the root itself, so it and getRoot() return the same object.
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
import com.google.android.material.tabs.TabLayout;

public final class FragmentRealLifeTabLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomViewPager idAllGenieViewPagerRealLife;

  @NonNull
  public final TabLayout idGenieTabRealLife;

  @NonNull
  public final RelativeLayout layoutMainRealLife;

  /**
   * Private, so instances come only from bind with both looked-up views non-null.
   */
  private FragmentRealLifeTabLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomViewPager idAllGenieViewPagerRealLife, @NonNull TabLayout idGenieTabRealLife,
      @NonNull RelativeLayout layoutMainRealLife) {
    this.rootView = rootView;
    this.idAllGenieViewPagerRealLife = idAllGenieViewPagerRealLife;
    this.idGenieTabRealLife = idGenieTabRealLife;
    this.layoutMainRealLife = layoutMainRealLife;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealLifeTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealLifeTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the root detached while still letting the parent supply its
    // layout params; attaching is done by hand on the next line and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_real_life_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealLifeTabLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Lookup order decides which view is reported: if the view pager is missing, the tab layout is
    // never searched and the message names the view pager's id.
    missingId: {
      id = R.id.id_all_genie_view_pager_realLife;
      CustomViewPager idAllGenieViewPagerRealLife = ViewBindings.findChildViewById(rootView, id);
      if (idAllGenieViewPagerRealLife == null) {
        break missingId;
      }

      id = R.id.id_genie_tab_real_life;
      TabLayout idGenieTabRealLife = ViewBindings.findChildViewById(rootView, id);
      if (idGenieTabRealLife == null) {
        break missingId;
      }

      // Taken by cast rather than lookup because the search covers only views below the root; a
      // root of any other type throws ClassCastException.
      RelativeLayout layoutMainRealLife = (RelativeLayout) rootView;

      return new FragmentRealLifeTabLayoutBinding((RelativeLayout) rootView,
          idAllGenieViewPagerRealLife, idGenieTabRealLife, layoutMainRealLife);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
