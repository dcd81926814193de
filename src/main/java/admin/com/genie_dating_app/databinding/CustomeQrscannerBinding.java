/*
 * Binds the custome_qrscanner layout, a CardView holding a close button, a progress bar and a
 * WebView. Both inflate overloads inflate without attaching, optionally add the root to a parent,
 * then pass it to bind. bind looks up btn_close, iv_progressBar and wv_webviewtopper in that
 * order. The first one absent ends the lookups with a NullPointerException naming it, so later
 * views are not checked.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomeQrscannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ProgressBar ivProgressBar;

  @NonNull
  public final WebView wvWebviewtopper;

  /**
   * Private, so only bind creates instances, after all three views are found.
   */
  private CustomeQrscannerBinding(@NonNull CardView rootView, @NonNull Button btnClose,
      @NonNull ProgressBar ivProgressBar, @NonNull WebView wvWebviewtopper) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivProgressBar = ivProgressBar;
    this.wvWebviewtopper = wvWebviewtopper;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeQrscannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeQrscannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so the value returned is always the layout's root; a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.custome_qrscanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeQrscannerBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // id tracks the current lookup; for example, if btn_close resolves but iv_progressBar does
    // not, the message names iv_progressBar.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_progressBar;
      ProgressBar ivProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressBar == null) {
        break missingId;
      }

      id = R.id.wv_webviewtopper;
      WebView wvWebviewtopper = ViewBindings.findChildViewById(rootView, id);
      if (wvWebviewtopper == null) {
        break missingId;
      }

      // The layout's root must be a CardView for this cast to succeed.
      return new CustomeQrscannerBinding((CardView) rootView, btnClose, ivProgressBar,
          wvWebviewtopper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
