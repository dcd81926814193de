/*
 * Gives typed access to the views of the first_image_rejected layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which can also be called on its own with a
 * view inflated elsewhere. bind looks up eleven child views by id in a fixed order and builds the
 * binding only when every lookup succeeds; otherwise it throws, naming the first id it failed to
 * find.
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

public final class FirstImageRejectedBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind cast the root to; getRoot returns this instance, which is the
   * view to hand to a container or a setContentView call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All eleven public view fields are final and non-null: bind reaches the constructor only after
   * every lookup has returned a view.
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
  public final ImageView imageView;

  @NonNull
  public final CardView lowerCard;

  @NonNull
  public final TextView requestTxt;

  @NonNull
  public final TextView textGenieGuidelines;

  @NonNull
  public final CardView userImageCard;

  /**
   * Arguments are positional and several share a type, such as the three ImageViews and five
   * TextViews, so swapping two in a call still compiles but wires fields to the wrong views.
   */
  private FirstImageRejectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomLayy, @NonNull ImageView closeIcon, @NonNull ImageView cross,
      @NonNull TextView dummyTxt, @NonNull TextView errorMsg, @NonNull TextView guidelinesText,
      @NonNull ImageView imageView, @NonNull CardView lowerCard, @NonNull TextView requestTxt,
      @NonNull TextView textGenieGuidelines, @NonNull CardView userImageCard) {
    this.rootView = rootView;
    this.bottomLayy = bottomLayy;
    this.closeIcon = closeIcon;
    this.cross = cross;
    this.dummyTxt = dummyTxt;
    this.errorMsg = errorMsg;
    this.guidelinesText = guidelinesText;
    this.imageView = imageView;
    this.lowerCard = lowerCard;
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
  public static FirstImageRejectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstImageRejectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets bind run on the layout's own root rather than on the
    // parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.first_image_rejected, parent, false);
    // A true flag with a null parent throws here, since addView is called on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstImageRejectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Worked case: if the layout lacks error_msg, the first four lookups succeed, id becomes
    // R.id.error_msg, the null check breaks out, and guidelines_text and the rest are never
    // searched.
    missingId: {
      id = R.id.bottom_layy;
      // findChildViewById returns whatever type the variable asks for, so a view with this id of
      // another class fails with ClassCastException at this assignment.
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

      // This id is written in camelCase, unlike the others here; the lookup only matches if the
      // layout uses exactly this id.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lower_card;
      CardView lowerCard = ViewBindings.findChildViewById(rootView, id);
      if (lowerCard == null) {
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

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new FirstImageRejectedBinding((ConstraintLayout) rootView, bottomLayy, closeIcon,
          cross, dummyTxt, errorMsg, guidelinesText, imageView, lowerCard, requestTxt,
          textGenieGuidelines, userImageCard);
    }
    // getResourceName gives the id in package:type/entry form, such as an entry of id/error_msg,
    // so the message tells which layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
