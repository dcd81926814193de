/*
 * Binds the buy-credits layout, a ConstraintLayout root with a title, a pair of wallet-balance
 * text views, a buy-credit text, a dismiss image, two LinearLayouts and a RecyclerView for the
 * credits. Both inflate overloads end in bind, which looks up eight children by ID in order and
 * throws, naming the first one missing. The parent field is the exception: it is the root itself,
 * taken by a cast rather than a lookup. So parent and getRoot return the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBuyCreditsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyCreditTextview;

  @NonNull
  public final RecyclerView creditsRecyclerview;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Bind assigns this from the cast root, so it is the same object as rootView. It is not the
   * container passed to inflate, which is also named parent.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView walletBlnc;

  @NonNull
  public final TextView walletBlncTv;

  /**
   * Several arguments share a type (four TextViews, two LinearLayouts), so a wrong order in the
   * call would compile and silently swap views between fields.
   */
  private FragmentBuyCreditsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyCreditTextview, @NonNull RecyclerView creditsRecyclerview,
      @NonNull ImageView dismiss, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull ConstraintLayout parent,
      @NonNull TextView tvTitle, @NonNull TextView walletBlnc, @NonNull TextView walletBlncTv) {
    this.rootView = rootView;
    this.buyCreditTextview = buyCreditTextview;
    this.creditsRecyclerview = creditsRecyclerview;
    this.dismiss = dismiss;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.parent = parent;
    this.tvTitle = tvTitle;
    this.walletBlnc = walletBlnc;
    this.walletBlncTv = walletBlncTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by addView below. Passing
    // attachToParent as true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.fragment_buy_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyCreditsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is set before each lookup, so a break leaves it holding the first ID not found.
      // With both dismiss and wallet_blnc missing, the error names dismiss.
      id = R.id.buyCreditTextview;
      TextView buyCreditTextview = ViewBindings.findChildViewById(rootView, id);
      if (buyCreditTextview == null) {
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The root is taken as parent without a findChildViewById call, so this step can never break
      // to the error path. It throws ClassCastException if the root is not a ConstraintLayout,
      // before tv_title is looked up.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // The same root is cast again here, so rootView and parent hold one object.
      return new FragmentBuyCreditsBinding((ConstraintLayout) rootView, buyCreditTextview,
          creditsRecyclerview, dismiss, linearLayout, linearLayout2, parent, tvTitle, walletBlnc,
          walletBlncTv);
    }
    // Reached only through a break. id holds the ID that was not found, and getResourceName gives
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
