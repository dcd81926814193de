/*
 * Maps the fragment_finger_print_auth layout onto a binding that holds its FrameLayout root and
 * one required TextView. inflate creates the tree and passes it to bind, which returns the binding
 * or throws a NullPointerException naming the missing id.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFingerPrintAuthBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView biometric;

    private FragmentFingerPrintAuthBinding(@NonNull FrameLayout rootView,
            @NonNull TextView biometric) {
        this.rootView = rootView;
        this.biometric = biometric;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFingerPrintAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFingerPrintAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand below, so bind always gets the layout root; a null parent
        // with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_finger_print_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFingerPrintAuthBinding bind(@NonNull View rootView) {
        // A missing required view leaves the block with its id.
        int id;
        missingId: {
            id = R.id.biometric;
            TextView biometric = ViewBindings.findChildViewById(rootView, id);
            if (biometric == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout; a root of another type fails with
            // ClassCastException.
            return new FragmentFingerPrintAuthBinding((FrameLayout) rootView, biometric);
        }
        // id here is always R.id.biometric, because that is the only lookup that can break out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
