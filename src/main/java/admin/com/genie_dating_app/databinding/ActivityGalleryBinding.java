/*
 * Binds the activity_gallery layout: a RelativeLayout root with a nested RelativeLayout, an
 * ImageView, a RecyclerView and a TextView. inflate builds the tree and calls bind, which finds
 * the four children in a fixed order and builds the binding only when all are present. The first
 * absent id becomes the exception message.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityGalleryBinding implements ViewBinding {
    
    
    public final ImageView imgBackActivity;
    
    
    /**
     * Only referenced here; this class sets no layout manager or adapter, and a RecyclerView shows
     * no items without both.
     */
    public final RecyclerView recyclerviewGalleryImages;
    
    
    /**
     * The lookup searches all descendants regardless of nesting, so it finds views whether or not
     * they sit inside this layout.
     */
    public final RelativeLayout rlHeader;
    
    
    public final TextView tvDoneImages;
    
    private final RelativeLayout rootView;
    
    private ActivityGalleryBinding(RelativeLayout rootView, ImageView imgBackActivity,
            RecyclerView recyclerviewGalleryImages, RelativeLayout rlHeader, TextView tvDoneImages) {
        this.rootView = rootView;
        this.imgBackActivity = imgBackActivity;
        this.recyclerviewGalleryImages = recyclerviewGalleryImages;
        this.rlHeader = rlHeader;
        this.tvDoneImages = tvDoneImages;
    }
    
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    public static ActivityGalleryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static ActivityGalleryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so bind gets the RelativeLayout itself; addView follows
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static ActivityGalleryBinding bind(View rootView) {
        int id;
        // For example, with recyclerview_gallery_images absent the block breaks with id set to
        // that id, and rl_header and tv_done_images are never checked.
        missingId: {
            id = R.id.img_back_activity;
            ImageView imgBackActivity = ViewBindings.findChildViewById(rootView, id);
            if (imgBackActivity == null) {
                break missingId;
            }
            id = R.id.recyclerview_gallery_images;
            RecyclerView recyclerviewGalleryImages = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewGalleryImages == null) {
                break missingId;
            }
            id = R.id.rl_header;
            RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }
            id = R.id.tv_done_images;
            TextView tvDoneImages = ViewBindings.findChildViewById(rootView, id);
            if (tvDoneImages == null) {
                break missingId;
            }
            // The root must be a RelativeLayout for this cast to succeed.
            return new ActivityGalleryBinding((RelativeLayout) rootView, imgBackActivity,
                    recyclerviewGalleryImages, rlHeader, tvDoneImages);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
