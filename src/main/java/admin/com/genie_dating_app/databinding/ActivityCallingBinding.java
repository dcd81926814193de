/*
 * Binds the activity_calling layout: a FrameLayout root holding a nested FrameLayout, a Button and
 * two WebRTC SurfaceViewRenderer views. inflate builds the tree and delegates to bind, which
 * requires all four children and fails with the resource name of the first one absent.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.webrtc.SurfaceViewRenderer;

public final class ActivityCallingBinding implements ViewBinding {
    
    
    public final FrameLayout activityMain;
    
    
    public final Button endCall;
    
    
    /**
     * Only a reference; this class performs no renderer initialisation on either
     * SurfaceViewRenderer.
     */
    public final SurfaceViewRenderer localGlSurfaceView;
    
    
    public final SurfaceViewRenderer remoteGlSurfaceView;
    
    private final FrameLayout rootView;
    
    private ActivityCallingBinding(FrameLayout rootView, FrameLayout activityMain, Button endCall,
            SurfaceViewRenderer localGlSurfaceView, SurfaceViewRenderer remoteGlSurfaceView) {
        this.rootView = rootView;
        this.activityMain = activityMain;
        this.endCall = endCall;
        this.localGlSurfaceView = localGlSurfaceView;
        this.remoteGlSurfaceView = remoteGlSurfaceView;
    }
    
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    
    public static ActivityCallingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static ActivityCallingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view manually keeps root as the inflated
        // FrameLayout; passing true to the inflater would make it return parent instead.
        View root = inflater.inflate(R.layout.activity_calling, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static ActivityCallingBinding bind(View rootView) {
        int id;
        // Lookups run in field order, so when several ids are absent the exception reports only
        // the first, for example activity_main before end_call.
        missingId: {
            id = R.id.activity_main;
            FrameLayout activityMain = ViewBindings.findChildViewById(rootView, id);
            if (activityMain == null) {
                break missingId;
            }
            id = R.id.end_call;
            Button endCall = ViewBindings.findChildViewById(rootView, id);
            if (endCall == null) {
                break missingId;
            }
            id = R.id.local_gl_surface_view;
            SurfaceViewRenderer localGlSurfaceView = ViewBindings.findChildViewById(rootView, id);
            if (localGlSurfaceView == null) {
                break missingId;
            }
            id = R.id.remote_gl_surface_view;
            SurfaceViewRenderer remoteGlSurfaceView = ViewBindings.findChildViewById(rootView, id);
            if (remoteGlSurfaceView == null) {
                break missingId;
            }
            // Both renderers are stored as found; the cast requires the layout root itself to be a
            // FrameLayout.
            return new ActivityCallingBinding((FrameLayout) rootView, activityMain, endCall,
                    localGlSurfaceView, remoteGlSurfaceView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
