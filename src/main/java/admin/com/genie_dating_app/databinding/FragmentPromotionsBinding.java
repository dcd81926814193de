/*
 * Binds the fragment_promotions layout to eight typed fields: a close ImageView, header and
 * container layouts, a WebView, and a DiscreteScrollView from an external scroll-view library.
 * inflate builds the tree and passes its root to bind. bind finds seven children by id in a fixed
 * order and throws a NullPointerException with the first missing id's resource name. The eighth
 * field, rlMaster, is the RelativeLayout root itself, so rlMaster and getRoot() refer to one
 * object.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class FragmentPromotionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final LinearLayout llNoOffers;

  @NonNull
  public final RelativeLayout mainRl;

  @NonNull
  public final WebView mainWebview;

  @NonNull
  public final DiscreteScrollView picker;

  @NonNull
  public final RelativeLayout rlMaster;

  private FragmentPromotionsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull RelativeLayout header, @NonNull LinearLayout layoutDots,
      @NonNull LinearLayout llNoOffers, @NonNull RelativeLayout mainRl,
      @NonNull WebView mainWebview, @NonNull DiscreteScrollView picker,
      @NonNull RelativeLayout rlMaster) {
    this.rootView = rootView;
    this.close = close;
    this.header = header;
    this.layoutDots = layoutDots;
    this.llNoOffers = llNoOffers;
    this.mainRl = mainRl;
    this.mainWebview = mainWebview;
    this.picker = picker;
    this.rlMaster = rlMaster;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root is returned unattached and
    // without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind receives the layout root rather than the parent;
    // attaching is done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_promotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Seven lookups run in the listed order and the first null exits the block. Example: if
    // main_webview is missing, close through main_rl were already found, picker is never searched,
    // and the message names main_webview.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_dots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.ll_no_offers;
      LinearLayout llNoOffers = ViewBindings.findChildViewById(rootView, id);
      if (llNoOffers == null) {
        break missingId;
      }

      id = R.id.main_rl;
      RelativeLayout mainRl = ViewBindings.findChildViewById(rootView, id);
      if (mainRl == null) {
        break missingId;
      }

      id = R.id.main_webview;
      WebView mainWebview = ViewBindings.findChildViewById(rootView, id);
      if (mainWebview == null) {
        break missingId;
      }

      id = R.id.picker;
      DiscreteScrollView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view cannot be found by
      // id. It is obtained by casting, and a root of another type throws ClassCastException here.
      RelativeLayout rlMaster = (RelativeLayout) rootView;

      // rootView is cast a second time for the root field, so rlMaster and getRoot() return the
      // same instance.
      return new FragmentPromotionsBinding((RelativeLayout) rootView, close, header, layoutDots,
          llNoOffers, mainRl, mainWebview, picker, rlMaster);
    }
    // id holds the failed lookup's id; getResourceName renders it as package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
