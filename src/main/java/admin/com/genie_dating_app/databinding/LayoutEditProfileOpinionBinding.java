/*
 * Gives typed access to an edit-profile opinion layout with a LinearLayout root and six children
 * whose names come in "one" and "two" pairs: two LinearLayouts, two name texts and two circular
 * images. Both inflate methods, and callers that already hold a view, go through bind. bind
 * resolves the six children in a fixed order: containers, then texts, then images. It builds the
 * immutable binding only when all six are found and otherwise throws on the first absent ID.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutEditProfileOpinionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOpinionOne;

  @NonNull
  public final LinearLayout llOpinionTwo;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNameTwo;

  /**
   * Filled by an ID lookup whose result is assigned to a CircleImageView variable. A view with
   * this ID but of another class makes that assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final CircleImageView userImageTwo;

  private LayoutEditProfileOpinionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOpinionOne, @NonNull LinearLayout llOpinionTwo,
      @NonNull TextView tvCardName, @NonNull TextView tvCardNameTwo,
      @NonNull CircleImageView userImage, @NonNull CircleImageView userImageTwo) {
    this.rootView = rootView;
    this.llOpinionOne = llOpinionOne;
    this.llOpinionTwo = llOpinionTwo;
    this.tvCardName = tvCardName;
    this.tvCardNameTwo = tvCardNameTwo;
    this.userImage = userImage;
    this.userImageTwo = userImageTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditProfileOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditProfileOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. Attachment is left to addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_edit_profile_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditProfileOpinionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // Each lookup sets id before searching, so breaking out leaves id on the failed view. For
    // example, if only user_image_two is absent, the first five lookups pass and the message names
    // user_image_two.
    missingId: {
      id = R.id.ll_opinion_one;
      LinearLayout llOpinionOne = ViewBindings.findChildViewById(rootView, id);
      if (llOpinionOne == null) {
        break missingId;
      }

      id = R.id.ll_opinion_two;
      LinearLayout llOpinionTwo = ViewBindings.findChildViewById(rootView, id);
      if (llOpinionTwo == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_name_two;
      TextView tvCardNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNameTwo == null) {
        break missingId;
      }

      id = R.id.user_image;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_image_two;
      CircleImageView userImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (userImageTwo == null) {
        break missingId;
      }

      // The root is cast only after the lookups. A non-LinearLayout root therefore surfaces as
      // ClassCastException only once all six children have been found.
      return new LayoutEditProfileOpinionBinding((LinearLayout) rootView, llOpinionOne, llOpinionTwo,
          tvCardName, tvCardNameTwo, userImage, userImageTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
