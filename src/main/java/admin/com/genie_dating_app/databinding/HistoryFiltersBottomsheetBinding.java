/*
 * Gives typed access to the views of the history_filters_bottomsheet layout: a LinearLayout root
 * with eight CheckBoxes, an ImageView named cancel and a TextView named done. inflate creates the
 * layout and hands its root to bind, which can also wrap a tree inflated elsewhere. bind looks up
 * all ten child ids in a fixed order and builds the object only when none is missing, so every
 * public field is non-null and stays fixed for the instance's life.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryFiltersBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox anonRec;

  @NonNull
  public final CheckBox anonyTo;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final CheckBox conSent;

  @NonNull
  public final TextView done;

  @NonNull
  public final CheckBox kismetConReceived;

  @NonNull
  public final CheckBox matched;

  @NonNull
  public final CheckBox rejected;

  @NonNull
  public final CheckBox revealed;

  @NonNull
  public final CheckBox rightSwipe;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private HistoryFiltersBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox anonRec, @NonNull CheckBox anonyTo, @NonNull ImageView cancel,
      @NonNull CheckBox conSent, @NonNull TextView done, @NonNull CheckBox kismetConReceived,
      @NonNull CheckBox matched, @NonNull CheckBox rejected, @NonNull CheckBox revealed,
      @NonNull CheckBox rightSwipe) {
    this.rootView = rootView;
    this.anonRec = anonRec;
    this.anonyTo = anonyTo;
    this.cancel = cancel;
    this.conSent = conSent;
    this.done = done;
    this.kismetConReceived = kismetConReceived;
    this.matched = matched;
    this.rejected = rejected;
    this.revealed = revealed;
    this.rightSwipe = rightSwipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryFiltersBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryFiltersBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root even when a parent is
    // given; the parent then only supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.history_filters_bottomsheet, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFiltersBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the id before calling findChildViewById; a null result breaks out with id
      // still set, which is how the code after the block knows which view was absent. If, say,
      // matched and rejected were both missing, only matched would be named, since it is checked
      // first.
      id = R.id.anon_rec;
      CheckBox anonRec = ViewBindings.findChildViewById(rootView, id);
      if (anonRec == null) {
        break missingId;
      }

      id = R.id.anony_to;
      CheckBox anonyTo = ViewBindings.findChildViewById(rootView, id);
      if (anonyTo == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.con_sent;
      CheckBox conSent = ViewBindings.findChildViewById(rootView, id);
      if (conSent == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.kismet_con_received;
      CheckBox kismetConReceived = ViewBindings.findChildViewById(rootView, id);
      if (kismetConReceived == null) {
        break missingId;
      }

      id = R.id.matched;
      CheckBox matched = ViewBindings.findChildViewById(rootView, id);
      if (matched == null) {
        break missingId;
      }

      id = R.id.rejected;
      CheckBox rejected = ViewBindings.findChildViewById(rootView, id);
      if (rejected == null) {
        break missingId;
      }

      id = R.id.revealed;
      CheckBox revealed = ViewBindings.findChildViewById(rootView, id);
      if (revealed == null) {
        break missingId;
      }

      id = R.id.right_swipe;
      CheckBox rightSwipe = ViewBindings.findChildViewById(rootView, id);
      if (rightSwipe == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new HistoryFiltersBottomsheetBinding((LinearLayout) rootView, anonRec, anonyTo,
          cancel, conSent, done, kismetConReceived, matched, rejected, revealed, rightSwipe);
    }
    // Gets the id's resource name, in package:id/name form, so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
