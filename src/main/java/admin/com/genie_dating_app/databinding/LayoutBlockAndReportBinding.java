/*
 * Binds one row of layout_block_and_report, rooted at a RelativeLayout that also serves as
 * RLParent, with two radio buttons, a text view and an image inside it. The inflate overloads
 * build the tree and pass it to bind. bind takes RLParent from the root, then looks up the four
 * children in order and throws with the resource name of the first one missing.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBlockAndReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; it is assigned from the cast root, not found by id.
   */
  @NonNull
  public final RelativeLayout RLParent;

  @NonNull
  public final RadioButton radioBtn;

  @NonNull
  public final RadioButton radioBtnChecked;

  @NonNull
  public final TextView selectedTv;

  @NonNull
  public final ImageView tickImage;

  private LayoutBlockAndReportBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RLParent, @NonNull RadioButton radioBtn,
      @NonNull RadioButton radioBtnChecked, @NonNull TextView selectedTv,
      @NonNull ImageView tickImage) {
    this.rootView = rootView;
    this.RLParent = RLParent;
    this.radioBtn = radioBtn;
    this.radioBtnChecked = radioBtnChecked;
    this.selectedTv = selectedTv;
    this.tickImage = tickImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlockAndReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlockAndReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent afterwards if requested, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_block_and_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout. The cast runs before any lookup, so a wrong root type
   * throws ClassCastException even when every child exists.
   */
  @NonNull
  public static LayoutBlockAndReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      RelativeLayout RLParent = (RelativeLayout) rootView;

      // If both radio_btn and tick_image are absent, the error names radio_btn, because lookups
      // stop at the first miss.
      id = R.id.radio_btn;
      RadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.radio_btn_checked;
      RadioButton radioBtnChecked = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnChecked == null) {
        break missingId;
      }

      id = R.id.selected_tv;
      TextView selectedTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedTv == null) {
        break missingId;
      }

      id = R.id.tick_image;
      ImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      return new LayoutBlockAndReportBinding((RelativeLayout) rootView, RLParent, radioBtn,
          radioBtnChecked, selectedTv, tickImage);
    }
    // Turns the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
