/*
 * Wraps the donot_show_popup_again layout, whose root is a ScrollView with fourteen widgets below
 * it, and exposes each widget as a public final field so callers reach them without repeated
 * lookups. Both inflate overloads end in bind, which finds every required child by id and then
 * calls the private constructor. If any child is absent, bind throws a NullPointerException naming
 * the first missing id. Because an instance is built only after every lookup succeeds, every field
 * of a returned binding is non-null.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DonotShowPopupAgainBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; bind casts the given root to ScrollView, so
   * the layout's top element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox checkboxDefaultMsg;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView heading1;

  @NonNull
  public final TextView heading2;

  @NonNull
  public final ImageView imgForGif;

  @NonNull
  public final ImageView imgShowcase;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final LinearLayout llGuidelines;

  @NonNull
  public final EditText messageForSendCrush;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final RelativeLayout msgLayout;

  @NonNull
  public final TextView remainingChars;

  @NonNull
  public final TextView tvCheckbox;

  @NonNull
  public final TextView tvOkay;

  /**
   * Private, so instances come only from bind after all fourteen lookups have succeeded; the
   * constructor itself stores the references with no further checks.
   */
  private DonotShowPopupAgainBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox checkboxDefaultMsg, @NonNull ImageView dismiss,
      @NonNull TextView heading1, @NonNull TextView heading2, @NonNull ImageView imgForGif,
      @NonNull ImageView imgShowcase, @NonNull LinearLayout llCheckbox,
      @NonNull LinearLayout llGuidelines, @NonNull EditText messageForSendCrush,
      @NonNull TextView messageTextView, @NonNull RelativeLayout msgLayout,
      @NonNull TextView remainingChars, @NonNull TextView tvCheckbox, @NonNull TextView tvOkay) {
    this.rootView = rootView;
    this.checkboxDefaultMsg = checkboxDefaultMsg;
    this.dismiss = dismiss;
    this.heading1 = heading1;
    this.heading2 = heading2;
    this.imgForGif = imgForGif;
    this.imgShowcase = imgShowcase;
    this.llCheckbox = llCheckbox;
    this.llGuidelines = llGuidelines;
    this.messageForSendCrush = messageForSendCrush;
    this.messageTextView = messageTextView;
    this.msgLayout = msgLayout;
    this.remainingChars = remainingChars;
    this.tvCheckbox = tvCheckbox;
    this.tvOkay = tvOkay;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers can use scrolling methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's top element gets no LayoutParams from a container and stays
   * detached; the caller must attach the root itself.
   */
  @NonNull
  public static DonotShowPopupAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonotShowPopupAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is wanted, because
    // LayoutInflater returns the parent when it attaches; this way bind receives the ScrollView
    // itself, while a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.donot_show_popup_again, parent, false);
    // Attaching is done here instead, so parent must be non-null when attachToParent is true, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonotShowPopupAgainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order and id always holds the id being tried, so a break leaves the
    // failing id behind. For example, if both dismiss and tv_okay were absent, the exception would
    // name dismiss, since it is checked earlier.
    missingId: {
      id = R.id.checkbox_default_msg;
      // findChildViewById searches the children of rootView and their subtrees but never matches
      // rootView itself, and returns null when nothing matches; a view of the wrong widget type
      // fails the cast at this assignment.
      CheckBox checkboxDefaultMsg = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDefaultMsg == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.heading1;
      TextView heading1 = ViewBindings.findChildViewById(rootView, id);
      if (heading1 == null) {
        break missingId;
      }

      id = R.id.heading2;
      TextView heading2 = ViewBindings.findChildViewById(rootView, id);
      if (heading2 == null) {
        break missingId;
      }

      id = R.id.img_for_gif;
      ImageView imgForGif = ViewBindings.findChildViewById(rootView, id);
      if (imgForGif == null) {
        break missingId;
      }

      id = R.id.img_showcase;
      ImageView imgShowcase = ViewBindings.findChildViewById(rootView, id);
      if (imgShowcase == null) {
        break missingId;
      }

      id = R.id.ll_checkbox;
      LinearLayout llCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (llCheckbox == null) {
        break missingId;
      }

      id = R.id.ll_guidelines;
      LinearLayout llGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (llGuidelines == null) {
        break missingId;
      }

      id = R.id.message_for_send_crush;
      EditText messageForSendCrush = ViewBindings.findChildViewById(rootView, id);
      if (messageForSendCrush == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.msg_layout;
      RelativeLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.remaining_chars;
      TextView remainingChars = ViewBindings.findChildViewById(rootView, id);
      if (remainingChars == null) {
        break missingId;
      }

      id = R.id.tv_checkbox;
      TextView tvCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_okay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is handed a root that is not a ScrollView, even when
      // every child id was found.
      return new DonotShowPopupAgainBinding((ScrollView) rootView, checkboxDefaultMsg, dismiss,
          heading1, heading2, imgForGif, imgShowcase, llCheckbox, llGuidelines,
          messageForSendCrush, messageTextView, msgLayout, remainingChars, tvCheckbox, tvOkay);
    }
    // getResourceName gives the full package:type/entry name, so the message states which id is
    // missing instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
