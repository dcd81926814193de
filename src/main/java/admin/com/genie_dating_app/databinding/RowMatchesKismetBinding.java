/*
 * Gives typed access to the views of the row_matches_kismet layout, whose root is a LinearLayout.
 * An instance comes either from inflate, which inflates the layout and passes its root to bind, or
 * from calling bind on a view the caller already inflated. bind looks up 23 child views by
 * resource ID in a fixed order. On the first one it cannot find, it throws a NullPointerException
 * naming that ID, so any instance it returns has every field set to a found view. The fields are
 * final and are assigned once in the private constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowMatchesKismetBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it so callers can attach or
   * reuse the whole row.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final ImageView fromKismetIcon;

  @NonNull
  public final ImageView hazyEye;

  @NonNull
  public final RelativeLayout idForegroundView;

  /**
   * Declared as CircleImageView, so bind assigns the lookup result to that type; a view of another
   * class under R.id.image would fail with a ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public final CircleImageView image;

  @NonNull
  public final ImageView imgInBound;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgOutBound;

  @NonNull
  public final ImageView imgSwipe;

  @NonNull
  public final LinearLayout llHide;

  @NonNull
  public final LinearLayout llUnmatch;

  @NonNull
  public final LinearLayout llWeMet;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final LinearLayout masterLl;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView onlineStatus;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView txtHide;

  @NonNull
  public final TextView unreadMsg;

  @NonNull
  public final RelativeLayout viewBackground;

  @NonNull
  public final ImageView weMetImg;

  @NonNull
  public final ImageView wishOrKismet;

  /**
   * Private: the only caller is bind, and only after every lookup has succeeded, which is what
   * makes the non-null annotations hold.
   */
  private RowMatchesKismetBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull TextView displayName, @NonNull ImageView fromKismetIcon,
      @NonNull ImageView hazyEye, @NonNull RelativeLayout idForegroundView,
      @NonNull CircleImageView image, @NonNull ImageView imgInBound,
      @NonNull ImageView imgLocation, @NonNull ImageView imgOutBound, @NonNull ImageView imgSwipe,
      @NonNull LinearLayout llHide, @NonNull LinearLayout llUnmatch,
      @NonNull LinearLayout llWeMet, @NonNull LinearLayout location, @NonNull LinearLayout masterLl,
      @NonNull TextView message, @NonNull ImageView onlineStatus, @NonNull TextView time,
      @NonNull TextView txtHide, @NonNull TextView unreadMsg,
      @NonNull RelativeLayout viewBackground, @NonNull ImageView weMetImg,
      @NonNull ImageView wishOrKismet) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.displayName = displayName;
    this.fromKismetIcon = fromKismetIcon;
    this.hazyEye = hazyEye;
    this.idForegroundView = idForegroundView;
    this.image = image;
    this.imgInBound = imgInBound;
    this.imgLocation = imgLocation;
    this.imgOutBound = imgOutBound;
    this.imgSwipe = imgSwipe;
    this.llHide = llHide;
    this.llUnmatch = llUnmatch;
    this.llWeMet = llWeMet;
    this.location = location;
    this.masterLl = masterLl;
    this.message = message;
    this.onlineStatus = onlineStatus;
    this.time = time;
    this.txtHide = txtHide;
    this.unreadMsg = unreadMsg;
    this.viewBackground = viewBackground;
    this.weMetImg = weMetImg;
    this.wishOrKismet = wishOrKismet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMatchesKismetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_ attributes on the layout's root cannot be resolved against
    // a container and are dropped by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMatchesKismetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false; parent is passed only so the root gets layout params that
    // fit it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.row_matches_kismet, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; the view is added
      // before bind runs, so it is attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMatchesKismetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID it was
    // searching for. For example, if delete_icon is found but display_name is not, id equals
    // R.id.display_name at the break, and the code after the block reports that name.
    missingId: {
      id = R.id.delete_icon;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, and returns null when no view has this ID.
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.from_kismet_icon;
      ImageView fromKismetIcon = ViewBindings.findChildViewById(rootView, id);
      if (fromKismetIcon == null) {
        break missingId;
      }

      id = R.id.hazy_eye;
      ImageView hazyEye = ViewBindings.findChildViewById(rootView, id);
      if (hazyEye == null) {
        break missingId;
      }

      id = R.id.id_foreground_view;
      RelativeLayout idForegroundView = ViewBindings.findChildViewById(rootView, id);
      if (idForegroundView == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_in_bound;
      ImageView imgInBound = ViewBindings.findChildViewById(rootView, id);
      if (imgInBound == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_out_bound;
      ImageView imgOutBound = ViewBindings.findChildViewById(rootView, id);
      if (imgOutBound == null) {
        break missingId;
      }

      id = R.id.img_swipe;
      ImageView imgSwipe = ViewBindings.findChildViewById(rootView, id);
      if (imgSwipe == null) {
        break missingId;
      }

      id = R.id.ll_hide;
      LinearLayout llHide = ViewBindings.findChildViewById(rootView, id);
      if (llHide == null) {
        break missingId;
      }

      id = R.id.ll_unmatch;
      LinearLayout llUnmatch = ViewBindings.findChildViewById(rootView, id);
      if (llUnmatch == null) {
        break missingId;
      }

      id = R.id.ll_we_met;
      LinearLayout llWeMet = ViewBindings.findChildViewById(rootView, id);
      if (llWeMet == null) {
        break missingId;
      }

      id = R.id.location;
      LinearLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.master_ll;
      LinearLayout masterLl = ViewBindings.findChildViewById(rootView, id);
      if (masterLl == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.online_status;
      ImageView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.txt_hide;
      TextView txtHide = ViewBindings.findChildViewById(rootView, id);
      if (txtHide == null) {
        break missingId;
      }

      id = R.id.unread_msg;
      TextView unreadMsg = ViewBindings.findChildViewById(rootView, id);
      if (unreadMsg == null) {
        break missingId;
      }

      id = R.id.view_background;
      RelativeLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.we_met_img;
      ImageView weMetImg = ViewBindings.findChildViewById(rootView, id);
      if (weMetImg == null) {
        break missingId;
      }

      id = R.id.wish_or_kismet;
      ImageView wishOrKismet = ViewBindings.findChildViewById(rootView, id);
      if (wishOrKismet == null) {
        break missingId;
      }

      // The cast happens only after all 23 children are found; a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-ID error.
      return new RowMatchesKismetBinding((LinearLayout) rootView, deleteIcon, displayName,
          fromKismetIcon, hazyEye, idForegroundView, image, imgInBound, imgLocation, imgOutBound,
          imgSwipe, llHide, llUnmatch, llWeMet, location, masterLl, message, onlineStatus, time,
          txtHide, unreadMsg, viewBackground, weMetImg, wishOrKismet);
    }
    // Turns the failed numeric ID into its resource name, in the package:type/entry form, so the
    // message names the view; an ID the resources don't know makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
