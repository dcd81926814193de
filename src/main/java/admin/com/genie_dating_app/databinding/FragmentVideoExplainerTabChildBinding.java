/*
 * Gives typed access to the two required children of fragment_video_explainer_tab_child, a
 * CustomViewPager and a TabLayout, under a RelativeLayout root. Both inflate overloads end in
 * bind, which throws a NullPointerException naming the first absent id instead of returning a
 * partial binding.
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

public final class FragmentVideoExplainerTabChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomViewPager childAppExplainerViewPager;

  @NonNull
  public final TabLayout childTabAppExplainer;

  /**
   * Stores the views that bind found. It is private, so no instance can exist with a null field.
   */
  private FragmentVideoExplainerTabChildBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomViewPager childAppExplainerViewPager,
      @NonNull TabLayout childTabAppExplainer) {
    this.rootView = rootView;
    this.childAppExplainerViewPager = childAppExplainerViewPager;
    this.childTabAppExplainer = childTabAppExplainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoExplainerTabChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoExplainerTabChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the layout's own root comes back for bind. parent serves here only for
    // layout parameters, and the root is added to it by hand below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_explainer_tab_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoExplainerTabChildBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it on the missing view. If the pager
    // is found but child_tab_app_explainer is not, the throw reports that second id.
    missingId: {
      id = R.id.child_app_explainer_view_pager;
      CustomViewPager childAppExplainerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (childAppExplainerViewPager == null) {
        break missingId;
      }

      id = R.id.child_tab_app_explainer;
      TabLayout childTabAppExplainer = ViewBindings.findChildViewById(rootView, id);
      if (childTabAppExplainer == null) {
        break missingId;
      }

      return new FragmentVideoExplainerTabChildBinding((RelativeLayout) rootView,
          childAppExplainerViewPager, childTabAppExplainer);
    }
    // getResourceName converts the id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
