/*
 * Binds the views of the fragment_have_you_met_dialog layout to typed final fields: a close image,
 * a selection RecyclerView, three text views and a circular user image. inflate builds the tree
 * and passes it to bind, which finds the six children by id in order and throws, naming the first
 * one missing. There is no nested include, so every field is a plain view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentHaveYouMetDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recyclerviewSelection;

  @NonNull
  public final TextView tvNextHaveYouMet;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtHeader;

  /**
   * Typed to the circular image class, so the layout's user_img view must be that class.
   */
  @NonNull
  public final CircleImageView userImg;

  /**
   * Private, so bind is the only way to create an instance and every field is already checked.
   */
  private FragmentHaveYouMetDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull RecyclerView recyclerviewSelection,
      @NonNull TextView tvNextHaveYouMet, @NonNull TextView txtContent, @NonNull TextView txtHeader,
      @NonNull CircleImageView userImg) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.recyclerviewSelection = recyclerviewSelection;
    this.tvNextHaveYouMet = tvNextHaveYouMet;
    this.txtContent = txtContent;
    this.txtHeader = txtHeader;
    this.userImg = userImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHaveYouMetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHaveYouMetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root, not parent, comes back; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_have_you_met_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHaveYouMetDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id still set to the id just tried.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.recyclerview_selection;
      RecyclerView recyclerviewSelection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSelection == null) {
        break missingId;
      }

      id = R.id.tv_next_have_you_met;
      TextView tvNextHaveYouMet = ViewBindings.findChildViewById(rootView, id);
      if (tvNextHaveYouMet == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.user_img;
      // The generic result is cast at this assignment, so a user_img of another class fails with
      // ClassCastException rather than the missing-view message.
      CircleImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      return new FragmentHaveYouMetDialogBinding((RelativeLayout) rootView, imgClose,
          recyclerviewSelection, tvNextHaveYouMet, txtContent, txtHeader, userImg);
    }
    // Example: if img_close is present but recyclerview_selection is absent, the message names
    // recyclerview_selection and the remaining four ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
