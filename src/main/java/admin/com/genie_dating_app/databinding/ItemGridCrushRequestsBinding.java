/*
 * Binds the crush-request grid card layout. inflate creates it from item_grid_crush_requests, and
 * bind checks the four looked-up children in order, then builds the binding through the private
 * constructor. The card root serves as both rootView and the gridCardDisclosedLikes field, and a
 * missing child ends in a NullPointerException naming its ID.
 */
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

public final class ItemGridCrushRequestsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView crushHeartImg;

  @NonNull
  public final CardView gridCardDisclosedLikes;

  @NonNull
  public final ImageView imgUserDisclosed;

  @NonNull
  public final TextView txtMsgCrush;

  @NonNull
  public final TextView txtNameAge;

  /**
   * Receives the root twice, once as rootView and once as gridCardDisclosedLikes, because bind
   * passes the same CardView for both.
   */
  private ItemGridCrushRequestsBinding(@NonNull CardView rootView,
      @NonNull ImageView crushHeartImg, @NonNull CardView gridCardDisclosedLikes,
      @NonNull ImageView imgUserDisclosed, @NonNull TextView txtMsgCrush,
      @NonNull TextView txtNameAge) {
    this.rootView = rootView;
    this.crushHeartImg = crushHeartImg;
    this.gridCardDisclosedLikes = gridCardDisclosedLikes;
    this.imgUserDisclosed = imgUserDisclosed;
    this.txtMsgCrush = txtMsgCrush;
    this.txtNameAge = txtNameAge;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridCrushRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridCrushRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_grid_crush_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridCrushRequestsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so the ID of the first missing view is reported.
    int id;
    missingId: {
      id = R.id.crush_heart_img;
      ImageView crushHeartImg = ViewBindings.findChildViewById(rootView, id);
      if (crushHeartImg == null) {
        break missingId;
      }

      // The root is used as this field without a lookup, so id is not updated here. The cast runs
      // after crush_heart_img has been found, so a root that is not a CardView throws
      // ClassCastException at this point.
      CardView gridCardDisclosedLikes = (CardView) rootView;

      id = R.id.img_user_disclosed;
      ImageView imgUserDisclosed = ViewBindings.findChildViewById(rootView, id);
      if (imgUserDisclosed == null) {
        break missingId;
      }

      id = R.id.txt_msg_crush;
      TextView txtMsgCrush = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgCrush == null) {
        break missingId;
      }

      id = R.id.txt_name_age;
      TextView txtNameAge = ViewBindings.findChildViewById(rootView, id);
      if (txtNameAge == null) {
        break missingId;
      }

      return new ItemGridCrushRequestsBinding((CardView) rootView, crushHeartImg,
          gridCardDisclosedLikes, imgUserDisclosed, txtMsgCrush, txtNameAge);
    }
    // Reached only by a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
