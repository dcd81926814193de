/*
 * Binds the anonymous-disable layout, a CardView root with a close image, a header, a message text
 * and a reveal image. Both inflate overloads end in bind, which finds the four children in order.
 * Bind either builds the binding with all of them or throws with the resource name of the first
 * one missing. No binding is ever returned with a null field.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAnonymousDisableBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView reveal;

  /**
   * close and reveal are both ImageView, so swapping them in the call would compile and put each
   * view in the other's field. The order must match the constructor call in bind.
   */
  private FragmentAnonymousDisableBinding(@NonNull CardView rootView, @NonNull ImageView close,
      @NonNull LinearLayout header, @NonNull TextView message, @NonNull ImageView reveal) {
    this.rootView = rootView;
    this.close = close;
    this.header = header;
    this.message = message;
    this.reveal = reveal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnonymousDisableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the root without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnonymousDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView below does the attaching, so
    // attachToParent as true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_anonymous_disable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnonymousDisableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is assigned before each lookup, so a failed lookup leaves it naming that view. With
      // close and reveal both absent, close is reported because it is searched first.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.reveal;
      ImageView reveal = ViewBindings.findChildViewById(rootView, id);
      if (reveal == null) {
        break missingId;
      }

      // The cast needs a CardView root, or it throws ClassCastException after all four lookups
      // pass.
      return new FragmentAnonymousDisableBinding((CardView) rootView, close, header, message,
          reveal);
    }
    // Reached only by a break. getResourceName turns the failing ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
