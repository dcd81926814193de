/*
 * Ties the widgets of the dialog_wish_compatibility layout to typed final fields, so callers reach
 * each widget without their own id lookups. inflate builds the view tree from the layout and hands
 * its root to bind. bind looks up every required child by id in a fixed order and either builds
 * the object with all references or throws, naming the first id it could not find. The nested
 * LayoutCrushRequestAlertBinding is bound during the same pass. All fields are set once in the
 * private constructor, so instances come only from inflate or bind and hold no other state.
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
 * Instances are immutable holders: every reference is final and non-null once construction
 * finishes, because bind calls the constructor only after all 38 lookups have returned a view.
 */
public final class DialogWishCompatibilityBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, and exposed only through getRoot; bind obtains it by casting
   * the view it was given to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding rather than a plain view: bind wraps the view found under alert_crush_request
   * with LayoutCrushRequestAlertBinding.bind, so the widgets of that included layout are reached
   * through this object's own fields.
   */
  @NonNull
  public final LayoutCrushRequestAlertBinding alertCrushRequest;

  /**
   * The only CheckBox in the layout, so its checked state can be read here directly.
   */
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
   * Typed as LinearLayout despite its name, so only LinearLayout and View methods apply to it.
   */
  @NonNull
  public final LinearLayout imgPlayVideo;

  @NonNull
  public final ImageView imgQuestionMark;

  /**
   * A CircleImageView from the hdodenhof library; bind requires the view under img_showcase to be
   * of that class.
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
   * The only EditText in the layout, so it is the one field here whose text the user can change.
   */
  @NonNull
  public final EditText messageForSendCrush;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final RelativeLayout msgLayout;

  @NonNull
  public final ProgressBar progressBarCircular;

  /**
   * Typed as a plain TextView.
   */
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

  /**
   * A CardView from androidx.cardview, referenced under the vide_card id as spelled in the layout.
   */
  @NonNull
  public final CardView videCard;

  /**
   * Performs no null or type checks of its own, because bind supplies every argument only after
   * each lookup has succeeded. The parameter order must match the argument list at the return in
   * bind, since many neighbouring parameters share a type and a swap would still compile.
   */
  private DialogWishCompatibilityBinding(@NonNull ScrollView rootView,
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
      @NonNull RelativeLayout rlNewUser, @NonNull RelativeLayout rlProgress,
      @NonNull TextView title, @NonNull TextView tvCheckbox, @NonNull TextView tvMessageTips,
      @NonNull TextView tvOkay, @NonNull TextView tvOr, @NonNull CardView videCard) {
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

  /**
   * Returns the same ScrollView instance on every call; this is the view to hand to a dialog or
   * container as its content.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false, so the root gets no layout params from a
   * parent, and any layout_ attributes on the layout's root element are not applied.
   */
  @NonNull
  public static DialogWishCompatibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, it is used for the root's layout params even if attachToParent is
   * false.
   */
  @NonNull
  public static DialogWishCompatibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot, because with true LayoutInflater.inflate returns the
    // parent rather than the layout's root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.dialog_wish_compatibility, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call below
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so if a required id is missing the view stays
    // added to parent even though an exception is thrown.
    return bind(root);
  }

  /**
   * Searches beneath rootView for each id; rootView must be a ScrollView, or the cast at the
   * return throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static DialogWishCompatibilityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block is left normally only through the return at its end; every break jumps to
    // the exception code after it, with id still holding the id of the lookup that failed.
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the failing view; for
      // example, if every view up to tv_or exists but tv_okay does not, id equals R.id.tv_okay
      // when control reaches the exception.
      id = R.id.alert_crush_request;
      View alertCrushRequest = ViewBindings.findChildViewById(rootView, id);
      if (alertCrushRequest == null) {
        break missingId;
      }
      // The nested layout is bound at once, before the remaining ids here are checked, so its own
      // lookups run even if a later id in this method turns out to be missing.
      LayoutCrushRequestAlertBinding binding_alertCrushRequest = LayoutCrushRequestAlertBinding.bind(alertCrushRequest);

      id = R.id.checkbox_default_msg;
      // The result type of findChildViewById is inferred from the variable, so a view of another
      // class under this id fails with ClassCastException at the assignment instead of taking the
      // break.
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

      // The view under imgPlayVideo must be a LinearLayout, matching the field's type; an
      // ImageView under this id would fail the cast on assignment.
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
      // Requires a CircleImageView here; a plain ImageView under img_showcase would fail the
      // inferred cast.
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

      // Last of the 38 lookups; reaching the return below means none of them returned null.
      id = R.id.vide_card;
      CardView videCard = ViewBindings.findChildViewById(rootView, id);
      if (videCard == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, and rootView is cast to
      // ScrollView only here, after every child has been found.
      return new DialogWishCompatibilityBinding((ScrollView) rootView, binding_alertCrushRequest,
          checkboxDefaultMsg, compatibilityScore, compatibilityScoreValue, dismiss, duration,
          heading0, heading1, heading2, heading3, headingBody, imgAccurateOne, imgAccurateThree,
          imgAccurateTwo, imgFingers, imgForGif, imgPlayVideo, imgQuestionMark, imgShowcase,
          imgThumbnail, ll0, llAccuracy, llCheckbox, llGuidelines, messageForSendCrush,
          messageTextView, msgLayout, progressBarCircular, rbTypeMessage, remainingChars, rlNewUser,
          rlProgress, title, tvCheckbox, tvMessageTips, tvOkay, tvOr, videCard);
    }
    // getResourceName returns the full package:type/entry form, such as a name ending in
    // ":id/tv_okay", which makes the message name the exact layout id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException rather than a checked exception, so
    // callers of inflate or bind are not forced to handle it, and a layout lacking any required id
    // fails at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
