/*
 * Binds the kismet highlighter layout: a RelativeLayout root holding an image view and a
 * ConstraintLayout, both required. inflate builds the tree and passes it to bind. bind looks up
 * imageView2 and then parent_constr, and fails with a NullPointerException that names the first
 * absent id.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutKismetHighlighterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout parentConstr;

  /**
   * Private; bind calls it only after both lookups have returned non-null views.
   */
  private LayoutKismetHighlighterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView2, @NonNull ConstraintLayout parentConstr) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.parentConstr = parentConstr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKismetHighlighterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKismetHighlighterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it shapes the root's layout params; attaching happens separately, so
    // the returned view is always the inflated root.
    View root = inflater.inflate(R.layout.layout_kismet_highlighter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKismetHighlighterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, not the root itself, so parent_constr
      // may sit at any depth below it.
      id = R.id.parent_constr;
      ConstraintLayout parentConstr = ViewBindings.findChildViewById(rootView, id);
      if (parentConstr == null) {
        break missingId;
      }

      return new LayoutKismetHighlighterBinding((RelativeLayout) rootView, imageView2,
          parentConstr);
    }
    // With parent_constr missing but imageView2 present, id was last set to parent_constr, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
