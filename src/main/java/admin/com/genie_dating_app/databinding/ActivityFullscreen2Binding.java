/*
 * Binds the activity_fullscreen2 layout, whose ConstraintLayout root contains a FrameLayout with
 * id id_frame_auth. Only that one child is looked up; the root itself serves as mainLayoutHome.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFullscreen2Binding implements ViewBinding {
    
    
    public final FrameLayout idFrameAuth;
    
    
    /**
     * Set to the root view in bind, so it is the same object getRoot() returns, not a nested
     * layout.
     */
    public final ConstraintLayout mainLayoutHome;
    
    private final ConstraintLayout rootView;
    
    private ActivityFullscreen2Binding(ConstraintLayout rootView, FrameLayout idFrameAuth,
            ConstraintLayout mainLayoutHome) {
        this.rootView = rootView;
        this.idFrameAuth = idFrameAuth;
        this.mainLayoutHome = mainLayoutHome;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    public static ActivityFullscreen2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static ActivityFullscreen2Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the root is added to parent afterwards
        // only if attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_fullscreen2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static ActivityFullscreen2Binding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.id_frame_auth;
            FrameLayout idFrameAuth = ViewBindings.findChildViewById(rootView, id);
            if (idFrameAuth == null) {
                break missingId;
            }
            // Reached only after id_frame_auth was found; the root needs no lookup since it is the
            // view passed in.
            ConstraintLayout mainLayoutHome = (ConstraintLayout) rootView;
            return new ActivityFullscreen2Binding((ConstraintLayout) rootView, idFrameAuth, mainLayoutHome);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
