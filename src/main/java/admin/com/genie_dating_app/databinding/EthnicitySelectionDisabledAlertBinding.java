/*
 * Gives typed access to the views of the ethnicity_selection_disabled_alert layout. Callers either
 * inflate the layout through an inflate overload, which ends in bind, or pass an already inflated
 * view to bind. bind finds all five child views by id and either returns a binding holding all of
 * them or throws, so a returned binding never has a null field.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EthnicitySelectionDisabledAlertBinding implements ViewBinding {
  /**
   * The CardView that bind cast the root to; getRoot returns this same instance.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This and the four fields below are set once in the constructor and are non-null, because bind
   * throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChange;

  private EthnicitySelectionDisabledAlertBinding(@NonNull CardView rootView,
      @NonNull ImageView dismiss, @NonNull TextView messageTextView,
      @NonNull TextView textViewTitle, @NonNull TextView tvCancel, @NonNull TextView tvChange) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.messageTextView = messageTextView;
    this.textViewTitle = textViewTitle;
    this.tvCancel = tvCancel;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EthnicitySelectionDisabledAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; any layout_ attributes on the layout's root then
    // have no parent to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EthnicitySelectionDisabledAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent only supplies layout params, and any
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.ethnicity_selection_disabled_alert, parent, false);
    // Passing true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EthnicitySelectionDisabledAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id set to the first missing view
    // and the later ids are never searched.
    missingId: {
      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a CardView.
      return new EthnicitySelectionDisabledAlertBinding((CardView) rootView, dismiss,
          messageTextView, textViewTitle, tvCancel, tvChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
