/*
 * Binds the selected_card_opinion layout, a RelativeLayout root with two images and three text
 * views, to a small immutable object. inflate builds the tree and passes its root to bind. bind
 * looks up the five children in order and either constructs the binding or throws, naming the
 * first missing id.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The private constructor means bind is the only source of instances, and bind constructs one only
 * after all five lookups succeed.
 */
public final class SelectedCardOpinionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ImageView cardImage2;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserName2;

  private SelectedCardOpinionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cardImage, @NonNull ImageView cardImage2, @NonNull TextView tvOr,
      @NonNull TextView tvUserName, @NonNull TextView tvUserName2) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardImage2 = cardImage2;
    this.tvOr = tvOr;
    this.tvUserName = tvUserName;
    this.tvUserName2 = tvUserName2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedCardOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedCardOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but never attached by the inflater itself, so bind receives the
    // layout's own root. Asking to attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.selected_card_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedCardOpinionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the id it searched
    // for. If card_image is present but card_image2 is not, the message names card_image2.
    missingId: {
      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_image2;
      ImageView cardImage2 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage2 == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name2;
      TextView tvUserName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName2 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of another class throws
      // ClassCastException even when all five children exist.
      return new SelectedCardOpinionBinding((RelativeLayout) rootView, cardImage, cardImage2, tvOr,
          tvUserName, tvUserName2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
