/*
 * Wraps the toast_layout_on_kismet view tree and exposes its single TextView as text. inflate
 * builds the tree and passes it to bind, which throws when the text view is absent, so a returned
 * binding always has both fields set.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds toast_layout_on_kismet, a RelativeLayout root with the toast's text.
 */
public final class ToastLayoutOnKismetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView text;

  private ToastLayoutOnKismetBinding(@NonNull RelativeLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutOnKismetBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params; the caller attaches it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutOnKismetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_layout_on_kismet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutOnKismetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      // findChildViewById searches the root's descendants, so text may sit at any depth below the
      // RelativeLayout.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ToastLayoutOnKismetBinding((RelativeLayout) rootView, text);
    }
    // Reached only when text is missing; the message carries the full resource name, such as
    // admin.com.genie_dating_app:id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
