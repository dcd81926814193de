/*
 * Gives typed, non-null access to the views of the fragment_top_ten_profiles_credit layout: a
 * RelativeLayout root holding a NumberPicker, an ImageView and eight TextViews. Both inflate
 * methods build the view tree and hand it to bind, which can also be called directly on a tree
 * inflated elsewhere. Only bind reaches the private constructor. Because bind resolves every child
 * first and throws on the first miss, a returned binding never holds a null field, and its final
 * fields keep it tied to one view tree.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTopTenProfilesCreditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView selectionTitle;

  @NonNull
  public final TextView submit;

  @NonNull
  public final NumberPicker timePicker;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  /**
   * Only bind calls this, after checking every argument for null, so the constructor stores them
   * without further checks.
   */
  private FragmentTopTenProfilesCreditBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancel, @NonNull ImageView imgBack, @NonNull TextView messageTv,
      @NonNull TextView selectionTitle, @NonNull TextView submit, @NonNull NumberPicker timePicker,
      @NonNull TextView title, @NonNull TextView tvCoins, @NonNull TextView value1,
      @NonNull TextView value2) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.imgBack = imgBack;
    this.messageTv = messageTv;
    this.selectionTitle = selectionTitle;
    this.submit = submit;
    this.timePicker = timePicker;
    this.title = title;
    this.tvCoins = tvCoins;
    this.value1 = value1;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopTenProfilesCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopTenProfilesCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand afterwards, so bind
    // gets the inflated layout itself rather than the parent. A non-null parent still supplies
    // layout params. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_top_ten_profiles_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopTenProfilesCreditBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, skipping the return and landing on the
    // throw, and id still holds the id that failed.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.selection_title;
      TextView selectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectionTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.time_picker;
      NumberPicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.value1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new FragmentTopTenProfilesCreditBinding((RelativeLayout) rootView, cancel, imgBack,
          messageTv, selectionTitle, submit, timePicker, title, tvCoins, value1, value2);
    }
    // Example: when cancel is found but img_back is not, the break leaves id at R.id.img_back and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
