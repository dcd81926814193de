/*
 * Binds the upgrade_app_alert layout: a CardView root holding two icons, four LinearLayout
 * sections, four texts and a RecyclerView. inflate inflates detached and, if asked, adds the root
 * to the given parent before calling bind. bind resolves eleven children by id one after another,
 * checking each result before the next lookup. It either returns a binding with every field
 * non-null or throws a NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UpgradeAppAlertBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers show or attach the whole card through
   * that method.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final LinearLayout llHeading;

  @NonNull
  public final LinearLayout llHeading2;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final LinearLayout llWhatsNew;

  @NonNull
  public final ImageView magicvandIcon;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final RecyclerView recyclerviewWhatNew;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvOkay;

  @NonNull
  public final TextView tvUpgradeLater;

  private UpgradeAppAlertBinding(@NonNull CardView rootView, @NonNull ImageView dismiss,
      @NonNull LinearLayout llHeading, @NonNull LinearLayout llHeading2,
      @NonNull LinearLayout llUpdate, @NonNull LinearLayout llWhatsNew,
      @NonNull ImageView magicvandIcon, @NonNull TextView messageTextView,
      @NonNull RecyclerView recyclerviewWhatNew, @NonNull TextView textViewTitle,
      @NonNull TextView tvOkay, @NonNull TextView tvUpgradeLater) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.llHeading = llHeading;
    this.llHeading2 = llHeading2;
    this.llUpdate = llUpdate;
    this.llWhatsNew = llWhatsNew;
    this.magicvandIcon = magicvandIcon;
    this.messageTextView = messageTextView;
    this.recyclerviewWhatNew = recyclerviewWhatNew;
    this.textViewTitle = textViewTitle;
    this.tvOkay = tvOkay;
    this.tvUpgradeLater = tvUpgradeLater;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeAppAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the card with no parent, so the XML root's layout_ attributes are not turned into
    // layout params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeAppAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so the returned root stays the card; parent,
    // when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.upgrade_app_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeAppAlertBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      // Each miss breaks out with id holding that lookup's id. For example, if dismiss is found
      // but ll_heading is absent, id is left as R.id.ll_heading and the message carries its
      // resource name.
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.ll_heading;
      LinearLayout llHeading = ViewBindings.findChildViewById(rootView, id);
      if (llHeading == null) {
        break missingId;
      }

      id = R.id.ll_heading2;
      LinearLayout llHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (llHeading2 == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.ll_whats_new;
      LinearLayout llWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsNew == null) {
        break missingId;
      }

      id = R.id.magicvand_icon;
      ImageView magicvandIcon = ViewBindings.findChildViewById(rootView, id);
      if (magicvandIcon == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.recyclerview_what_new;
      RecyclerView recyclerviewWhatNew = ViewBindings.findChildViewById(rootView, id);
      // Children are matched by id only. A view with a matching id but a different class fails
      // with ClassCastException when assigned to the typed local, not with the missing-view
      // message.
      if (recyclerviewWhatNew == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tv_okay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_later;
      TextView tvUpgradeLater = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeLater == null) {
        break missingId;
      }

      // The cast to CardView happens only after all eleven lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view message.
      return new UpgradeAppAlertBinding((CardView) rootView, dismiss, llHeading, llHeading2,
          llUpdate, llWhatsNew, magicvandIcon, messageTextView, recyclerviewWhatNew, textViewTitle,
          tvOkay, tvUpgradeLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
