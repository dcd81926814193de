/*
 * Binds the insufficient-coins dialog layout to typed references for its seven required child
 * views under a RelativeLayout root: a RecyclerView, two ImageViews, a RelativeLayout and three
 * TextViews. Callers either use one of the two inflate methods, both of which end in bind, or call
 * bind directly on a view tree that already holds this layout. bind finds every child before the
 * private constructor runs, so each public field is set once, never null, and final for the life
 * of the binding. No lookup is repeated after construction.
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

public final class FragmentInSufficientQjumpCoinsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView creditsRecyclerview;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoins;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final TextView tvBuyCoins;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtBuyCoins;

  private FragmentInSufficientQjumpCoinsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView creditsRecyclerview, @NonNull ImageView ivClose,
      @NonNull ImageView ivCoins, @NonNull RelativeLayout llContent,
      @NonNull TextView tvBuyCoins, @NonNull TextView tvTitle, @NonNull TextView txtBuyCoins) {
    this.rootView = rootView;
    this.creditsRecyclerview = creditsRecyclerview;
    this.ivClose = ivClose;
    this.ivCoins = ivCoins;
    this.llContent = llContent;
    this.tvBuyCoins = tvBuyCoins;
    this.tvTitle = tvTitle;
    this.txtBuyCoins = txtBuyCoins;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed from View to RelativeLayout, so callers get the concrete root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentInSufficientQjumpCoinsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated detached, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInSufficientQjumpCoinsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the new layout root rather than parent.
    // A given parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_in_sufficient_qjump_coins_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; otherwise this
      // line throws NullPointerException.
      parent.addView(root);
    }
    // bind is given the inflated root, not parent, so lookups search only this layout's own views.
    return bind(root);
  }

  @NonNull
  public static FragmentInSufficientQjumpCoinsDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Any failed lookup breaks out past the return, leaving id set to the ID that was not found.
    missingId: {
      id = R.id.creditsRecyclerview;
      RecyclerView creditsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (creditsRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coins;
      ImageView ivCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_buy_coins;
      TextView tvBuyCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCoins == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_buy_coins;
      TextView txtBuyCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyCoins == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; binding a view of any other
      // type throws ClassCastException here.
      return new FragmentInSufficientQjumpCoinsDialogBinding((RelativeLayout) rootView,
          creditsRecyclerview, ivClose, ivCoins, llContent, tvBuyCoins, tvTitle, txtBuyCoins);
    }
    // For example, if iv_coins is absent, id still holds R.id.iv_coins, and the message ends with
    // its full name in package:id/iv_coins form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
