/*
 * Wraps the send-message layout so that its five child views (two TextViews, a nested
 * LinearLayout, an EditText and a CheckBox) can be used as typed fields. Both inflate overloads
 * end in bind, and bind can also be called on a view that already exists. bind looks up each child
 * by ID and builds the object only when all of them are present. The fields are final and set
 * once, so an instance always refers to one view tree.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutKismetSendMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView anonPrice;

  @NonNull
  public final LinearLayout llSendCrushAnon;

  @NonNull
  public final EditText messageForSendCrush;

  @NonNull
  public final TextView remainingChars;

  @NonNull
  public final CheckBox sendCrushAnon;

  private LayoutKismetSendMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView anonPrice,
      @NonNull LinearLayout llSendCrushAnon, @NonNull EditText messageForSendCrush,
      @NonNull TextView remainingChars, @NonNull CheckBox sendCrushAnon) {
    this.rootView = rootView;
    this.anonPrice = anonPrice;
    this.llSendCrushAnon = llSendCrushAnon;
    this.messageForSendCrush = messageForSendCrush;
    this.remainingChars = remainingChars;
    this.sendCrushAnon = sendCrushAnon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKismetSendMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKismetSendMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false, so parent only supplies layout params. Attaching
    // happens below, and passing true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.layout_kismet_send_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKismetSendMsgBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so a break leaves id holding the first missing view.
    // For example, if anon_price and ll_send_crush_anon are found but message_for_send_crush is
    // not, the exception names message_for_send_crush and the last two are never searched.
    missingId: {
      id = R.id.anon_price;
      TextView anonPrice = ViewBindings.findChildViewById(rootView, id);
      if (anonPrice == null) {
        break missingId;
      }

      id = R.id.ll_send_crush_anon;
      LinearLayout llSendCrushAnon = ViewBindings.findChildViewById(rootView, id);
      if (llSendCrushAnon == null) {
        break missingId;
      }

      id = R.id.message_for_send_crush;
      EditText messageForSendCrush = ViewBindings.findChildViewById(rootView, id);
      if (messageForSendCrush == null) {
        break missingId;
      }

      id = R.id.remaining_chars;
      TextView remainingChars = ViewBindings.findChildViewById(rootView, id);
      if (remainingChars == null) {
        break missingId;
      }

      id = R.id.send_crush_anon;
      CheckBox sendCrushAnon = ViewBindings.findChildViewById(rootView, id);
      if (sendCrushAnon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutKismetSendMsgBinding((LinearLayout) rootView, anonPrice, llSendCrushAnon,
          messageForSendCrush, remainingChars, sendCrushAnon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
