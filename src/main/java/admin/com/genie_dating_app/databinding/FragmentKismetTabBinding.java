/*
 * Binds the tab fragment layout, a LinearLayout root, to typed references for twelve required
 * children: a CardView, an ImageView, an ImageButton, a TextView, a SwitchButton, a FrameLayout, a
 * circular image view and five LinearLayouts. Both inflate overloads inflate the layout and give
 * its root to bind. bind looks up the children one at a time and builds the binding only when all
 * twelve exist. One child is found by a framework ID rather than an app ID. Once built, the
 * binding's fields stay fixed to the same views.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentKismetTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardForRevealProfile;

  @NonNull
  public final ImageView hideTabHost;

  @NonNull
  public final LinearLayout revealLay;

  @NonNull
  public final ImageButton revealProfile;

  @NonNull
  public final TextView revealTv;

  @NonNull
  public final LinearLayout rightSwipe;

  @NonNull
  public final LinearLayout sendKismetConnection;

  @NonNull
  public final SwitchButton switchButtonRevealProfile;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final LinearLayout viewProfile;

  private FragmentKismetTabBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardForRevealProfile, @NonNull ImageView hideTabHost,
      @NonNull LinearLayout revealLay, @NonNull ImageButton revealProfile,
      @NonNull TextView revealTv, @NonNull LinearLayout rightSwipe,
      @NonNull LinearLayout sendKismetConnection,
      @NonNull SwitchButton switchButtonRevealProfile, @NonNull FrameLayout tabcontent,
      @NonNull LinearLayout tabs, @NonNull CircleImageView userImage,
      @NonNull LinearLayout viewProfile) {
    this.rootView = rootView;
    this.cardForRevealProfile = cardForRevealProfile;
    this.hideTabHost = hideTabHost;
    this.revealLay = revealLay;
    this.revealProfile = revealProfile;
    this.revealTv = revealTv;
    this.rightSwipe = rightSwipe;
    this.sendKismetConnection = sendKismetConnection;
    this.switchButtonRevealProfile = switchButtonRevealProfile;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
    this.userImage = userImage;
    this.viewProfile = viewProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, sparing callers a cast.
    return rootView;
  }

  @NonNull
  public static FragmentKismetTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller places getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKismetTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root instead of parent; this keeps
    // bind working on the right view.
    View root = inflater.inflate(R.layout.fragment_kismet_tab, parent, false);
    if (attachToParent) {
      // When attachToParent is true a non-null parent is required; a null one throws
      // NullPointerException on this line.
      parent.addView(root);
    }
    // Lookups start from the inflated root, so views with the same IDs elsewhere in parent are not
    // matched.
    return bind(root);
  }

  @NonNull
  public static FragmentKismetTabBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Each typed lookup also depends on the found view having the declared type. A view with the
    // right ID but another class throws ClassCastException at the assignment rather than breaking
    // out.
    missingId: {
      id = R.id.cardForRevealProfile;
      CardView cardForRevealProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardForRevealProfile == null) {
        break missingId;
      }

      id = R.id.hideTabHost;
      ImageView hideTabHost = ViewBindings.findChildViewById(rootView, id);
      if (hideTabHost == null) {
        break missingId;
      }

      id = R.id.reveal_lay;
      LinearLayout revealLay = ViewBindings.findChildViewById(rootView, id);
      if (revealLay == null) {
        break missingId;
      }

      id = R.id.reveal_profile;
      ImageButton revealProfile = ViewBindings.findChildViewById(rootView, id);
      if (revealProfile == null) {
        break missingId;
      }

      id = R.id.reveal_tv;
      TextView revealTv = ViewBindings.findChildViewById(rootView, id);
      if (revealTv == null) {
        break missingId;
      }

      id = R.id.rightSwipe;
      LinearLayout rightSwipe = ViewBindings.findChildViewById(rootView, id);
      if (rightSwipe == null) {
        break missingId;
      }

      id = R.id.sendKismetConnection;
      LinearLayout sendKismetConnection = ViewBindings.findChildViewById(rootView, id);
      if (sendKismetConnection == null) {
        break missingId;
      }

      // The SwitchButton is looked up like any other child; it is found only if a view of that
      // class carries this ID in the layout.
      id = R.id.switchButton_reveal_profile;
      SwitchButton switchButtonRevealProfile = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonRevealProfile == null) {
        break missingId;
      }

      id = R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      // This ID comes from the platform's android.R, not the app's R. A failure here is reported
      // as android:id/tabs rather than under the app's package.
      id = android.R.id.tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.userImage;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.viewProfile;
      LinearLayout viewProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewProfile == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException
      // before the binding exists.
      return new FragmentKismetTabBinding((LinearLayout) rootView, cardForRevealProfile, hideTabHost,
          revealLay, revealProfile, revealTv, rightSwipe, sendKismetConnection,
          switchButtonRevealProfile, tabcontent, tabs, userImage, viewProfile);
    }
    // For example, if viewProfile is the first missing view, id holds R.id.viewProfile, and the
    // message ends with its package:id/viewProfile name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
