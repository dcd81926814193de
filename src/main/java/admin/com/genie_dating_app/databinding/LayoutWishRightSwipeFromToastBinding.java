/*
 * Binds layout_wish_right_swipe_from_toast to a holder with its LinearLayout root and the single
 * TextView that carries its text. The inflate overloads inflate the layout, attach it when asked
 * and pass it to bind. bind requires right_swipe_text to exist beneath the root and the root to be
 * a LinearLayout.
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

public final class LayoutWishRightSwipeFromToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rightSwipeText;

  private LayoutWishRightSwipeFromToastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rightSwipeText) {
    this.rootView = rootView;
    this.rightSwipeText = rightSwipeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWishRightSwipeFromToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWishRightSwipeFromToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent lends only its layout parameters. Attaching happens below, and
    // only with a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_wish_right_swipe_from_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWishRightSwipeFromToastBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.right_swipe_text;
      // A null result means the layout has no right_swipe_text beneath the root, and the code
      // jumps to the error path.
      TextView rightSwipeText = ViewBindings.findChildViewById(rootView, id);
      if (rightSwipeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutWishRightSwipeFromToastBinding((LinearLayout) rootView, rightSwipeText);
    }
    // id still holds R.id.right_swipe_text, the only lookup, so the message always names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
