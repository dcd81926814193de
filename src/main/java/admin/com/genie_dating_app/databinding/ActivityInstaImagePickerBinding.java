/*
 * Binds the activity_insta_image_picker layout by inflating its contents straight into a supplied
 * parent and then binding that parent, so getRoot returns the parent rather than a view created by
 * the layout. The one required child is instaPickerRecyclerView.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityInstaImagePickerBinding implements ViewBinding {
    
    
    public final RecyclerView instaPickerRecyclerView;
    
    /**
     * Typed as plain View because the root is whatever view was handed to bind.
     */
    private final View rootView;
    
    private ActivityInstaImagePickerBinding(View rootView, RecyclerView instaPickerRecyclerView) {
        this.rootView = rootView;
        this.instaPickerRecyclerView = instaPickerRecyclerView;
    }
    
    @Override
    public View getRoot() {
        return rootView;
    }
    
    public static ActivityInstaImagePickerBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // A parent is mandatory because the inflated views have nowhere else to go; a null parent
        // fails here with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this two-argument inflate attaches the views to it, which is why
        // bind is given parent.
        inflater.inflate(R.layout.activity_insta_image_picker, parent);
        return bind(parent);
    }
    
    public static ActivityInstaImagePickerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.instaPickerRecyclerView;
            RecyclerView instaPickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (instaPickerRecyclerView == null) {
                break missingId;
            }
            // No cast is needed here since rootView is stored as a plain View.
            return new ActivityInstaImagePickerBinding(rootView, instaPickerRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
