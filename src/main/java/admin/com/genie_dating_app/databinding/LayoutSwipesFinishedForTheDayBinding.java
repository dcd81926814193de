/*
 * Binds the layout shown when swipes run out: a CardView root with a message, a purchase control,
 * a close image and a container. The inflate overloads build the tree and pass it to bind. bind
 * finds four children by ID and builds the binding only when all exist; otherwise it throws a
 * NullPointerException naming the first one missing.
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

public final class LayoutSwipesFinishedForTheDayBinding implements ViewBinding {
  /**
   * The CardView root, returned by getRoot; the four public fields are children inside it.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed as a TextView, so only TextView and View methods are available on it through this field.
   */
  @NonNull
  public final TextView btnBuySwipes;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final LinearLayout llSwipesExpired;

  @NonNull
  public final TextView tvMessage;

  private LayoutSwipesFinishedForTheDayBinding(@NonNull CardView rootView,
      @NonNull TextView btnBuySwipes, @NonNull ImageView cross,
      @NonNull LinearLayout llSwipesExpired, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnBuySwipes = btnBuySwipes;
    this.cross = cross;
    this.llSwipesExpired = llSwipesExpired;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwipesFinishedForTheDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwipesFinishedForTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with the parent used only for layout params; a true
    // attachToParent then calls addView on parent, so the parent must not be null.
    View root = inflater.inflate(R.layout.layout_swipes_finished_for_the_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwipesFinishedForTheDayBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // On any null lookup, the break skips the constructor call and drops the views already found,
    // leaving id on the failing ID for the message below. For example, if tv_message is absent,
    // the three views before it are discarded.
    missingId: {
      id = R.id.btn_buy_swipes;
      TextView btnBuySwipes = ViewBindings.findChildViewById(rootView, id);
      if (btnBuySwipes == null) {
        break missingId;
      }

      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.ll_swipes_expired;
      LinearLayout llSwipesExpired = ViewBindings.findChildViewById(rootView, id);
      if (llSwipesExpired == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView, after all four
      // lookups have already succeeded.
      return new LayoutSwipesFinishedForTheDayBinding((CardView) rootView, btnBuySwipes, cross,
          llSwipesExpired, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
