/*
 * Binds the fragment_matched_dialog layout, whose ScrollView root contains two CircleImageView
 * pictures, an EditText, a checkbox row and several text and close controls. inflate produces the
 * tree, and bind resolves eighteen child views by ID in a fixed order, storing them with the root
 * in final fields. The first lookup that fails stops binding and raises a NullPointerException
 * naming that ID. One exposed field, matchedDialogParentView, is the root itself rather than a
 * searched child.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMatchedDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox checkboxDefaultMsg;

  @NonNull
  public final ImageView closeImg;

  /**
   * From the de.hdodenhof circleimageview library; if the view under img_1 is of another type, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView img1;

  @NonNull
  public final CircleImageView img2;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final LinearLayout llImages;

  /**
   * Refers to the root ScrollView itself, not to a child found by ID.
   */
  @NonNull
  public final ScrollView matchedDialogParentView;

  @NonNull
  public final RelativeLayout msgLayout;

  @NonNull
  public final TextView rbTypeMessage;

  @NonNull
  public final TextView remainingChars;

  @NonNull
  public final LinearLayout textHeading;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCheckbox;

  @NonNull
  public final TextView tvClose;

  /**
   * Declared as EditText, so callers can read and edit its text; the layout must hold an EditText
   * or subclass under tv_message.
   */
  @NonNull
  public final EditText tvMessage;

  @NonNull
  public final TextView tvMessageTips;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvSend;

  /**
   * Parameters follow the field order and bind passes them by position, so reordering either side
   * would silently swap views of the same type.
   */
  private FragmentMatchedDialogBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox checkboxDefaultMsg, @NonNull ImageView closeImg,
      @NonNull CircleImageView img1, @NonNull CircleImageView img2, @NonNull LinearLayout llCheckbox,
      @NonNull LinearLayout llImages, @NonNull ScrollView matchedDialogParentView,
      @NonNull RelativeLayout msgLayout, @NonNull TextView rbTypeMessage,
      @NonNull TextView remainingChars, @NonNull LinearLayout textHeading, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvCheckbox, @NonNull TextView tvClose,
      @NonNull EditText tvMessage, @NonNull TextView tvMessageTips, @NonNull TextView tvOr,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.checkboxDefaultMsg = checkboxDefaultMsg;
    this.closeImg = closeImg;
    this.img1 = img1;
    this.img2 = img2;
    this.llCheckbox = llCheckbox;
    this.llImages = llImages;
    this.matchedDialogParentView = matchedDialogParentView;
    this.msgLayout = msgLayout;
    this.rbTypeMessage = rbTypeMessage;
    this.remainingChars = remainingChars;
    this.textHeading = textHeading;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCheckbox = tvCheckbox;
    this.tvClose = tvClose;
    this.tvMessage = tvMessage;
    this.tvMessageTips = tvMessageTips;
    this.tvOr = tvOr;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ScrollView root; a true attachToParent
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_matched_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchedDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each step sets id before searching, so a break leaves the failing ID in it; e.g. a layout
    // lacking tv_or gets through sixteen lookups, then breaks, and the message names tv_or while
    // tv_send is never checked.
    missingId: {
      id = R.id.checkbox_default_msg;
      CheckBox checkboxDefaultMsg = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDefaultMsg == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.img_1;
      CircleImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      CircleImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.ll_checkbox;
      LinearLayout llCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (llCheckbox == null) {
        break missingId;
      }

      id = R.id.ll_images;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so it cannot trigger the missing-view
      // path; the cast throws ClassCastException if the root is not a ScrollView, before the
      // remaining lookups run.
      ScrollView matchedDialogParentView = (ScrollView) rootView;

      id = R.id.msg_layout;
      RelativeLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.rb_type_message;
      TextView rbTypeMessage = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeMessage == null) {
        break missingId;
      }

      id = R.id.remaining_chars;
      TextView remainingChars = ViewBindings.findChildViewById(rootView, id);
      if (remainingChars == null) {
        break missingId;
      }

      id = R.id.text_heading;
      LinearLayout textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_checkbox;
      TextView tvCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_message;
      EditText tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_tips;
      TextView tvMessageTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTips == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // rootView is cast again here, so it and matchedDialogParentView are the same reference.
      return new FragmentMatchedDialogBinding((ScrollView) rootView, checkboxDefaultMsg, closeImg,
          img1, img2, llCheckbox, llImages, matchedDialogParentView, msgLayout, rbTypeMessage,
          remainingChars, textHeading, tv1, tv2, tvCheckbox, tvClose, tvMessage, tvMessageTips,
          tvOr, tvSend);
    }
    // Reached only through a break; id is the ID of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
