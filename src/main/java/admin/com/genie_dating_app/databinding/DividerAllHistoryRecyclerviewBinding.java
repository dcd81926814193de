/*
 * Binds the divider_all_history_recyclerview layout, a LinearLayout root with seven required
 * children (two ImageViews, three TextViews, a LinearLayout and a plain View), to public final
 * fields. Callers create it through inflate or bind. bind finds the children in field order and
 * throws naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DividerAllHistoryRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ImageView cardImage2;

  @NonNull
  public final LinearLayout llPrevious;

  /**
   * Typed as a plain View, so whatever view class the layout puts under separator is accepted
   * without a cast failure.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserName2;

  private DividerAllHistoryRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardImage, @NonNull ImageView cardImage2,
      @NonNull LinearLayout llPrevious, @NonNull View separator, @NonNull TextView tvOr,
      @NonNull TextView tvUserName, @NonNull TextView tvUserName2) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardImage2 = cardImage2;
    this.llPrevious = llPrevious;
    this.separator = separator;
    this.tvOr = tvOr;
    this.tvUserName = tvUserName;
    this.tvUserName2 = tvUserName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerAllHistoryRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerAllHistoryRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Attaching is done below only
    // on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.divider_all_history_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. For example, if tv_or were absent, the four lookups before it pass
   * and id is set to R.id.tv_or. The break then skips tv_user_name and tv_user_name2, and the
   * message names tv_or.
   */
  @NonNull
  public static DividerAllHistoryRecyclerviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_image2;
      ImageView cardImage2 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage2 == null) {
        break missingId;
      }

      id = R.id.ll_previous;
      LinearLayout llPrevious = ViewBindings.findChildViewById(rootView, id);
      if (llPrevious == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name2;
      TextView tvUserName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName2 == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout's root element is a
      // LinearLayout.
      return new DividerAllHistoryRecyclerviewBinding((LinearLayout) rootView, cardImage,
          cardImage2, llPrevious, separator, tvOr, tvUserName, tvUserName2);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
