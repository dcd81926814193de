/*
 * Gives typed access to the three required children of the fragment_cafelocation layout: an
 * ImageView, a header RelativeLayout and a WebView, all under a RelativeLayout root. inflate
 * builds the tree and calls bind, which either finds all three by ID or throws naming the first
 * one absent.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCafelocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackbutton;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final WebView wbViewcofee;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private FragmentCafelocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackbutton, @NonNull RelativeLayout rlHeader,
      @NonNull WebView wbViewcofee) {
    this.rootView = rootView;
    this.ivBackbutton = ivBackbutton;
    this.rlHeader = rlHeader;
    this.wbViewcofee = wbViewcofee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCafelocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCafelocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back for bind; the parent only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_cafelocation, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCafelocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // If iv_backbutton and rl_header are found but wb_viewcofee is not, id still holds
    // R.id.wb_viewcofee when the block is left, and that name goes into the exception.
    missingId: {
      id = R.id.iv_backbutton;
      ImageView ivBackbutton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackbutton == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.wb_viewcofee;
      WebView wbViewcofee = ViewBindings.findChildViewById(rootView, id);
      if (wbViewcofee == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here; a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentCafelocationBinding((RelativeLayout) rootView, ivBackbutton, rlHeader,
          wbViewcofee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
