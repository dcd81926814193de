/*
 * Binds the activity_fullscreen layout, a FrameLayout root containing one FrameLayout child with
 * id frame_layout. bind returns a binding when that child is found and throws with its resource
 * name otherwise.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFullscreenBinding implements ViewBinding {
    
    
    /**
     * A child of the root, distinct from rootView even though both are FrameLayouts;
     * findChildViewById searches below the root, so the root's own id is never matched.
     */
    public final FrameLayout frameLayout;
    
    private final FrameLayout rootView;
    
    private ActivityFullscreenBinding(FrameLayout rootView, FrameLayout frameLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
    }
    
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    
    public static ActivityFullscreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static ActivityFullscreenBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static ActivityFullscreenBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }
            // The cast to FrameLayout succeeds only if the layout's top element is a FrameLayout.
            return new ActivityFullscreenBinding((FrameLayout) rootView, frameLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
