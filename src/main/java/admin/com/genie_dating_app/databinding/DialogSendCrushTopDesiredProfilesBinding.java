/*
 * Binds the views of the dialog_send_crush_top_desired_profiles layout to typed fields, so callers
 * can reach each widget without their own findViewById calls. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or passes an already inflated
 * root straight to bind. bind looks up every required child by ID in a fixed order and wraps the
 * included alert view in its own binding. Only then does it call the private constructor, so any
 * instance it returns has every field filled. If a lookup fails, no instance is made and a
 * NullPointerException naming the missing ID is thrown instead.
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

/**
 * Holds one final reference per widget, set once in the constructor and never reassigned. Reading
 * a field therefore costs no lookup, and the references stay tied to the one view tree passed to
 * bind.
 */
public final class DialogSendCrushTopDesiredProfilesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires. Its type
   * is ScrollView because bind casts the root it receives to that class.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Not a view but a nested binding object for the included alert layout, built by bind from the
   * view with ID alert_crush_request. The included root itself is reached through this object's
   * getRoot.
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
   * Typed as LinearLayout, not ImageView, because that is the type bind assigns the found view to,
   * so only LinearLayout and View methods are available on it.
   */
  @NonNull
  public final LinearLayout imgPlayVideo;

  @NonNull
  public final ImageView imgQuestionMark;

  /**
   * A CircleImageView from the hdodenhof library. bind assigns the found view to this type, so the
   * layout must declare that class under img_showcase.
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

  /**
   * The only editable field in this binding; every other text widget here is a plain TextView or
   * the CheckBox above.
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
   * Private, so bind is the only way to create an instance. It only copies its arguments without
   * checking them, and relies on bind having already found every one of them non-null.
   */
  private DialogSendCrushTopDesiredProfilesBinding(@NonNull ScrollView rootView,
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
      @NonNull EditText messageForSendCrush, @NonNull TextView messageTextView,
      @NonNull RelativeLayout msgLayout, @NonNull ProgressBar progressBarCircular,
      @NonNull TextView rbTypeMessage, @NonNull TextView remainingChars,
      @NonNull RelativeLayout rlNewUser, @NonNull RelativeLayout rlProgress, @NonNull TextView title,
      @NonNull TextView tvCheckbox, @NonNull TextView tvMessageTips, @NonNull TextView tvOkay,
      @NonNull TextView tvOr, @NonNull CardView videCard) {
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

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendCrushTopDesiredProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendCrushTopDesiredProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent. The root is then added by hand below when attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_send_crush_top_desired_profiles, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, otherwise the addView
    // call below throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogSendCrushTopDesiredProfilesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Labeled block used as a jump target. Each failed lookup breaks out of it, skipping the
    // return and falling through to the exception below, which names whatever ID was stored last.
    missingId: {
      id = R.id.alert_crush_request;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when no descendant has the ID.
      View alertCrushRequest = ViewBindings.findChildViewById(rootView, id);
      if (alertCrushRequest == null) {
        break missingId;
      }
      // The included view is wrapped at once in its own binding class. The constructor receives
      // that object rather than the raw view.
      LayoutCrushRequestAlertBinding binding_alertCrushRequest = LayoutCrushRequestAlertBinding.bind(alertCrushRequest);

      id = R.id.checkbox_default_msg;
      CheckBox checkboxDefaultMsg = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDefaultMsg == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss. For example, if both heading2
      // and tv_or are absent, only heading2 is reported, because its check comes first.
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

      id = R.id.imgPlayVideo;
      // The result is assigned to LinearLayout, so a view of another class under this ID fails
      // here with a ClassCastException instead of taking the missing-view path.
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
      // Same typed assignment as above, here to CircleImageView; a plain ImageView under
      // img_showcase would be rejected at this line.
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

      id = R.id.message_for_send_crush;
      // Assigned as EditText; a TextView under this ID would fail with ClassCastException, because
      // EditText is the subclass.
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

      id = R.id.vide_card;
      // Last lookup. Getting past it means every required view exists and has the expected type.
      CardView videCard = ViewBindings.findChildViewById(rootView, id);
      if (videCard == null) {
        break missingId;
      }

      // The cast to ScrollView happens only here, after every lookup has succeeded. A root of
      // another class therefore fails with a ClassCastException rather than the missing-view
      // exception.
      return new DialogSendCrushTopDesiredProfilesBinding((ScrollView) rootView,
          binding_alertCrushRequest, checkboxDefaultMsg, compatibilityScore, compatibilityScoreValue,
          dismiss, duration, heading0, heading1, heading2, heading3, headingBody, imgAccurateOne,
          imgAccurateThree, imgAccurateTwo, imgFingers, imgForGif, imgPlayVideo, imgQuestionMark,
          imgShowcase, imgThumbnail, ll0, llAccuracy, llCheckbox, llGuidelines,
          messageForSendCrush, messageTextView, msgLayout, progressBarCircular, rbTypeMessage,
          remainingChars, rlNewUser, rlProgress, title, tvCheckbox, tvMessageTips, tvOkay, tvOr,
          videCard);
    }
    // Reached only through a break, with id still holding the ID that failed. getResourceName
    // returns the full resource name, so a missing tv_or is reported in the form package:id/tv_or.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that catches that type will also
    // catch a layout missing a view. The message is the fixed prefix joined with the resource name
    // from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
