/*
 * Holds typed references to the five views of the accept_request_confirmation layout, whose root
 * is a CardView. Both inflate overloads build the view tree and end in bind, or a caller can pass
 * an already inflated root straight to bind. bind looks up each required child in a fixed order
 * and returns a binding only when every lookup succeeds; otherwise it throws with the name of the
 * first id it could not find. All fields are final and set once in the private constructor, so one
 * binding always refers to one tree.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AcceptRequestConfirmationBinding implements ViewBinding {
    
    
    public final TextView confirmText;
    
    
    public final ImageView dismissPopup;
    
    
    public final LinearLayout llRevealSettings;
    
    
    public final CheckBox revealCheckbox;
    
    
    public final TextView tvOkay;
    
    /**
     * Kept private and exposed through getRoot, which returns it typed as CardView rather than
     * plain View.
     */
    private final CardView rootView;
    
    private AcceptRequestConfirmationBinding(CardView rootView, TextView confirmText,
            ImageView dismissPopup, LinearLayout llRevealSettings, CheckBox revealCheckbox,
            TextView tvOkay) {
        this.rootView = rootView;
        this.confirmText = confirmText;
        this.dismissPopup = dismissPopup;
        this.llRevealSettings = llRevealSettings;
        this.revealCheckbox = revealCheckbox;
        this.tvOkay = tvOkay;
    }
    
    @Override
    public CardView getRoot() {
        return rootView;
    }
    
    /**
     * With no parent, the layout's root layout parameters are not resolved against any container
     * and nothing is attached.
     */
    public static AcceptRequestConfirmationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static AcceptRequestConfirmationBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the inflated root is what reaches bind;
        // the view is added to parent afterwards only when asked, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.accept_request_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static AcceptRequestConfirmationBinding bind(View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to one shared error path; id keeps the
        // last id tried, so if dismiss_popup is missing the message ends with a resource name of
        // the form package:id/dismiss_popup.
        missingId: {
            id = R.id.confirm_text;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }
            id = R.id.dismiss_popup;
            ImageView dismissPopup = ViewBindings.findChildViewById(rootView, id);
            if (dismissPopup == null) {
                break missingId;
            }
            id = R.id.ll_reveal_settings;
            LinearLayout llRevealSettings = ViewBindings.findChildViewById(rootView, id);
            if (llRevealSettings == null) {
                break missingId;
            }
            id = R.id.reveal_checkbox;
            CheckBox revealCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (revealCheckbox == null) {
                break missingId;
            }
            id = R.id.tv_okay;
            TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
            if (tvOkay == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a CardView; any other root type fails here
            // with a ClassCastException.
            return new AcceptRequestConfirmationBinding((CardView) rootView, confirmText,
                    dismissPopup, llRevealSettings, revealCheckbox, tvOkay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
