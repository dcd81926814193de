/*
 * Binds the activity_chat layout, a ConstraintLayout root holding one FrameLayout with id
 * id_frame_auth. bind checks that single child and otherwise throws with its resource name.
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

public final class ActivityChatBinding implements ViewBinding {
    
    
    public final FrameLayout idFrameAuth;
    
    
    /**
     * Not a separate child: bind fills this with the root itself, so mainLayoutHome and getRoot()
     * return the same object.
     */
    public final ConstraintLayout mainLayoutHome;
    
    private final ConstraintLayout rootView;
    
    private ActivityChatBinding(ConstraintLayout rootView, FrameLayout idFrameAuth,
            ConstraintLayout mainLayoutHome) {
        this.rootView = rootView;
        this.idFrameAuth = idFrameAuth;
        this.mainLayoutHome = mainLayoutHome;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    public static ActivityChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static ActivityChatBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static ActivityChatBinding bind(View rootView) {
        int id;
        missingId: {
            // Only one lookup can fail, so the error path always names id_frame_auth.
            id = R.id.id_frame_auth;
            FrameLayout idFrameAuth = ViewBindings.findChildViewById(rootView, id);
            if (idFrameAuth == null) {
                break missingId;
            }
            // No lookup is needed because the root is the view being bound; the same cast to
            // ConstraintLayout is repeated in the constructor call.
            ConstraintLayout mainLayoutHome = (ConstraintLayout) rootView;
            return new ActivityChatBinding((ConstraintLayout) rootView, idFrameAuth, mainLayoutHome);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
