/*
 * Binds the selfie_rejected layout and exposes thirteen child views under a ConstraintLayout root:
 * images, text views, two CardViews and a RelativeLayout. Inflation through either inflate
 * overload ends in bind, and bind also works on a tree built by other means. bind looks up all
 * thirteen children before the constructor runs, so every public field of an instance is set. If
 * the layout loses any of them, binding fails with an exception that gives that view's resource
 * name. A change to an element's type in the layout must be matched by the field's type here.
 * Otherwise the lookup in bind fails with a cast error rather than returning null.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelfieRejectedBinding implements ViewBinding {
  /**
   * The ConstraintLayout root returned by getRoot. All thirteen child fields are found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is a RelativeLayout, so the layout element with id bottom_layy must be a
   * RelativeLayout or one of its subclasses.
   */
  @NonNull
  public final RelativeLayout bottomLayy;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final TextView dummyTxt;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final TextView guidelinesText;

  @NonNull
  public final TextView headingTxt3;

  @NonNull
  public final ImageView imageView;

  /**
   * lowerCard and userImageCard use the androidx CardView type, and the layout elements with these
   * ids must be of that type.
   */
  @NonNull
  public final CardView lowerCard;

  @NonNull
  public final TextView manualVerifyBtnSelfie;

  @NonNull
  public final TextView requestTxt;

  @NonNull
  public final TextView textGenieGuidelines;

  @NonNull
  public final CardView userImageCard;

  /**
   * Only bind calls this private constructor, after every argument has passed its null check. The
   * arguments are in the same order as the lookups in bind.
   */
  private SelfieRejectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomLayy, @NonNull ImageView closeIcon, @NonNull ImageView cross,
      @NonNull TextView dummyTxt, @NonNull TextView errorMsg, @NonNull TextView guidelinesText,
      @NonNull TextView headingTxt3, @NonNull ImageView imageView, @NonNull CardView lowerCard,
      @NonNull TextView manualVerifyBtnSelfie, @NonNull TextView requestTxt,
      @NonNull TextView textGenieGuidelines, @NonNull CardView userImageCard) {
    this.rootView = rootView;
    this.bottomLayy = bottomLayy;
    this.closeIcon = closeIcon;
    this.cross = cross;
    this.dummyTxt = dummyTxt;
    this.errorMsg = errorMsg;
    this.guidelinesText = guidelinesText;
    this.headingTxt3 = headingTxt3;
    this.imageView = imageView;
    this.lowerCard = lowerCard;
    this.manualVerifyBtnSelfie = manualVerifyBtnSelfie;
    this.requestTxt = requestTxt;
    this.textGenieGuidelines = textGenieGuidelines;
    this.userImageCard = userImageCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfieRejectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfieRejectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. When a parent is given,
    // it still decides the layout params.
    View root = inflater.inflate(R.layout.selfie_rejected, parent, false);
    if (attachToParent) {
      // The parent is dereferenced here, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfieRejectedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Thirteen lookups run in order, and the first null ends them. For example, if request_txt
    // (the eleventh) is missing, the ten views already found are discarded. text_genie_guidelines
    // and user_image_card are then never searched, and id names request_txt.
    missingId: {
      id = R.id.bottom_layy;
      RelativeLayout bottomLayy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayy == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.dummy_txt;
      TextView dummyTxt = ViewBindings.findChildViewById(rootView, id);
      if (dummyTxt == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.guidelines_text;
      TextView guidelinesText = ViewBindings.findChildViewById(rootView, id);
      if (guidelinesText == null) {
        break missingId;
      }

      id = R.id.heading_txt_3;
      TextView headingTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (headingTxt3 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lower_card;
      // The generic lookup is assigned to a CardView. If the view with this id has some other
      // type, the assignment throws ClassCastException; the null check does not catch that case.
      CardView lowerCard = ViewBindings.findChildViewById(rootView, id);
      if (lowerCard == null) {
        break missingId;
      }

      id = R.id.manual_verify_btn_selfie;
      TextView manualVerifyBtnSelfie = ViewBindings.findChildViewById(rootView, id);
      if (manualVerifyBtnSelfie == null) {
        break missingId;
      }

      id = R.id.request_txt;
      TextView requestTxt = ViewBindings.findChildViewById(rootView, id);
      if (requestTxt == null) {
        break missingId;
      }

      id = R.id.text_genie_guidelines;
      TextView textGenieGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (textGenieGuidelines == null) {
        break missingId;
      }

      id = R.id.user_image_card;
      CardView userImageCard = ViewBindings.findChildViewById(rootView, id);
      if (userImageCard == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root element is a
      // ConstraintLayout.
      return new SelfieRejectedBinding((ConstraintLayout) rootView, bottomLayy, closeIcon, cross,
          dummyTxt, errorMsg, guidelinesText, headingTxt3, imageView, lowerCard,
          manualVerifyBtnSelfie, requestTxt, textGenieGuidelines, userImageCard);
    }
    // The exception message uses the full resource name of the missing id rather than its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
