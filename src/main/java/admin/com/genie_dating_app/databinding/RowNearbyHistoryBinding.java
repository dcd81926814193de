/*
 * Gives typed access to the views of the row_nearby_history layout, whose root is a
 * RelativeLayout. inflate inflates the layout and passes its root to bind, or bind can be called
 * on a view the caller already inflated. bind resolves 15 child views by ID, in order. It also
 * resolves one included sub-layout and wraps it in its own LayoutGetMoreUsersBinding, stopping
 * with a NullPointerException that names the first ID it can't find. A returned instance therefore
 * holds every view and the nested binding, all fixed at construction.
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

public final class RowNearbyHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView accept;

  /**
   * Typed as plain View, so any kind of view under R.id.effect satisfies the lookup.
   */
  @NonNull
  public final View effect;

  @NonNull
  public final ImageView heartIconAnim;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final ImageView imgSendCrush;

  @NonNull
  public final ImageView kismetRestricted;

  @NonNull
  public final TextView lapsedTxtUpperr;

  /**
   * A whole binding rather than a view: the include with ID layout_no_users is bound separately,
   * so its children are reached through this object.
   */
  @NonNull
  public final LayoutGetMoreUsersBinding layoutNoUsers;

  @NonNull
  public final ImageView location;

  @NonNull
  public final LinearLayout nameLay;

  @NonNull
  public final ImageView reject;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout triangleVieww;

  @NonNull
  public final TextView updatedAt;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPic;

  /**
   * Only bind calls this, once every lookup and the nested bind have succeeded.
   */
  private RowNearbyHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView accept,
      @NonNull View effect, @NonNull ImageView heartIconAnim, @NonNull ImageView imgHeart,
      @NonNull ImageView imgSendCrush, @NonNull ImageView kismetRestricted,
      @NonNull TextView lapsedTxtUpperr, @NonNull LayoutGetMoreUsersBinding layoutNoUsers,
      @NonNull ImageView location, @NonNull LinearLayout nameLay, @NonNull ImageView reject,
      @NonNull TextView time, @NonNull LinearLayout triangleVieww, @NonNull TextView updatedAt,
      @NonNull TextView userName, @NonNull ImageView userPic) {
    this.rootView = rootView;
    this.accept = accept;
    this.effect = effect;
    this.heartIconAnim = heartIconAnim;
    this.imgHeart = imgHeart;
    this.imgSendCrush = imgSendCrush;
    this.kismetRestricted = kismetRestricted;
    this.lapsedTxtUpperr = lapsedTxtUpperr;
    this.layoutNoUsers = layoutNoUsers;
    this.location = location;
    this.nameLay = nameLay;
    this.reject = reject;
    this.time = time;
    this.triangleVieww = triangleVieww;
    this.updatedAt = updatedAt;
    this.userName = userName;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNearbyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNearbyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root gets layout params from parent without being added
    // yet; adding is done separately below.
    View root = inflater.inflate(R.layout.row_nearby_history, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNearbyHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup the break leaves id set to the ID being looked up. For example, a missing
    // reject view exits with id equal to R.id.reject, after accept through name_lay were found.
    missingId: {
      id = R.id.accept;
      ImageView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.effect;
      View effect = ViewBindings.findChildViewById(rootView, id);
      if (effect == null) {
        break missingId;
      }

      id = R.id.heart_icon_anim;
      ImageView heartIconAnim = ViewBindings.findChildViewById(rootView, id);
      if (heartIconAnim == null) {
        break missingId;
      }

      id = R.id.img_heart;
      ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = R.id.img_send_crush;
      ImageView imgSendCrush = ViewBindings.findChildViewById(rootView, id);
      if (imgSendCrush == null) {
        break missingId;
      }

      id = R.id.kismet_restricted;
      ImageView kismetRestricted = ViewBindings.findChildViewById(rootView, id);
      if (kismetRestricted == null) {
        break missingId;
      }

      id = R.id.lapsed_txt_upperr;
      TextView lapsedTxtUpperr = ViewBindings.findChildViewById(rootView, id);
      if (lapsedTxtUpperr == null) {
        break missingId;
      }

      id = R.id.layout_no_users;
      // The include's root is first found as a plain View; it must exist before its own children
      // can be bound.
      View layoutNoUsers = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoUsers == null) {
        break missingId;
      }
      // Delegates to LayoutGetMoreUsersBinding.bind, which checks the included layout's own views;
      // any failure there comes from that method, not from this block's missing-ID path.
      LayoutGetMoreUsersBinding binding_layoutNoUsers = LayoutGetMoreUsersBinding.bind(layoutNoUsers);

      id = R.id.location;
      ImageView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name_lay;
      LinearLayout nameLay = ViewBindings.findChildViewById(rootView, id);
      if (nameLay == null) {
        break missingId;
      }

      id = R.id.reject;
      ImageView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.triangle_vieww;
      LinearLayout triangleVieww = ViewBindings.findChildViewById(rootView, id);
      if (triangleVieww == null) {
        break missingId;
      }

      id = R.id.updatedAt;
      TextView updatedAt = ViewBindings.findChildViewById(rootView, id);
      if (updatedAt == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPic;
      ImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // Casting the root happens last, so a root that is not a RelativeLayout throws
      // ClassCastException only when every child was found.
      return new RowNearbyHistoryBinding((RelativeLayout) rootView, accept, effect, heartIconAnim,
          imgHeart, imgSendCrush, kismetRestricted, lapsedTxtUpperr, binding_layoutNoUsers,
          location, nameLay, reject, time, triangleVieww, updatedAt, userName, userPic);
    }
    // The resource name of the ID that broke out of the block, used so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
