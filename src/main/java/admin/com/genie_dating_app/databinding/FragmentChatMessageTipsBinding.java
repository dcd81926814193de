/*
 * Maps the fragment_chat_message_tips layout, a LinearLayout root, to typed fields for its button,
 * close icon, headings, header and RecyclerView. The inflate methods create the tree and delegate
 * to bind. bind resolves all six required IDs in declaration order and constructs the binding only
 * when every one is present; otherwise it throws with the first missing ID's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChatMessageTipsBinding implements ViewBinding {
  /**
   * No other field refers to the root here, so getRoot is the only way to reach this LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOkay;

  @NonNull
  public final ImageView closeMe;

  @NonNull
  public final TextView dialogHeading;

  @NonNull
  public final TextView dialogHeading1;

  /**
   * Found by ID like the other children, so it is a LinearLayout separate from the root, not an
   * alias for it.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Private: only bind creates instances, after all six lookups have succeeded.
   */
  private FragmentChatMessageTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOkay, @NonNull ImageView closeMe, @NonNull TextView dialogHeading,
      @NonNull TextView dialogHeading1, @NonNull LinearLayout header,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.closeMe = closeMe;
    this.dialogHeading = dialogHeading;
    this.dialogHeading1 = dialogHeading1;
    this.header = header;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatMessageTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatMessageTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout's root for bind rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_chat_message_tips, parent, false);
    // When attachToParent is true the parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatMessageTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // If btn_okay is found but close_me is not, id holds R.id.close_me at the break, the other
    // four lookups are skipped, and the exception names close_me.
    missingId: {
      id = R.id.btn_okay;
      TextView btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.close_me;
      ImageView closeMe = ViewBindings.findChildViewById(rootView, id);
      if (closeMe == null) {
        break missingId;
      }

      id = R.id.dialog_heading;
      TextView dialogHeading = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeading == null) {
        break missingId;
      }

      id = R.id.dialog_heading1;
      TextView dialogHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeading1 == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException rather
      // than the missing-view error.
      return new FragmentChatMessageTipsBinding((LinearLayout) rootView, btnOkay, closeMe,
          dialogHeading, dialogHeading1, header, recyclerview);
    }
    // Reached only through a break, with id holding the failed ID, whose full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
