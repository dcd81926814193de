package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiveAlwaysLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView tvContinue;

  private GiveAlwaysLocationPermissionBinding(@NonNull CardView rootView,
      @NonNull ImageView imgCross, @NonNull TextView mainText, @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.imgCross = imgCross;
    this.mainText = mainText;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GiveAlwaysLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiveAlwaysLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when the caller asks to attach, so parent only
    // contributes layout params and the add happens below.
    View root = inflater.inflate(R.layout.give_always_location_permission, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiveAlwaysLocationPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Three checks run in the order img_cross, main_text, tv_continue. With main_text missing, the
    // break leaves id at main_text and tv_continue is never searched.
    missingId: {
      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // The CardView cast fails with ClassCastException if the root is any other type.
      return new GiveAlwaysLocationPermissionBinding((CardView) rootView, imgCross, mainText,
          tvContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
