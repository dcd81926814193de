/*
 * Wraps the row_likes layout, a RelativeLayout root with three required children: a TextView, an
 * ImageView and a CircleImageView. inflate builds the tree, and bind looks up count, identityImage
 * and likes in that order. It constructs the binding only when all three exist and otherwise
 * throws with the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowLikesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView identityImage;

  @NonNull
  public final CircleImageView likes;

  private RowLikesBinding(@NonNull RelativeLayout rootView, @NonNull TextView count,
      @NonNull ImageView identityImage, @NonNull CircleImageView likes) {
    this.rootView = rootView;
    this.count = count;
    this.identityImage = identityImage;
    this.likes = likes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the parent for LayoutParams but never attaches through the inflater, so the value
    // returned is the row's root, which bind expects.
    View root = inflater.inflate(R.layout.row_likes, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLikesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // With count and likes both absent, the break at count exits first, so the exception names
    // only count.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.identityImage;
      ImageView identityImage = ViewBindings.findChildViewById(rootView, id);
      if (identityImage == null) {
        break missingId;
      }

      id = R.id.likes;
      CircleImageView likes = ViewBindings.findChildViewById(rootView, id);
      if (likes == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout.
      return new RowLikesBinding((RelativeLayout) rootView, count, identityImage, likes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
