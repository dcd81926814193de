/*
 * Gives typed, final access to the crush alert layout: a header text, a message text and a send
 * image under a RelativeLayout root. Both inflate methods end in bind, which can also wrap a view
 * inflated elsewhere. bind resolves the three children by ID in a fixed order and returns a
 * binding only when every one is found. The first missing ID aborts it with an exception that
 * names that resource.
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

public final class LayoutCrushAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView crushAlertMessageHeaderView;

  @NonNull
  public final TextView crushAlertMessageView;

  @NonNull
  public final ImageView imgCrushSend;

  private LayoutCrushAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView crushAlertMessageHeaderView, @NonNull TextView crushAlertMessageView,
      @NonNull ImageView imgCrushSend) {
    this.rootView = rootView;
    this.crushAlertMessageHeaderView = crushAlertMessageHeaderView;
    this.crushAlertMessageView = crushAlertMessageView;
    this.imgCrushSend = imgCrushSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCrushAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCrushAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, and parent, if given, only provides layout
    // parameters. Attachment happens only through addView below, which throws NullPointerException
    // when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.layout_crush_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCrushAlertBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // Each lookup assigns id first, so a break leaves id at the view that was not found. Reaching
    // the end of the block means all three children exist.
    missingId: {
      id = R.id.crushAlertMessageHeaderView;
      TextView crushAlertMessageHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (crushAlertMessageHeaderView == null) {
        break missingId;
      }

      id = R.id.crushAlertMessageView;
      TextView crushAlertMessageView = ViewBindings.findChildViewById(rootView, id);
      if (crushAlertMessageView == null) {
        break missingId;
      }

      id = R.id.img_crush_send;
      ImageView imgCrushSend = ViewBindings.findChildViewById(rootView, id);
      if (imgCrushSend == null) {
        break missingId;
      }

      // The root is cast only after the lookups. A root that is not a RelativeLayout therefore
      // fails here with ClassCastException instead of the missing-view error.
      return new LayoutCrushAlertBinding((RelativeLayout) rootView, crushAlertMessageHeaderView,
          crushAlertMessageView, imgCrushSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
