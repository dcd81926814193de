/*
 * Binds the five child views of the fragment_reset_dislikes_subscription_dialog layout to typed
 * final fields under a RelativeLayout root. Inflation goes through inflate into bind, which looks
 * the ids up in a fixed order and throws a NullPointerException naming the first missing one, so a
 * returned binding never holds a null field.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentResetDislikesSubscriptionDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView txtClose;

    @NonNull
    public final TextView txtNote;

    @NonNull
    public final TextView txtReset;

    @NonNull
    public final TextView txtSubs;

    /**
     * Private, so only bind calls it, after all five lookups have succeeded; each view is stored
     * unchanged.
     */
    private FragmentResetDislikesSubscriptionDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llContent, @NonNull TextView txtClose, @NonNull TextView txtNote,
            @NonNull TextView txtReset, @NonNull TextView txtSubs) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.txtClose = txtClose;
        this.txtNote = txtNote;
        this.txtReset = txtReset;
        this.txtSubs = txtSubs;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResetDislikesSubscriptionDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when passed, only supplies layout params because attachToRoot is false; with
     * attachToParent true it must be non-null, since the root is then added to it by hand.
     */
    @NonNull
    public static FragmentResetDislikesSubscriptionDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reset_dislikes_subscription_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a RelativeLayout passes every lookup but then fails the cast in the
     * return statement with ClassCastException.
     */
    @NonNull
    public static FragmentResetDislikesSubscriptionDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.txt_close;
            TextView txtClose = ViewBindings.findChildViewById(rootView, id);
            if (txtClose == null) {
                break missingId;
            }

            id = R.id.txt_note;
            TextView txtNote = ViewBindings.findChildViewById(rootView, id);
            if (txtNote == null) {
                break missingId;
            }

            id = R.id.txt_reset;
            TextView txtReset = ViewBindings.findChildViewById(rootView, id);
            if (txtReset == null) {
                break missingId;
            }

            id = R.id.txt_subs;
            TextView txtSubs = ViewBindings.findChildViewById(rootView, id);
            if (txtSubs == null) {
                break missingId;
            }

            return new FragmentResetDislikesSubscriptionDialogBinding((RelativeLayout) rootView,
                    llContent, txtClose, txtNote, txtReset, txtSubs);
        }
        // getResourceName resolves the id held at the break into its full resource name, so the
        // message carries the entry name, such as txt_note when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
