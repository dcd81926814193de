/*
 * Binds fragment_edit_profile_opinions, whose CardView root holds a RecyclerView and a TextView.
 * The inflate overloads inflate the layout into a detached root, attach it to the parent on
 * request and pass it to bind. bind resolves both children by id and fails with a
 * NullPointerException naming the first one it cannot find.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEditProfileOpinionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvSelectOpinions;

  @NonNull
  public final TextView tvDoneOpinions;

  private FragmentEditProfileOpinionsBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvSelectOpinions, @NonNull TextView tvDoneOpinions) {
    this.rootView = rootView;
    this.rvSelectOpinions = rvSelectOpinions;
    this.tvDoneOpinions = tvDoneOpinions;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileOpinionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileOpinionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card itself. The addView that follows needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_profile_opinions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileOpinionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_select_opinions is looked up first, so if both children are missing only it is named in
      // the error.
      id = R.id.rv_select_opinions;
      RecyclerView rvSelectOpinions = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectOpinions == null) {
        break missingId;
      }

      id = R.id.tv_done_opinions;
      TextView tvDoneOpinions = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneOpinions == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CardView; a root of another type throws
      // ClassCastException.
      return new FragmentEditProfileOpinionsBinding((CardView) rootView, rvSelectOpinions,
          tvDoneOpinions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
