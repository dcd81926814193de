/*
 * Holds typed references to the views of the fragment_buy_credits_dialog layout so callers reach
 * them without their own lookups. Either inflate method builds the view tree and hands its root to
 * bind. bind looks up each required child by ID, stops at the first one that is absent, and
 * otherwise passes them all to the private constructor. Every field is final and set once, and
 * getRoot returns the same ConstraintLayout that the field parent also points to.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBuyCreditsDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores this same object in parent as
   * well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyCreditTextview;

  @NonNull
  public final CardView card;

  @NonNull
  public final RecyclerView creditsRecyclerview;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView minCoinsTv;

  /**
   * Not looked up by ID: bind fills it by casting the root view itself, so it is the very instance
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView walletBlnc;

  @NonNull
  public final TextView walletBlncTv;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * succeeded; that is what keeps the non-null annotations true.
   */
  private FragmentBuyCreditsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyCreditTextview, @NonNull CardView card,
      @NonNull RecyclerView creditsRecyclerview, @NonNull ImageView dismiss,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout llTitle,
      @NonNull TextView minCoinsTv, @NonNull ConstraintLayout parent, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView walletBlnc, @NonNull TextView walletBlncTv) {
    this.rootView = rootView;
    this.buyCreditTextview = buyCreditTextview;
    this.card = card;
    this.creditsRecyclerview = creditsRecyclerview;
    this.dismiss = dismiss;
    this.linearLayout2 = linearLayout2;
    this.llTitle = llTitle;
    this.minCoinsTv = minCoinsTv;
    this.parent = parent;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.walletBlnc = walletBlnc;
    this.walletBlncTv = walletBlncTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyCreditsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyCreditsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the call returns the layout's own root,
    // which bind needs, rather than the parent; the parent still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_buy_credits_dialog, parent, false);
    // When attachToParent is true the parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyCreditsDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that was not
    // found. Example: if buyCreditTextview is found but card is not, the block exits with id equal
    // to R.id.card, the exception names that resource, and the later IDs are never checked, so
    // only the first missing view is ever reported.
    missingId: {
      id = R.id.buyCreditTextview;
      TextView buyCreditTextview = ViewBindings.findChildViewById(rootView, id);
      if (buyCreditTextview == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.creditsRecyclerview;
      RecyclerView creditsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (creditsRecyclerview == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.min_coins_tv;
      TextView minCoinsTv = ViewBindings.findChildViewById(rootView, id);
      if (minCoinsTv == null) {
        break missingId;
      }

      // The root view itself stands in for parent, so it gets no lookup and no null check; a root
      // that is not a ConstraintLayout fails here with a ClassCastException instead of the
      // missing-view message.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.wallet_blnc;
      TextView walletBlnc = ViewBindings.findChildViewById(rootView, id);
      if (walletBlnc == null) {
        break missingId;
      }

      id = R.id.wallet_blnc_tv;
      TextView walletBlncTv = ViewBindings.findChildViewById(rootView, id);
      if (walletBlncTv == null) {
        break missingId;
      }

      return new FragmentBuyCreditsDialogBinding((ConstraintLayout) rootView, buyCreditTextview,
          card, creditsRecyclerview, dismiss, linearLayout2, llTitle, minCoinsTv, parent, textView2,
          textView3, walletBlnc, walletBlncTv);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
