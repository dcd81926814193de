/*
 * Binds the user_long_pressed layout, a CardView root with nineteen children: three icons, seven
 * action rows, a FrameLayout, seven labels and a CircleImageView. inflate creates the tree without
 * attaching it, adds it to parent only when attachToParent is set, and passes the root to bind.
 * bind finds each child by id in declaration order and builds the binding only when all nineteen
 * exist. Otherwise it throws a NullPointerException naming the first id not found. The fields are
 * final and public, so callers read the views directly but cannot replace them.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserLongPressedBinding implements ViewBinding {
  /**
   * getRoot returns this typed as CardView, so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView collapse;

  @NonNull
  public final ImageView hide;

  @NonNull
  public final LinearLayout layoutAccept;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final LinearLayout layoutReject;

  @NonNull
  public final LinearLayout layoutReveal;

  @NonNull
  public final LinearLayout layoutSendKismetConnection;

  @NonNull
  public final LinearLayout layoutUnreveal;

  @NonNull
  public final LinearLayout layoutViewProfile;

  @NonNull
  public final TextView messageTextview;

  @NonNull
  public final ImageView revealIcon;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TextView textAccept;

  @NonNull
  public final TextView textReject;

  @NonNull
  public final TextView textReveal;

  @NonNull
  public final TextView textUnreveal;

  @NonNull
  public final TextView textviewNameAge;

  @NonNull
  public final TextView textviewWorkCompany;

  /**
   * Typed as CircleImageView, so the layout must place that class, or a subclass, at the
   * user_imageview id, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView userImageview;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private UserLongPressedBinding(@NonNull CardView rootView, @NonNull ImageView collapse,
      @NonNull ImageView hide, @NonNull LinearLayout layoutAccept, @NonNull LinearLayout layoutLike,
      @NonNull LinearLayout layoutReject, @NonNull LinearLayout layoutReveal,
      @NonNull LinearLayout layoutSendKismetConnection, @NonNull LinearLayout layoutUnreveal,
      @NonNull LinearLayout layoutViewProfile, @NonNull TextView messageTextview,
      @NonNull ImageView revealIcon, @NonNull FrameLayout tabcontent, @NonNull TextView textAccept,
      @NonNull TextView textReject, @NonNull TextView textReveal, @NonNull TextView textUnreveal,
      @NonNull TextView textviewNameAge, @NonNull TextView textviewWorkCompany,
      @NonNull CircleImageView userImageview) {
    this.rootView = rootView;
    this.collapse = collapse;
    this.hide = hide;
    this.layoutAccept = layoutAccept;
    this.layoutLike = layoutLike;
    this.layoutReject = layoutReject;
    this.layoutReveal = layoutReveal;
    this.layoutSendKismetConnection = layoutSendKismetConnection;
    this.layoutUnreveal = layoutUnreveal;
    this.layoutViewProfile = layoutViewProfile;
    this.messageTextview = messageTextview;
    this.revealIcon = revealIcon;
    this.tabcontent = tabcontent;
    this.textAccept = textAccept;
    this.textReject = textReject;
    this.textReveal = textReveal;
    this.textUnreveal = textUnreveal;
    this.textviewNameAge = textviewNameAge;
    this.textviewWorkCompany = textviewWorkCompany;
    this.userImageview = userImageview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLongPressedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are ignored until it is added to a
    // container that gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLongPressedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached regardless of attachToParent, so bind always receives the layout root. A
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.user_long_pressed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLongPressedBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.collapse;
      ImageView collapse = ViewBindings.findChildViewById(rootView, id);
      if (collapse == null) {
        // A miss breaks to the throw below with id still set to this lookup. Checks stop at the
        // first miss, so later children are not searched.
        break missingId;
      }

      id = R.id.hide;
      ImageView hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.layout_accept;
      LinearLayout layoutAccept = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccept == null) {
        break missingId;
      }

      id = R.id.layout_like;
      LinearLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.layout_reject;
      LinearLayout layoutReject = ViewBindings.findChildViewById(rootView, id);
      if (layoutReject == null) {
        break missingId;
      }

      id = R.id.layout_reveal;
      LinearLayout layoutReveal = ViewBindings.findChildViewById(rootView, id);
      if (layoutReveal == null) {
        break missingId;
      }

      id = R.id.layout_send_kismet_connection;
      // Example: if the first six lookups succeed and this row is absent, id equals
      // R.id.layout_send_kismet_connection at the break, and getResourceName turns it into the
      // message text.
      LinearLayout layoutSendKismetConnection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendKismetConnection == null) {
        break missingId;
      }

      id = R.id.layout_unreveal;
      LinearLayout layoutUnreveal = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnreveal == null) {
        break missingId;
      }

      id = R.id.layout_view_profile;
      LinearLayout layoutViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewProfile == null) {
        break missingId;
      }

      id = R.id.message_textview;
      TextView messageTextview = ViewBindings.findChildViewById(rootView, id);
      if (messageTextview == null) {
        break missingId;
      }

      id = R.id.reveal_icon;
      ImageView revealIcon = ViewBindings.findChildViewById(rootView, id);
      if (revealIcon == null) {
        break missingId;
      }

      id = R.id.tabcontent;
      // Typed as FrameLayout, so a view with this id but of another class fails with
      // ClassCastException at this assignment rather than with the missing-view message.
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = R.id.text_accept;
      TextView textAccept = ViewBindings.findChildViewById(rootView, id);
      if (textAccept == null) {
        break missingId;
      }

      id = R.id.text_reject;
      TextView textReject = ViewBindings.findChildViewById(rootView, id);
      if (textReject == null) {
        break missingId;
      }

      id = R.id.text_reveal;
      TextView textReveal = ViewBindings.findChildViewById(rootView, id);
      if (textReveal == null) {
        break missingId;
      }

      id = R.id.text_unreveal;
      TextView textUnreveal = ViewBindings.findChildViewById(rootView, id);
      if (textUnreveal == null) {
        break missingId;
      }

      id = R.id.textview_name_age;
      TextView textviewNameAge = ViewBindings.findChildViewById(rootView, id);
      if (textviewNameAge == null) {
        break missingId;
      }

      id = R.id.textview_work_company;
      TextView textviewWorkCompany = ViewBindings.findChildViewById(rootView, id);
      if (textviewWorkCompany == null) {
        break missingId;
      }

      id = R.id.user_imageview;
      CircleImageView userImageview = ViewBindings.findChildViewById(rootView, id);
      if (userImageview == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The CardView cast comes last, so
      // a wrong root type is reported only after the children are found.
      return new UserLongPressedBinding((CardView) rootView, collapse, hide, layoutAccept,
          layoutLike, layoutReject, layoutReveal, layoutSendKismetConnection, layoutUnreveal,
          layoutViewProfile, messageTextview, revealIcon, tabcontent, textAccept, textReject,
          textReveal, textUnreveal, textviewNameAge, textviewWorkCompany, userImageview);
    }
    // getResourceName gives the package:type/entry form, so the message names the id rather than
    // its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
