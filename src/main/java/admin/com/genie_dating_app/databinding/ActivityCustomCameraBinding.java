/*
 * Binds the activity_custom_camera layout, a RelativeLayout root holding two Buttons, btnCam and
 * btnSwitch, and a LinearLayout, cPreview. Callers either inflate and get bind's result or call
 * bind on an existing root; bind returns only when all three children are present.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCustomCameraBinding implements ViewBinding {
    
    
    public final Button btnCam;
    
    
    public final Button btnSwitch;
    
    
    /**
     * Typed as LinearLayout, so only that class's API is available; this class adds no children to
     * it.
     */
    public final LinearLayout cPreview;
    
    private final RelativeLayout rootView;
    
    private ActivityCustomCameraBinding(RelativeLayout rootView, Button btnCam, Button btnSwitch,
            LinearLayout cPreview) {
        this.rootView = rootView;
        this.btnCam = btnCam;
        this.btnSwitch = btnSwitch;
        this.cPreview = cPreview;
    }
    
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    public static ActivityCustomCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static ActivityCustomCameraBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so its return value is the layout root; attaching to
        // parent happens separately and only when requested.
        View root = inflater.inflate(R.layout.activity_custom_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static ActivityCustomCameraBinding bind(View rootView) {
        int id;
        // These ids are camel case exactly as declared; the order btnCam, btnSwitch, cPreview
        // decides which missing id is reported when several are absent.
        missingId: {
            id = R.id.btnCam;
            Button btnCam = ViewBindings.findChildViewById(rootView, id);
            if (btnCam == null) {
                break missingId;
            }
            id = R.id.btnSwitch;
            Button btnSwitch = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitch == null) {
                break missingId;
            }
            id = R.id.cPreview;
            LinearLayout cPreview = ViewBindings.findChildViewById(rootView, id);
            if (cPreview == null) {
                break missingId;
            }
            // The root must itself be a RelativeLayout, or this cast throws.
            return new ActivityCustomCameraBinding((RelativeLayout) rootView, btnCam, btnSwitch,
                    cPreview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
