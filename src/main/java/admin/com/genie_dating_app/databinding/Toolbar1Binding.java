/*
 * Binds the toolbar_1 layout, whose root is a Toolbar, to five child views: two back images, a
 * done label, a header image and a title. inflate creates the tree detached, optionally adds it to
 * a parent, then calls bind. bind finds each child by id in a fixed order and keeps the references
 * in final fields. The first child not found ends binding with a NullPointerException carrying its
 * resource name.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Toolbar1Binding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backButton2;

  @NonNull
  public final TextView idTvDone;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final TextView toolbarTitle;

  private Toolbar1Binding(@NonNull Toolbar rootView, @NonNull ImageView backButton,
      @NonNull ImageView backButton2, @NonNull TextView idTvDone, @NonNull ImageView imageHeader,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButton2 = backButton2;
    this.idTvDone = idTvDone;
    this.imageHeader = imageHeader;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static Toolbar1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Toolbar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that inflate returns the layout's own root. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.toolbar_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Toolbar1Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      // On a miss, control jumps past the constructor call with id still set to the failing
      // lookup. The exception then names back_button here, or whichever later id was not found.
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_button2;
      ImageView backButton2 = ViewBindings.findChildViewById(rootView, id);
      if (backButton2 == null) {
        break missingId;
      }

      id = R.id.id_tv_done;
      TextView idTvDone = ViewBindings.findChildViewById(rootView, id);
      if (idTvDone == null) {
        break missingId;
      }

      id = R.id.imageHeader;
      ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Casts the root to Toolbar, so a layout with another root type fails here with
      // ClassCastException even when every child was found.
      return new Toolbar1Binding((Toolbar) rootView, backButton, backButton2, idTvDone, imageHeader,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
