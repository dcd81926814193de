/*
 * Binds layout_youtubeplayer_dialog_fragment to a holder for its RelativeLayout root. The root is
 * exposed both through getRoot and as webParentLl. There are no child lookups, so bind only checks
 * the view for null and casts it.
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

public final class LayoutYoutubeplayerDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout webParentLl;

  private LayoutYoutubeplayerDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout webParentLl) {
    this.rootView = rootView;
    this.webParentLl = webParentLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYoutubeplayerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYoutubeplayerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only provides layout parameters. A true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_youtubeplayer_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYoutubeplayerDialogFragmentBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // webParentLl is the root view itself, not a child found by id, so both fields refer to the
    // same RelativeLayout. A root of any other type throws ClassCastException.
    RelativeLayout webParentLl = (RelativeLayout) rootView;
    return new LayoutYoutubeplayerDialogFragmentBinding((RelativeLayout) rootView, webParentLl);
  }
}
