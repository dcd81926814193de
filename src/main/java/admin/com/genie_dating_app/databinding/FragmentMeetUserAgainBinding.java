/*
 * Binds the fragment_meet_user_again layout: inflate creates its RelativeLayout root and bind
 * looks up two ImageViews, a RecyclerView and three TextViews by ID, storing them in final fields.
 * Lookup order is fixed, and the first absent ID aborts binding with a NullPointerException that
 * names it, so a returned object holds all six views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMeetUserAgainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerviewSelection;

  @NonNull
  public final TextView tvNextHaveYouMet;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private; instances come only from bind, after each argument has been found.
   */
  private FragmentMeetUserAgainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgClose,
      @NonNull RecyclerView recyclerviewSelection, @NonNull TextView tvNextHaveYouMet,
      @NonNull TextView txtContent, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.recyclerviewSelection = recyclerviewSelection;
    this.tvNextHaveYouMet = tvNextHaveYouMet;
    this.txtContent = txtContent;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetUserAgainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is left detached and gets
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetUserAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; attaching is done below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_meet_user_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetUserAgainBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks past the return to the error path with id still set; e.g. a layout
    // without txt_content fails on the fifth check, and txt_header is never searched.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.recyclerview_selection;
      RecyclerView recyclerviewSelection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSelection == null) {
        break missingId;
      }

      id = R.id.tv_next_have_you_met;
      TextView tvNextHaveYouMet = ViewBindings.findChildViewById(rootView, id);
      if (tvNextHaveYouMet == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentMeetUserAgainBinding((RelativeLayout) rootView, imgBack, imgClose,
          recyclerviewSelection, tvNextHaveYouMet, txtContent, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
