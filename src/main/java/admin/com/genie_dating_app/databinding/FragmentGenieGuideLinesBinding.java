/*
 * Gives typed access to the fragment_genie_guide_lines layout, whose RelativeLayout root must
 * contain the views id_backk and manual_verify_btn. inflate builds the tree and calls bind, which
 * finds both children by id. bind throws a NullPointerException naming the first one absent, and
 * otherwise wraps them with the root in a new instance.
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

public final class FragmentGenieGuideLinesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idBackk;

  @NonNull
  public final TextView manualVerifyBtn;

  private FragmentGenieGuideLinesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idBackk, @NonNull TextView manualVerifyBtn) {
    this.rootView = rootView;
    this.idBackk = idBackk;
    this.manualVerifyBtn = manualVerifyBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenieGuideLinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenieGuideLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root so bind receives the layout's own
    // root; attaching happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_genie_guide_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenieGuideLinesBinding bind(@NonNull View rootView) {
    // After a failed lookup, id still holds the value set just before it, so the message names
    // id_backk when both views are missing.
    int id;
    missingId: {
      id = R.id.id_backk;
      ImageView idBackk = ViewBindings.findChildViewById(rootView, id);
      if (idBackk == null) {
        break missingId;
      }

      id = R.id.manual_verify_btn;
      TextView manualVerifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (manualVerifyBtn == null) {
        break missingId;
      }

      return new FragmentGenieGuideLinesBinding((RelativeLayout) rootView, idBackk, manualVerifyBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
