/*
 * Gives typed access to the views of the fragment_q_jump_credit layout, whose root is a
 * ScrollView. Both inflate overloads build the view tree and hand its root to bind, which finds
 * cancel, rv_qjump_coins, submit and tv_wallet_coin below the root in that order and throws on the
 * first one absent. layoutMain is not searched for: it is the root itself, so it and getRoot()
 * return the same ScrollView.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentQJumpCreditBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ScrollView layoutMain;

  @NonNull
  public final RecyclerView rvQjumpCoins;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvWalletCoin;

  /**
   * Private, so an instance exists only after bind has found every view non-null.
   */
  private FragmentQJumpCreditBinding(@NonNull ScrollView rootView, @NonNull TextView cancel,
      @NonNull ScrollView layoutMain, @NonNull RecyclerView rvQjumpCoins,
      @NonNull TextView submit, @NonNull TextView tvWalletCoin) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.layoutMain = layoutMain;
    this.rvQjumpCoins = rvQjumpCoins;
    this.submit = submit;
    this.tvWalletCoin = tvWalletCoin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQJumpCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQJumpCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; false keeps it detached.
    // The next line attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_q_jump_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQJumpCreditBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // id keeps the latest identifier tried, so after a break it names the missing view: if cancel
    // is found but rv_qjump_coins is not, the message names rv_qjump_coins and submit is never
    // looked up.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The lookup helper searches only below the root, so the root's own view is taken by cast,
      // which throws ClassCastException if the layout root is not a ScrollView.
      ScrollView layoutMain = (ScrollView) rootView;

      id = R.id.rv_qjump_coins;
      RecyclerView rvQjumpCoins = ViewBindings.findChildViewById(rootView, id);
      if (rvQjumpCoins == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_wallet_coin;
      TextView tvWalletCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletCoin == null) {
        break missingId;
      }

      return new FragmentQJumpCreditBinding((ScrollView) rootView, cancel, layoutMain, rvQjumpCoins,
          submit, tvWalletCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
