/*
 * Binds the dialog_wish_compatibility_top_ten layout to typed references. Callers get an instance
 * through inflate or bind, then reach the views through the public final fields and getRoot. bind
 * looks up each required child by id, in field order, and the private constructor stores what it
 * found. Lookup stops at the first absent child, and the id left in the shared local id becomes a
 * resource name in the exception message. The included crush request alert is exposed as its own
 * binding rather than as a raw view, and the layout root must be a ScrollView.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogWishCompatibilityTopTenBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and reached only through getRoot, which
   * narrows the return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Not a view but the binding built from the child found under alert_crush_request, so its inner
   * views are reached through this object rather than through separate fields here.
   */
  @NonNull
  public final LayoutCrushRequestAlertBinding alertCrushRequest;

  @NonNull
  public final CheckBox checkboxDefaultMsg;

  @NonNull
  public final TextView compatibilityScore;

  @NonNull
  public final TextView compatibilityScoreValue;

  @NonNull
  public final TextView dismiss;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView heading0;

  @NonNull
  public final TextView heading1;

  @NonNull
  public final TextView heading2;

  @NonNull
  public final TextView heading3;

  @NonNull
  public final TextView headingBody;

  @NonNull
  public final ImageView imgAccurateOne;

  @NonNull
  public final ImageView imgAccurateThree;

  @NonNull
  public final ImageView imgAccurateTwo;

  @NonNull
  public final ImageView imgFingers;

  @NonNull
  public final ImageView imgForGif;

  /**
   * Declared as a LinearLayout, not an ImageView, so the element with id imgPlayVideo must be a
   * LinearLayout or a subclass of it. Otherwise the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout imgPlayVideo;

  @NonNull
  public final ImageView imgQuestionMark;

  /**
   * CircleImageView from the de.hdodenhof library. The layout element under img_showcase must be
   * of that type for the lookup in bind to succeed.
   */
  @NonNull
  public final CircleImageView imgShowcase;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final LinearLayout ll0;

  @NonNull
  public final LinearLayout llAccuracy;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final LinearLayout llGuidelines;

  @NonNull
  public final LinearLayout llImage;

  /**
   * The only EditText among the bound views. Every other text element is bound as a TextView,
   * except checkboxDefaultMsg, which is a CheckBox.
   */
  @NonNull
  public final EditText messageForSendCrush;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final RelativeLayout msgLayout;

  @NonNull
  public final ProgressBar progressBarCircular;

  @NonNull
  public final TextView rbTypeMessage;

  @NonNull
  public final TextView remainingChars;

  @NonNull
  public final RelativeLayout rlNewUser;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCheckbox;

  @NonNull
  public final TextView tvMessageTips;

  @NonNull
  public final TextView tvOkay;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final CardView videCard;

  /**
   * Private, so instances come only from bind, either directly or through inflate, which
   * guarantees that every argument was found and is non-null.
   */
  private DialogWishCompatibilityTopTenBinding(@NonNull ScrollView rootView,
      @NonNull LayoutCrushRequestAlertBinding alertCrushRequest,
      @NonNull CheckBox checkboxDefaultMsg, @NonNull TextView compatibilityScore,
      @NonNull TextView compatibilityScoreValue, @NonNull TextView dismiss,
      @NonNull TextView duration, @NonNull TextView heading0, @NonNull TextView heading1,
      @NonNull TextView heading2, @NonNull TextView heading3, @NonNull TextView headingBody,
      @NonNull ImageView imgAccurateOne, @NonNull ImageView imgAccurateThree,
      @NonNull ImageView imgAccurateTwo, @NonNull ImageView imgFingers,
      @NonNull ImageView imgForGif, @NonNull LinearLayout imgPlayVideo,
      @NonNull ImageView imgQuestionMark, @NonNull CircleImageView imgShowcase,
      @NonNull ImageView imgThumbnail, @NonNull LinearLayout ll0, @NonNull LinearLayout llAccuracy,
      @NonNull LinearLayout llCheckbox, @NonNull LinearLayout llGuidelines,
      @NonNull LinearLayout llImage, @NonNull EditText messageForSendCrush,
      @NonNull TextView messageTextView, @NonNull RelativeLayout msgLayout,
      @NonNull ProgressBar progressBarCircular, @NonNull TextView rbTypeMessage,
      @NonNull TextView remainingChars, @NonNull RelativeLayout rlNewUser,
      @NonNull RelativeLayout rlProgress, @NonNull TextView title, @NonNull TextView tvCheckbox,
      @NonNull TextView tvMessageTips, @NonNull TextView tvOkay, @NonNull TextView tvOr,
      @NonNull CardView videCard) {
    // Stores references only and changes no view state, so text and visibility stay as the layout
    // set them until callers change them.
    this.rootView = rootView;
    this.alertCrushRequest = alertCrushRequest;
    this.checkboxDefaultMsg = checkboxDefaultMsg;
    this.compatibilityScore = compatibilityScore;
    this.compatibilityScoreValue = compatibilityScoreValue;
    this.dismiss = dismiss;
    this.duration = duration;
    this.heading0 = heading0;
    this.heading1 = heading1;
    this.heading2 = heading2;
    this.heading3 = heading3;
    this.headingBody = headingBody;
    this.imgAccurateOne = imgAccurateOne;
    this.imgAccurateThree = imgAccurateThree;
    this.imgAccurateTwo = imgAccurateTwo;
    this.imgFingers = imgFingers;
    this.imgForGif = imgForGif;
    this.imgPlayVideo = imgPlayVideo;
    this.imgQuestionMark = imgQuestionMark;
    this.imgShowcase = imgShowcase;
    this.imgThumbnail = imgThumbnail;
    this.ll0 = ll0;
    this.llAccuracy = llAccuracy;
    this.llCheckbox = llCheckbox;
    this.llGuidelines = llGuidelines;
    this.llImage = llImage;
    this.messageForSendCrush = messageForSendCrush;
    this.messageTextView = messageTextView;
    this.msgLayout = msgLayout;
    this.progressBarCircular = progressBarCircular;
    this.rbTypeMessage = rbTypeMessage;
    this.remainingChars = remainingChars;
    this.rlNewUser = rlNewUser;
    this.rlProgress = rlProgress;
    this.title = title;
    this.tvCheckbox = tvCheckbox;
    this.tvMessageTips = tvMessageTips;
    this.tvOkay = tvOkay;
    this.tvOr = tvOr;
    this.videCard = videCard;
  }

  /**
   * Returns the ScrollView that bind received, the top of the tree that every other bound view
   * sits beneath.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the root element get no container to
   * apply to. Use the three-argument form when the parent's params matter.
   */
  @NonNull
  public static DialogWishCompatibilityTopTenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view. When attachToParent is false, parent only supplies layout params to the inflated root.
   */
  @NonNull
  public static DialogWishCompatibilityTopTenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent. Any attach is done by hand afterwards, so bind gets the same view in both cases.
    View root = inflater.inflate(R.layout.dialog_wish_compatibility_top_ten, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds this layout's ids. It returns only when all 39 child lookups
   * succeed and the root casts to ScrollView.
   */
  @NonNull
  public static DialogWishCompatibilityTopTenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Labeled block. Each failed lookup breaks out to the code after the block, while a full pass
    // returns from inside it, so the code past the block runs only on failure.
    missingId: {
      id = R.id.alert_crush_request;
      // findChildViewById searches beneath rootView and yields null when no view has this id. The
      // null check turns that into a break.
      View alertCrushRequest = ViewBindings.findChildViewById(rootView, id);
      if (alertCrushRequest == null) {
        break missingId;
      }
      // The found view is wrapped by LayoutCrushRequestAlertBinding.bind, and that binding, not
      // the raw view, is what the field stores.
      LayoutCrushRequestAlertBinding binding_alertCrushRequest = LayoutCrushRequestAlertBinding.bind(alertCrushRequest);

      id = R.id.checkbox_default_msg;
      CheckBox checkboxDefaultMsg = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDefaultMsg == null) {
        break missingId;
      }

      id = R.id.compatibility_score;
      TextView compatibilityScore = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityScore == null) {
        break missingId;
      }

      id = R.id.compatibility_score_value;
      TextView compatibilityScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityScoreValue == null) {
        break missingId;
      }

      id = R.id.dismiss;
      TextView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.heading0;
      TextView heading0 = ViewBindings.findChildViewById(rootView, id);
      if (heading0 == null) {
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

      id = R.id.heading3;
      TextView heading3 = ViewBindings.findChildViewById(rootView, id);
      if (heading3 == null) {
        break missingId;
      }

      id = R.id.heading_body;
      TextView headingBody = ViewBindings.findChildViewById(rootView, id);
      if (headingBody == null) {
        break missingId;
      }

      // Worked case: if the layout lacked img_accurate_one, the eleven lookups before it pass and
      // id holds R.id.img_accurate_one when the break fires. The message then names that id, even
      // if later views are missing too.
      id = R.id.img_accurate_one;
      ImageView imgAccurateOne = ViewBindings.findChildViewById(rootView, id);
      if (imgAccurateOne == null) {
        break missingId;
      }

      id = R.id.img_accurate_three;
      ImageView imgAccurateThree = ViewBindings.findChildViewById(rootView, id);
      if (imgAccurateThree == null) {
        break missingId;
      }

      id = R.id.img_accurate_two;
      ImageView imgAccurateTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgAccurateTwo == null) {
        break missingId;
      }

      id = R.id.img_fingers;
      ImageView imgFingers = ViewBindings.findChildViewById(rootView, id);
      if (imgFingers == null) {
        break missingId;
      }

      id = R.id.img_for_gif;
      ImageView imgForGif = ViewBindings.findChildViewById(rootView, id);
      if (imgForGif == null) {
        break missingId;
      }

      // This id is camelCase, unlike most ids here, so the layout must use exactly imgPlayVideo; a
      // snake_case id would be a different resource and the lookup would return null.
      id = R.id.imgPlayVideo;
      LinearLayout imgPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayVideo == null) {
        break missingId;
      }

      id = R.id.img_question_mark;
      ImageView imgQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestionMark == null) {
        break missingId;
      }

      id = R.id.img_showcase;
      CircleImageView imgShowcase = ViewBindings.findChildViewById(rootView, id);
      if (imgShowcase == null) {
        break missingId;
      }

      id = R.id.imgThumbnail;
      ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.ll_0;
      LinearLayout ll0 = ViewBindings.findChildViewById(rootView, id);
      if (ll0 == null) {
        break missingId;
      }

      id = R.id.ll_accuracy;
      LinearLayout llAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (llAccuracy == null) {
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

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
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

      id = R.id.progress_bar_circular;
      ProgressBar progressBarCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCircular == null) {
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

      id = R.id.rl_new_user;
      RelativeLayout rlNewUser = ViewBindings.findChildViewById(rootView, id);
      if (rlNewUser == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_checkbox;
      TextView tvCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_message_tips;
      TextView tvMessageTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTips == null) {
        break missingId;
      }

      id = R.id.tv_okay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 39 ids resolved.
      id = R.id.vide_card;
      CardView videCard = ViewBindings.findChildViewById(rootView, id);
      if (videCard == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ScrollView. Any other root fails here with
      // a ClassCastException, after every child was already found.
      return new DialogWishCompatibilityTopTenBinding((ScrollView) rootView,
          binding_alertCrushRequest, checkboxDefaultMsg, compatibilityScore, compatibilityScoreValue,
          dismiss, duration, heading0, heading1, heading2, heading3, headingBody, imgAccurateOne,
          imgAccurateThree, imgAccurateTwo, imgFingers, imgForGif, imgPlayVideo, imgQuestionMark,
          imgShowcase, imgThumbnail, ll0, llAccuracy, llCheckbox, llGuidelines, llImage,
          messageForSendCrush, messageTextView, msgLayout, progressBarCircular, rbTypeMessage,
          remainingChars, rlNewUser, rlProgress, title, tvCheckbox, tvMessageTips, tvOkay, tvOr,
          videCard);
    }
    // id still holds the id of the failed lookup. getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown on the first missing view only, so the message never names more than one id, even
    // when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
