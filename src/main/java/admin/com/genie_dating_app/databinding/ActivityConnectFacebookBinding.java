/*
 * Binds the activity_connect_facebook layout: a RelativeLayout root with a single FrameLayout
 * child, idFrameAuth. inflate creates the tree and defers to bind, which throws naming
 * id_frame_auth when that child cannot be found.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityConnectFacebookBinding implements ViewBinding {
    
    
    public final FrameLayout idFrameAuth;
    
    private final RelativeLayout rootView;
    
    private ActivityConnectFacebookBinding(RelativeLayout rootView, FrameLayout idFrameAuth) {
        this.rootView = rootView;
        this.idFrameAuth = idFrameAuth;
    }
    
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    public static ActivityConnectFacebookBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static ActivityConnectFacebookBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView rather than by the inflater so that bind receives the
        // inflated RelativeLayout; with attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_connect_facebook, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static ActivityConnectFacebookBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.id_frame_auth;
            FrameLayout idFrameAuth = ViewBindings.findChildViewById(rootView, id);
            if (idFrameAuth == null) {
                break missingId;
            }
            // Throws ClassCastException if the root passed to bind is not a RelativeLayout, even
            // when id_frame_auth is present.
            return new ActivityConnectFacebookBinding((RelativeLayout) rootView, idFrameAuth);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
