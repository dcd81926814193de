/*
 * Binds the bottom_sheet_for_send_crush layout: a LinearLayout root, also exposed as bottomSheet,
 * plus one nested layout found under the sendMessage id. bind casts the root, finds the nested
 * view, and delegates its inner lookups to LayoutKismetSendMsgBinding.bind. The result holds that
 * nested binding as a field.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetForSendCrushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * A binding for the nested layout, not a plain View, so its inner views are reached as
   * sendMessage's own fields.
   */
  @NonNull
  public final LayoutKismetSendMsgBinding sendMessage;

  private BottomSheetForSendCrushBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull LayoutKismetSendMsgBinding sendMessage) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.sendMessage = sendMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetForSendCrushBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetForSendCrushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params during inflation. Attachment
    // follows separately.
    View root = inflater.inflate(R.layout.bottom_sheet_for_send_crush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetForSendCrushBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before id is ever set. bottomSheet and the root are the same object.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.sendMessage;
      // Fetched as a plain View because it is handed whole to the nested binding rather than used
      // directly.
      View sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks. A view missing inside the nested layout
      // throws from there, under that binding's id, not from this block.
      LayoutKismetSendMsgBinding binding_sendMessage = LayoutKismetSendMsgBinding.bind(sendMessage);

      return new BottomSheetForSendCrushBinding((LinearLayout) rootView, bottomSheet,
          binding_sendMessage);
    }
    // Only the sendMessage lookup can break to here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
