/*
 * Binds the activity_camera layout: a ConstraintLayout root with a CameraX PreviewView, a TextView
 * and a Material toolbar. The inflate overloads produce a view tree and pass it to bind, which
 * checks each required child and throws with the resource name of the first missing id.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityCameraBinding implements ViewBinding {
    
    
    /**
     * This class only exposes the PreviewView and attaches no camera to it.
     */
    public final PreviewView cameraPreview;
    
    
    public final TextView guide;
    
    
    public final MaterialToolbar toolbar;
    
    private final ConstraintLayout rootView;
    
    private ActivityCameraBinding(ConstraintLayout rootView, PreviewView cameraPreview,
            TextView guide, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.cameraPreview = cameraPreview;
        this.guide = guide;
        this.toolbar = toolbar;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    public static ActivityCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static ActivityCameraBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root stays the inflated ConstraintLayout and not the
        // parent; addView runs only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static ActivityCameraBinding bind(View rootView) {
        int id;
        // If guide is missing, id still equals the guide id when the break happens, so the message
        // names guide and toolbar is never looked up.
        missingId: {
            id = R.id.camera_preview;
            PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview == null) {
                break missingId;
            }
            id = R.id.guide;
            TextView guide = ViewBindings.findChildViewById(rootView, id);
            if (guide == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new ActivityCameraBinding((ConstraintLayout) rootView, cameraPreview, guide,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
