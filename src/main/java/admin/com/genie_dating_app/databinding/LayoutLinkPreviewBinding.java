/*
 * Wraps the link-preview layout, a RelativeLayout root with three TextViews and an ImageView, as
 * typed fields. Both inflate overloads end in bind, which looks up the four children in order and
 * throws, naming the first one that is missing.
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

public final class LayoutLinkPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView linkDescription;

  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final TextView linkTitle;

  @NonNull
  public final TextView linkWebsite;

  /**
   * Refers to the same object as rootView; bind takes it from the root instead of doing a lookup.
   */
  @NonNull
  public final RelativeLayout rlPreview;

  private LayoutLinkPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView linkDescription, @NonNull ImageView linkImage,
      @NonNull TextView linkTitle, @NonNull TextView linkWebsite,
      @NonNull RelativeLayout rlPreview) {
    this.rootView = rootView;
    this.linkDescription = linkDescription;
    this.linkImage = linkImage;
    this.linkTitle = linkTitle;
    this.linkWebsite = linkWebsite;
    this.rlPreview = rlPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLinkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinkPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_link_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinkPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so at a break it holds the missing view. With link_description
    // and link_image present but link_title absent, the message names link_title and link_website
    // is skipped.
    missingId: {
      id = R.id.link_description;
      TextView linkDescription = ViewBindings.findChildViewById(rootView, id);
      if (linkDescription == null) {
        break missingId;
      }

      id = R.id.link_image;
      ImageView linkImage = ViewBindings.findChildViewById(rootView, id);
      if (linkImage == null) {
        break missingId;
      }

      id = R.id.link_title;
      TextView linkTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkTitle == null) {
        break missingId;
      }

      id = R.id.link_website;
      TextView linkWebsite = ViewBindings.findChildViewById(rootView, id);
      if (linkWebsite == null) {
        break missingId;
      }

      // The root view itself is this field, so it is cast rather than looked up and cannot be
      // missing. This cast and the one below both require a RelativeLayout root.
      RelativeLayout rlPreview = (RelativeLayout) rootView;

      return new LayoutLinkPreviewBinding((RelativeLayout) rootView, linkDescription, linkImage,
          linkTitle, linkWebsite, rlPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
