/*
 * Binds six views of the fragment_how_were_they layout, rooted at a RelativeLayout, to final typed
 * fields. Both inflate overloads build the tree and call bind, which looks up each child by ID in
 * order and builds the binding only when all six exist. Otherwise it throws a NullPointerException
 * naming the first missing ID.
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

public final class FragmentHowWereTheyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recyclerviewSelection;

  @NonNull
  public final TextView tvNextHaveYouMet;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private, so each instance comes from bind with every view already checked non-null.
   */
  private FragmentHowWereTheyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgClose, @NonNull RecyclerView recyclerviewSelection,
      @NonNull TextView tvNextHaveYouMet, @NonNull TextView txtContent,
      @NonNull TextView txtHeader) {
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
  public static FragmentHowWereTheyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowWereTheyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false a given parent only supplies layout parameters; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_how_were_they, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowWereTheyBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the ID that failed is still known after a break.
    int id;
    // Each lookup stores its ID before searching and breaks out on null; for example, if img_close
    // is missing, id holds R.id.img_close when the break happens and recyclerview_selection and
    // later IDs are never checked.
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

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new FragmentHowWereTheyBinding((RelativeLayout) rootView, imgBack, imgClose,
          recyclerviewSelection, tvNextHaveYouMet, txtContent, txtHeader);
    }
    // Turns the failing numeric ID into its full resource name for the message, or throws
    // Resources.NotFoundException if these resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
