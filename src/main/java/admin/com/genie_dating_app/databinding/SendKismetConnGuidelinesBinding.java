/*
 * Binds the send_kismet_conn_guidelines layout, which has a ConstraintLayout root, a close image,
 * four LinearLayout rows and a title text view. Both inflate overloads create the tree and pass it
 * to bind, and bind can also attach to an existing tree. Each of the six children is found before
 * construction, so an instance never has a missing reference. A layout that lacks one fails with
 * an exception naming it. The four rows are typed as LinearLayout, so the matching layout elements
 * must be LinearLayouts for the lookups to succeed.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SendKismetConnGuidelinesBinding implements ViewBinding {
  /**
   * The ConstraintLayout returned by getRoot. The six child fields are found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView crossImg;

  /**
   * The four LinearLayout fields must match LinearLayout elements in the layout. If one of these
   * ids is on another view type, bind throws ClassCastException instead of reporting a missing
   * view.
   */
  @NonNull
  public final LinearLayout llAnonymousMode;

  @NonNull
  public final LinearLayout llDelayMode;

  @NonNull
  public final LinearLayout llInvisibleMode;

  @NonNull
  public final LinearLayout llKismetConnection;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already rejected null children.
   */
  private SendKismetConnGuidelinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView crossImg, @NonNull LinearLayout llAnonymousMode,
      @NonNull LinearLayout llDelayMode, @NonNull LinearLayout llInvisibleMode,
      @NonNull LinearLayout llKismetConnection, @NonNull TextView title) {
    this.rootView = rootView;
    this.crossImg = crossImg;
    this.llAnonymousMode = llAnonymousMode;
    this.llDelayMode = llDelayMode;
    this.llInvisibleMode = llInvisibleMode;
    this.llKismetConnection = llKismetConnection;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendKismetConnGuidelinesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendKismetConnGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaching during inflation keeps the return value equal to the layout root. A given
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.send_kismet_conn_guidelines, parent, false);
    if (attachToParent) {
      // This line uses parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendKismetConnGuidelinesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups stop at the first missing view. If ll_delay_mode is absent, id names it,
    // cross_img and ll_anonymous_mode are discarded, and the last three are not searched.
    missingId: {
      id = R.id.cross_img;
      ImageView crossImg = ViewBindings.findChildViewById(rootView, id);
      if (crossImg == null) {
        break missingId;
      }

      id = R.id.ll_anonymous_mode;
      LinearLayout llAnonymousMode = ViewBindings.findChildViewById(rootView, id);
      if (llAnonymousMode == null) {
        break missingId;
      }

      id = R.id.ll_delay_mode;
      LinearLayout llDelayMode = ViewBindings.findChildViewById(rootView, id);
      if (llDelayMode == null) {
        break missingId;
      }

      id = R.id.ll_invisible_mode;
      LinearLayout llInvisibleMode = ViewBindings.findChildViewById(rootView, id);
      if (llInvisibleMode == null) {
        break missingId;
      }

      id = R.id.ll_kismet_connection;
      LinearLayout llKismetConnection = ViewBindings.findChildViewById(rootView, id);
      if (llKismetConnection == null) {
        break missingId;
      }

      // The lookup uses R.id.title; a view with that id must exist under the root and must be a
      // TextView.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SendKismetConnGuidelinesBinding((ConstraintLayout) rootView, crossImg,
          llAnonymousMode, llDelayMode, llInvisibleMode, llKismetConnection, title);
    }
    // The integer id becomes a resource name so that the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
