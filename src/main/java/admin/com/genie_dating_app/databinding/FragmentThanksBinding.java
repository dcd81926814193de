/*
 * Gives typed access to the five required children of the fragment_thanks layout, which has a
 * RelativeLayout root: two image views and three text views. inflate creates the layout, adds it
 * to a parent when asked, and hands the root to bind. bind finds each child by ID and either
 * returns an instance with every field set or throws, naming the first ID it could not find.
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

public final class FragmentThanksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvNextHaveYouMet;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final ImageView userImg;

  /**
   * Three TextViews and two ImageViews are passed by position, so the call in bind must keep this
   * order; a swap between two of the same type compiles but binds the wrong view.
   */
  private FragmentThanksBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull TextView tvNextHaveYouMet, @NonNull TextView txtContent, @NonNull TextView txtHeader,
      @NonNull ImageView userImg) {
    this.rootView = rootView;
    this.imgClose = imgClose;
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
  public static FragmentThanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind expects; parent only
    // supplies layout params, and attachToParent true requires that parent be non-null.
    View root = inflater.inflate(R.layout.fragment_thanks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThanksBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is named in the exception.
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, the throw below reports the lookup
      // that came back null.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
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
      ImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a RelativeLayout fails
      // this cast with a ClassCastException.
      return new FragmentThanksBinding((RelativeLayout) rootView, imgClose, tvNextHaveYouMet,
          txtContent, txtHeader, userImg);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
