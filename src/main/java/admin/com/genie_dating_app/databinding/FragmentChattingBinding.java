/*
 * Wraps the fragment_chatting layout by inflating it, finding twenty-six child views by id and
 * keeping each as a typed final field next to the root RelativeLayout. Both inflate overloads end
 * in bind. bind does every lookup in a fixed order and only then calls the private constructor, so
 * a returned binding never holds a null view. If any lookup fails, bind throws instead of
 * returning a partial binding. getRoot hands back the root view for adding to a container.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The class is final and its constructor private, so bind is the only way to build one. The
 * ViewBinding getRoot contract is met by a covariant override that returns RelativeLayout.
 */
public final class FragmentChattingBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot. Its RelativeLayout
   * type comes from the cast in bind, so a layout whose root is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field below, this is set once in the constructor and is non-null
   * afterwards, because bind checks each lookup before construction. The references are final, but
   * the views themselves stay mutable.
   */
  @NonNull
  public final ImageView addGif;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LinearLayout blockAndReport;

  @NonNull
  public final ConstraintLayout chatBackground;

  @NonNull
  public final ImageView imgIcebreakers;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgUnmatch;

  @NonNull
  public final ImageView imgWeMet;

  @NonNull
  public final TextView isTyping;

  @NonNull
  public final LinearLayout layoutMessageTyping;

  @NonNull
  public final LinearLayout llPreview;

  /**
   * Declared as CardView, so the view with ll_unmatch must be a CardView. The generic lookup in
   * bind casts at the assignment, and a mismatch raises ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final CardView llUnmatch;

  @NonNull
  public final LinearLayout llVideoCall;

  @NonNull
  public final LinearLayout llViewProfile;

  @NonNull
  public final EditText messageBody;

  @NonNull
  public final RecyclerView messagesView;

  @NonNull
  public final ImageView onlineStatus;

  @NonNull
  public final RelativeLayout rlMaster;

  @NonNull
  public final RelativeLayout rlUserImage;

  @NonNull
  public final ImageView sendMessage;

  @NonNull
  public final TextView textviewTyping;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout unmatch;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout weMetLl;

  /**
   * Private and reached only from bind, after all lookups have succeeded. Argument order must
   * match the field list exactly: swapping two same-typed arguments, such as two ImageViews, would
   * compile but bind the wrong views.
   */
  private FragmentChattingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addGif,
      @NonNull ImageView backArrow, @NonNull LinearLayout blockAndReport,
      @NonNull ConstraintLayout chatBackground, @NonNull ImageView imgIcebreakers,
      @NonNull ImageView imgLocation, @NonNull ImageView imgUnmatch, @NonNull ImageView imgWeMet,
      @NonNull TextView isTyping, @NonNull LinearLayout layoutMessageTyping,
      @NonNull LinearLayout llPreview, @NonNull CardView llUnmatch,
      @NonNull LinearLayout llVideoCall, @NonNull LinearLayout llViewProfile,
      @NonNull EditText messageBody, @NonNull RecyclerView messagesView,
      @NonNull ImageView onlineStatus, @NonNull RelativeLayout rlMaster,
      @NonNull RelativeLayout rlUserImage, @NonNull ImageView sendMessage,
      @NonNull TextView textviewTyping, @NonNull Toolbar toolbar, @NonNull LinearLayout unmatch,
      @NonNull CircleImageView userImage, @NonNull TextView userName,
      @NonNull LinearLayout weMetLl) {
    this.rootView = rootView;
    this.addGif = addGif;
    this.backArrow = backArrow;
    this.blockAndReport = blockAndReport;
    this.chatBackground = chatBackground;
    this.imgIcebreakers = imgIcebreakers;
    this.imgLocation = imgLocation;
    this.imgUnmatch = imgUnmatch;
    this.imgWeMet = imgWeMet;
    this.isTyping = isTyping;
    this.layoutMessageTyping = layoutMessageTyping;
    this.llPreview = llPreview;
    this.llUnmatch = llUnmatch;
    this.llVideoCall = llVideoCall;
    this.llViewProfile = llViewProfile;
    this.messageBody = messageBody;
    this.messagesView = messagesView;
    this.onlineStatus = onlineStatus;
    this.rlMaster = rlMaster;
    this.rlUserImage = rlUserImage;
    this.sendMessage = sendMessage;
    this.textviewTyping = textviewTyping;
    this.toolbar = toolbar;
    this.unmatch = unmatch;
    this.userImage = userImage;
    this.userName = userName;
    this.weMetLl = weMetLl;
  }

  /**
   * Returns the same root instance on every call, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentChattingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called on it
   * directly. With false, parent may be null and is used only during inflation.
   */
  @NonNull
  public static FragmentChattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs. parent still supplies matching layout params, and attaching is done by hand
    // below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.fragment_chatting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from fragment_chatting and either returns a complete binding or
   * throws. It never returns null, and each call builds a new instance over the same views.
   */
  @NonNull
  public static FragmentChattingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed check skip the constructor with one break. Falling out of
    // the block is the only path to the throw below, and the return inside it is the only way to
    // succeed.
    missingId: {
      // id is assigned before each lookup, so whichever check breaks leaves id naming that view.
      // Because the checks run in a fixed order, when several views are missing only the first in
      // this sequence is reported.
      id = R.id.add_gif;
      ImageView addGif = ViewBindings.findChildViewById(rootView, id);
      if (addGif == null) {
        break missingId;
      }

      // Example: if add_gif is found but back_arrow is not, id holds R.id.back_arrow, this test
      // breaks out, and the thrown message names back_arrow. The later ids are never searched.
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.block_and_report;
      LinearLayout blockAndReport = ViewBindings.findChildViewById(rootView, id);
      if (blockAndReport == null) {
        break missingId;
      }

      id = R.id.chat_background;
      ConstraintLayout chatBackground = ViewBindings.findChildViewById(rootView, id);
      if (chatBackground == null) {
        break missingId;
      }

      id = R.id.img_icebreakers;
      ImageView imgIcebreakers = ViewBindings.findChildViewById(rootView, id);
      if (imgIcebreakers == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_unmatch;
      ImageView imgUnmatch = ViewBindings.findChildViewById(rootView, id);
      if (imgUnmatch == null) {
        break missingId;
      }

      id = R.id.img_we_met;
      ImageView imgWeMet = ViewBindings.findChildViewById(rootView, id);
      if (imgWeMet == null) {
        break missingId;
      }

      id = R.id.is_typing;
      TextView isTyping = ViewBindings.findChildViewById(rootView, id);
      if (isTyping == null) {
        break missingId;
      }

      id = R.id.layout_message_typing;
      LinearLayout layoutMessageTyping = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageTyping == null) {
        break missingId;
      }

      id = R.id.ll_preview;
      LinearLayout llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.ll_unmatch;
      CardView llUnmatch = ViewBindings.findChildViewById(rootView, id);
      if (llUnmatch == null) {
        break missingId;
      }

      id = R.id.ll_video_call;
      LinearLayout llVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCall == null) {
        break missingId;
      }

      id = R.id.ll_view_profile;
      LinearLayout llViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (llViewProfile == null) {
        break missingId;
      }

      id = R.id.message_body;
      EditText messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.messages_view;
      RecyclerView messagesView = ViewBindings.findChildViewById(rootView, id);
      if (messagesView == null) {
        break missingId;
      }

      id = R.id.online_status;
      ImageView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      id = R.id.rl_master;
      RelativeLayout rlMaster = ViewBindings.findChildViewById(rootView, id);
      if (rlMaster == null) {
        break missingId;
      }

      id = R.id.rl_user_image;
      RelativeLayout rlUserImage = ViewBindings.findChildViewById(rootView, id);
      if (rlUserImage == null) {
        break missingId;
      }

      id = R.id.sendMessage;
      ImageView sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.textview_typing;
      TextView textviewTyping = ViewBindings.findChildViewById(rootView, id);
      if (textviewTyping == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unmatch;
      LinearLayout unmatch = ViewBindings.findChildViewById(rootView, id);
      if (unmatch == null) {
        break missingId;
      }

      id = R.id.userImage;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.we_met_ll;
      LinearLayout weMetLl = ViewBindings.findChildViewById(rootView, id);
      if (weMetLl == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded. The lookups above searched only
      // beneath rootView, so the RelativeLayout cast is still unchecked here.
      return new FragmentChattingBinding((RelativeLayout) rootView, addGif, backArrow,
          blockAndReport, chatBackground, imgIcebreakers, imgLocation, imgUnmatch, imgWeMet,
          isTyping, layoutMessageTyping, llPreview, llUnmatch, llVideoCall, llViewProfile,
          messageBody, messagesView, onlineStatus, rlMaster, rlUserImage, sendMessage,
          textviewTyping, toolbar, unmatch, userImage, userName, weMetLl);
    }
    // Converts the numeric id left by the failed check into its resource name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
