/*
 * Gives typed access to the four required children of fragment_video_explainer_tab: a
 * CustomViewPager, a TabLayout, an ImageView and a TextView. Both inflate overloads end in bind,
 * which finds each child by id in order and throws on the first one absent, so an instance exists
 * only when all four were found.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarovia.genie_again.view.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Fields are final and set once by the private constructor, which only bind calls.
 */
public final class FragmentVideoExplainerTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomViewPager appExplainerViewPager;

  @NonNull
  public final ImageView imgCrossVideo;

  @NonNull
  public final TabLayout tabAppExplainer;

  @NonNull
  public final TextView textTitle;

  private FragmentVideoExplainerTabBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomViewPager appExplainerViewPager, @NonNull ImageView imgCrossVideo,
      @NonNull TabLayout tabAppExplainer, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.appExplainerViewPager = appExplainerViewPager;
    this.imgCrossVideo = imgCrossVideo;
    this.tabAppExplainer = tabAppExplainer;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoExplainerTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoExplainerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root that bind expects. A
    // true attachToParent then adds that root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_video_explainer_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoExplainerTabBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming the missing view, while four
    // successes return from inside it, so the code after the block runs only on failure. If only
    // text_title is absent, three checks pass and id is R.id.text_title at the throw.
    missingId: {
      id = R.id.app_explainer_view_pager;
      CustomViewPager appExplainerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (appExplainerViewPager == null) {
        break missingId;
      }

      id = R.id.img_cross_video;
      ImageView imgCrossVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgCrossVideo == null) {
        break missingId;
      }

      id = R.id.tab_app_explainer;
      TabLayout tabAppExplainer = ViewBindings.findChildViewById(rootView, id);
      if (tabAppExplainer == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentVideoExplainerTabBinding((RelativeLayout) rootView, appExplainerViewPager,
          imgCrossVideo, tabAppExplainer, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
