/*
 * Gives typed access to the views of the history_guidelines layout, whose root is a
 * ConstraintLayout holding an ImageView, four LinearLayouts and a TextView named title. inflate
 * builds the tree and passes its root to bind, which may also wrap an existing tree. bind requires
 * all six child ids to be present before it constructs the object.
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

public final class HistoryGuidelinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView crossImg;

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
   * Private; bind passes in only views it has already found.
   */
  private HistoryGuidelinesBinding(@NonNull ConstraintLayout rootView,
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
  public static HistoryGuidelinesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root; a non-null parent still
    // gives it matching LayoutParams.
    View root = inflater.inflate(R.layout.history_guidelines, parent, false);
    if (attachToParent) {
      // parent must not be null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryGuidelinesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id ahead of each findChildViewById lets the break carry the failing id out of the
      // block; the lookups stop at the first view that is absent.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // ClassCastException follows if the root is not a ConstraintLayout.
      return new HistoryGuidelinesBinding((ConstraintLayout) rootView, crossImg, llAnonymousMode,
          llDelayMode, llInvisibleMode, llKismetConnection, title);
    }
    // Turns the id into its resource name, e.g. admin.com.genie_dating_app:id/title, to put in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
