/*
 * Binds the disclosed-likes grid card. Either inflate method produces a view from
 * item_grid_disclosed_likes and passes it to bind. bind casts the root to CardView, then looks up
 * the image and the three text children in order. Success yields an instance whose rootView and
 * gridCardDisclosedLikes are the same card, while the first missing child produces a
 * NullPointerException carrying its resource name.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGridDisclosedLikesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind assigns the cast root here rather than looking it up by ID.
   */
  @NonNull
  public final CardView gridCardDisclosedLikes;

  @NonNull
  public final ImageView imgUserDisclosed;

  @NonNull
  public final TextView txtEducationInstitute;

  @NonNull
  public final TextView txtJobCompany;

  @NonNull
  public final TextView txtNameAge;

  private ItemGridDisclosedLikesBinding(@NonNull CardView rootView,
      @NonNull CardView gridCardDisclosedLikes, @NonNull ImageView imgUserDisclosed,
      @NonNull TextView txtEducationInstitute, @NonNull TextView txtJobCompany,
      @NonNull TextView txtNameAge) {
    this.rootView = rootView;
    this.gridCardDisclosedLikes = gridCardDisclosedLikes;
    this.imgUserDisclosed = imgUserDisclosed;
    this.txtEducationInstitute = txtEducationInstitute;
    this.txtJobCompany = txtJobCompany;
    this.txtNameAge = txtNameAge;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridDisclosedLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridDisclosedLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Adding happens only in the branch below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_grid_disclosed_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridDisclosedLikesBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so the ID of the first missing view is reported.
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a root that is not a CardView fails with
      // ClassCastException before any child lookup. Java's definite-assignment rule still holds,
      // because every break follows an assignment to id.
      CardView gridCardDisclosedLikes = (CardView) rootView;

      id = R.id.img_user_disclosed;
      ImageView imgUserDisclosed = ViewBindings.findChildViewById(rootView, id);
      if (imgUserDisclosed == null) {
        break missingId;
      }

      id = R.id.txt_education_institute;
      TextView txtEducationInstitute = ViewBindings.findChildViewById(rootView, id);
      if (txtEducationInstitute == null) {
        break missingId;
      }

      id = R.id.txt_job_company;
      TextView txtJobCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtJobCompany == null) {
        break missingId;
      }

      id = R.id.txt_name_age;
      TextView txtNameAge = ViewBindings.findChildViewById(rootView, id);
      if (txtNameAge == null) {
        break missingId;
      }

      return new ItemGridDisclosedLikesBinding((CardView) rootView, gridCardDisclosedLikes,
          imgUserDisclosed, txtEducationInstitute, txtJobCompany, txtNameAge);
    }
    // id is the last value assigned before the break. For example, if the job-company text view is
    // absent, id is R.id.txt_job_company and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
