/*
 * Binds the promotions_item layout. bind takes the LinearLayout root itself as overlay, then finds
 * the WebView and its CardView by ID and stores all three with the root. inflate builds the tree
 * and hands it to bind, which throws if either lookup fails.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromotionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final LinearLayout overlay;

  @NonNull
  public final WebView webview;

  @NonNull
  public final CardView webviewCard;

  private PromotionsItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout overlay,
      @NonNull WebView webview, @NonNull CardView webviewCard) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.webview = webview;
    this.webviewCard = webviewCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps root as the layout's own view; attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.promotions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Taken by cast before id is first assigned, so this step can only fail with
      // ClassCastException. Because every break follows an assignment to id, the exception code
      // always has an ID to report.
      LinearLayout overlay = (LinearLayout) rootView;

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_card;
      CardView webviewCard = ViewBindings.findChildViewById(rootView, id);
      if (webviewCard == null) {
        break missingId;
      }

      return new PromotionsItemBinding((LinearLayout) rootView, overlay, webview, webviewCard);
    }
    // Names the first of webview or webview_card that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
