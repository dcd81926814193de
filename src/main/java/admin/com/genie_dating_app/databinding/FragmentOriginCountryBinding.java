/*
 * Maps the fragment_origin_country layout, whose root is a CardView, to typed references for two
 * TextViews, a FlexboxLayout, two LinearLayouts, a RecyclerView, an ImageView and an EditText.
 * inflate builds the tree and passes the root to bind, which finds all eight children by ID and
 * returns them as one immutable binding or throws naming the first ID not found.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

public final class FragmentOriginCountryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnOkay;

  @NonNull
  public final TextView dialogHeading;

  @NonNull
  public final FlexboxLayout flex;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout llFlex;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView searchImageview;

  @NonNull
  public final EditText searchView;

  private FragmentOriginCountryBinding(@NonNull CardView rootView, @NonNull TextView btnOkay,
      @NonNull TextView dialogHeading, @NonNull FlexboxLayout flex, @NonNull LinearLayout header,
      @NonNull LinearLayout llFlex, @NonNull RecyclerView recyclerview,
      @NonNull ImageView searchImageview, @NonNull EditText searchView) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.dialogHeading = dialogHeading;
    this.flex = flex;
    this.header = header;
    this.llFlex = llFlex;
    this.recyclerview = recyclerview;
    this.searchImageview = searchImageview;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOriginCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOriginCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below instead of by the inflater, so a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_origin_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOriginCountryBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out and reports the ID that was missing.
    int id;
    missingId: {
      // id is set before each lookup in field order, so a break reports the first absent ID; if
      // btn_okay and search_view are both absent, btn_okay is named.
      id = R.id.btn_okay;
      TextView btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.dialog_heading;
      TextView dialogHeading = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeading == null) {
        break missingId;
      }

      id = R.id.flex;
      // FlexboxLayout comes from the flexbox library; a view with this ID of another type throws
      // ClassCastException at this assignment.
      FlexboxLayout flex = ViewBindings.findChildViewById(rootView, id);
      if (flex == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_flex;
      LinearLayout llFlex = ViewBindings.findChildViewById(rootView, id);
      if (llFlex == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search_imageview;
      ImageView searchImageview = ViewBindings.findChildViewById(rootView, id);
      if (searchImageview == null) {
        break missingId;
      }

      id = R.id.search_view;
      // search_view is looked up as an EditText, so the layout must declare it as an EditText or a
      // subclass of one.
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the layout root to be a
      // CardView.
      return new FragmentOriginCountryBinding((CardView) rootView, btnOkay, dialogHeading, flex,
          header, llFlex, recyclerview, searchImageview, searchView);
    }
    // The numeric ID is resolved to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
