/*
 * Binds the activity_genie_custom_camera layout: a ConstraintLayout root with a TextView,
 * cameraCaptureButton, and a CameraX PreviewView, viewFinder. inflate hands the new tree to bind,
 * which requires both children and throws naming the first one it cannot find.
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

public final class ActivityGenieCustomCameraBinding implements ViewBinding {
    
    
    /**
     * Declared as a TextView, so any click handling goes through the View API and not a Button
     * type.
     */
    public final TextView cameraCaptureButton;
    
    
    /**
     * Exposed only; no camera is attached to this preview here.
     */
    public final PreviewView viewFinder;
    
    private final ConstraintLayout rootView;
    
    private ActivityGenieCustomCameraBinding(ConstraintLayout rootView, TextView cameraCaptureButton,
            PreviewView viewFinder) {
        this.rootView = rootView;
        this.cameraCaptureButton = cameraCaptureButton;
        this.viewFinder = viewFinder;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    public static ActivityGenieCustomCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static ActivityGenieCustomCameraBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the returned view is the layout root; when attachToParent is true it
        // is added to parent afterwards, and parent must then not be null.
        View root = inflater.inflate(R.layout.activity_genie_custom_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static ActivityGenieCustomCameraBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.camera_capture_button;
            TextView cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraCaptureButton == null) {
                break missingId;
            }
            // This id is camel case, unlike camera_capture_button; the lookup uses the id exactly
            // as declared.
            id = R.id.viewFinder;
            PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
            if (viewFinder == null) {
                break missingId;
            }
            return new ActivityGenieCustomCameraBinding((ConstraintLayout) rootView,
                    cameraCaptureButton, viewFinder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
