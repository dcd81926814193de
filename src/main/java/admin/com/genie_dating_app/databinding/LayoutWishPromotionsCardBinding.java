/*
 * Binds layout_wish_promotions_card to a holder for its RelativeLayout root, two ImageViews and a
 * TextView. Both inflate paths end in bind, which fetches the three children in order and throws
 * on the first missing one. All fields are final, so a holder always refers to the views found
 * when it was built.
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

public final class LayoutWishPromotionsCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAdvertBg;

  @NonNull
  public final ImageView imgPromotionsWish;

  @NonNull
  public final TextView tvAdvertBtn;

  private LayoutWishPromotionsCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAdvertBg, @NonNull ImageView imgPromotionsWish,
      @NonNull TextView tvAdvertBtn) {
    this.rootView = rootView;
    this.imgAdvertBg = imgAdvertBg;
    this.imgPromotionsWish = imgPromotionsWish;
    this.tvAdvertBtn = tvAdvertBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWishPromotionsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWishPromotionsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater only takes layout parameters from the parent. The view
    // is added by hand afterwards when attachToParent is true, in which case parent must not be
    // null.
    View root = inflater.inflate(R.layout.layout_wish_promotions_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWishPromotionsCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run img_advert_bg, then img_promotions_wish, then tv_advert_btn. Before each
      // search, id is set to the view being checked so a failure can report it.
      id = R.id.img_advert_bg;
      ImageView imgAdvertBg = ViewBindings.findChildViewById(rootView, id);
      if (imgAdvertBg == null) {
        break missingId;
      }

      id = R.id.img_promotions_wish;
      ImageView imgPromotionsWish = ViewBindings.findChildViewById(rootView, id);
      if (imgPromotionsWish == null) {
        break missingId;
      }

      // For example, with both images present but no tv_advert_btn, the block is left here with id
      // equal to R.id.tv_advert_btn, and that is the name in the thrown message.
      id = R.id.tv_advert_btn;
      TextView tvAdvertBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertBtn == null) {
        break missingId;
      }

      // The holder is built only after all three lookups succeed. The root must be a
      // RelativeLayout or the cast fails.
      return new LayoutWishPromotionsCardBinding((RelativeLayout) rootView, imgAdvertBg,
          imgPromotionsWish, tvAdvertBtn);
    }
    // If the id has no resource name, getResourceName throws Resources.NotFoundException instead
    // of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
