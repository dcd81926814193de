/*
 * Wraps the inflated activity_insta_web_view tree so callers reach its WebView through a typed
 * field instead of findViewById. Both inflate overloads end in bind, which looks up the one
 * required child and throws when it is absent. The instance then holds the root and the WebView in
 * final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds activity_insta_web_view, a LinearLayout root holding the WebView that shows the
 * Instagram authorisation page.
 */
public final class ActivityInstaWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView instaWebView;

  private ActivityInstaWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView instaWebView) {
    this.rootView = rootView;
    this.instaWebView = instaWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstaWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstaWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left to the
    // addView below, so attachToParent true with a null parent throws a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.activity_insta_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstaWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.insta_web_view;
      WebView instaWebView = ViewBindings.findChildViewById(rootView, id);
      if (instaWebView == null) {
        break missingId;
      }

      return new ActivityInstaWebViewBinding((LinearLayout) rootView, instaWebView);
    }
    // getResourceName yields package:id/name, for example
    // admin.com.genie_dating_app:id/insta_web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
