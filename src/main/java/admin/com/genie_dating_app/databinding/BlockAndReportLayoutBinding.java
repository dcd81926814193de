/*
 * Binds the views of the block_and_report_layout layout to final fields: a CardView root with an
 * EditText, a RecyclerView, an ImageView, a FrameLayout and four TextViews. inflate builds the
 * tree and hands its root to bind. bind checks eight ids in order and throws a
 * NullPointerException naming the first absent one, so every field of a returned binding is set.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BlockAndReportLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnContinue;

  /**
   * Typed FrameLayout; the CardView is the root, not this field.
   */
  @NonNull
  public final FrameLayout card;

  @NonNull
  public final EditText comment;

  @NonNull
  public final ImageView cross;

  /**
   * bind attaches no adapter or layout manager, so the caller must set both before any items show.
   */
  @NonNull
  public final RecyclerView recyclerviewBlockReasons;

  @NonNull
  public final TextView remainingChars;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  /**
   * Called only from bind. Several parameters share the TextView type, so the arguments must
   * follow this exact order.
   */
  private BlockAndReportLayoutBinding(@NonNull CardView rootView, @NonNull TextView btnContinue,
      @NonNull FrameLayout card, @NonNull EditText comment, @NonNull ImageView cross,
      @NonNull RecyclerView recyclerviewBlockReasons, @NonNull TextView remainingChars,
      @NonNull TextView title, @NonNull TextView title2) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.card = card;
    this.comment = comment;
    this.cross = cross;
    this.recyclerviewBlockReasons = recyclerviewBlockReasons;
    this.remainingChars = remainingChars;
    this.title = title;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockAndReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockAndReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, so bind receives the
    // inflated root; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.block_and_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockAndReportLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.card;
      FrameLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // id is overwritten just before each lookup. So once btn_continue and card are found, a
      // missing comment view makes the error name R.id.comment.
      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.recyclerview_block_reasons;
      RecyclerView recyclerviewBlockReasons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBlockReasons == null) {
        break missingId;
      }

      id = R.id.remaining_chars;
      TextView remainingChars = ViewBindings.findChildViewById(rootView, id);
      if (remainingChars == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a CardView or this cast
      // throws ClassCastException.
      return new BlockAndReportLayoutBinding((CardView) rootView, btnContinue, card, comment, cross,
          recyclerviewBlockReasons, remainingChars, title, title2);
    }
    // Reached only by a break. The resource name makes the message readable where the raw integer
    // id would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
