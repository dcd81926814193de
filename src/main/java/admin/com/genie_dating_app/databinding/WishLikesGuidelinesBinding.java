/*
 * Binds the wish_likes_guidelines layout: a ConstraintLayout root with a close image, four
 * LinearLayout rows and two TextViews, all found by id. inflate creates the view, attaches it to
 * the parent only when asked, and passes it to bind. bind checks seven ids in declaration order
 * and builds the binding only when every one resolves. The public final fields then point at the
 * views found at bind time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WishLikesGuidelinesBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to ConstraintLayout only at the final
   * constructor call, so a root of another type fails with ClassCastException after all lookups
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView crossImg;

  @NonNull
  public final LinearLayout llAnonymousMode;

  @NonNull
  public final LinearLayout llDelayMode;

  @NonNull
  public final LinearLayout llInvisibleMode;

  @NonNull
  public final LinearLayout llKismetConnection;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wishLikesCharge;

  private WishLikesGuidelinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView crossImg, @NonNull LinearLayout llAnonymousMode,
      @NonNull LinearLayout llDelayMode, @NonNull LinearLayout llInvisibleMode,
      @NonNull LinearLayout llKismetConnection, @NonNull TextView title,
      @NonNull TextView wishLikesCharge) {
    this.rootView = rootView;
    this.crossImg = crossImg;
    this.llAnonymousMode = llAnonymousMode;
    this.llDelayMode = llDelayMode;
    this.llInvisibleMode = llInvisibleMode;
    this.llKismetConnection = llKismetConnection;
    this.title = title;
    this.wishLikesCharge = wishLikesCharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishLikesGuidelinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishLikesGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wish_likes_guidelines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishLikesGuidelinesBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, and each failed lookup leaves the block with it
    // unchanged. The error therefore names one view: the first missing one in the order cross_img,
    // ll_anonymous_mode, ll_delay_mode, ll_invisible_mode, ll_kismet_connection, title,
    // wish_likes_charge.
    int id;
    missingId: {
      id = R.id.cross_img;
      ImageView crossImg = ViewBindings.findChildViewById(rootView, id);
      if (crossImg == null) {
        break missingId;
      }

      id = R.id.ll_anonymous_mode;
      LinearLayout llAnonymousMode = ViewBindings.findChildViewById(rootView, id);
      if (llAnonymousMode == null) {
        break missingId;
      }

      id = R.id.ll_delay_mode;
      LinearLayout llDelayMode = ViewBindings.findChildViewById(rootView, id);
      if (llDelayMode == null) {
        break missingId;
      }

      id = R.id.ll_invisible_mode;
      LinearLayout llInvisibleMode = ViewBindings.findChildViewById(rootView, id);
      if (llInvisibleMode == null) {
        break missingId;
      }

      id = R.id.ll_kismet_connection;
      LinearLayout llKismetConnection = ViewBindings.findChildViewById(rootView, id);
      if (llKismetConnection == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wish_likes_charge;
      TextView wishLikesCharge = ViewBindings.findChildViewById(rootView, id);
      if (wishLikesCharge == null) {
        break missingId;
      }

      return new WishLikesGuidelinesBinding((ConstraintLayout) rootView, crossImg, llAnonymousMode,
          llDelayMode, llInvisibleMode, llKismetConnection, title, wishLikesCharge);
    }
    // Example: with ll_delay_mode absent, the lookups for cross_img and ll_anonymous_mode succeed
    // and id is R.id.ll_delay_mode at the break. The thrown message ends with that id's resource
    // name, and the later four ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
