/*
 * Binds fragment_fbverification_header, whose LinearLayout root holds one required TextView,
 * imageHeader. Both inflate overloads end in bind, which looks up that child and throws a
 * NullPointerException with its resource name if it is absent.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFbverificationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id imageHeader and typed as a TextView, so the layout must declare that id on a
   * TextView.
   */
  @NonNull
  public final TextView imageHeader;

  private FragmentFbverificationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imageHeader) {
    this.rootView = rootView;
    this.imageHeader = imageHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFbverificationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFbverificationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root. Attaching is done by hand, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fbverification_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFbverificationHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.imageHeader;
    TextView imageHeader = ViewBindings.findChildViewById(rootView, id);
    if (imageHeader == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the root to be a LinearLayout; any other root type throws ClassCastException
    // here.
    return new FragmentFbverificationHeaderBinding((LinearLayout) rootView, imageHeader);
  }
}
