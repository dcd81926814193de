/*
 * Wraps the inflated promo-code layout, whose root is a LinearLayout, and gives typed references
 * to its continue button, close image, header and promo-code text field. Either inflate overload
 * loads the layout and passes the result to bind. Bind looks up each of the four views once, so
 * callers read the public final fields instead of searching the view tree again. A binding is
 * built only after all four views are found, so every field stays non-null for the life of the
 * object.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAddPromoCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnContinue;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final EditText promoCode;

  private FragmentAddPromoCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnContinue, @NonNull ImageView close, @NonNull RelativeLayout header,
      @NonNull EditText promoCode) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.close = close;
    this.header = header;
    this.promoCode = promoCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container, and nothing
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below, while the
    // parent still supplies layout params for the root. Passing attachToParent as true with a null
    // parent fails at that addView call.
    View root = inflater.inflate(R.layout.fragment_add_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPromoCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is set before each lookup so that, after a break, it still holds the ID of the
      // first view that was not found, which the error below names.
      id = R.id.btn_continue;
      LinearLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.promo_code;
      EditText promoCode = ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of any other type throws
      // ClassCastException here, after all four child lookups have passed.
      return new FragmentAddPromoCodeBinding((LinearLayout) rootView, btnContinue, close, header,
          promoCode);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, so a missing text field is reported by its promo_code entry rather than by a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
