/*
 * Gives typed access to three views of the fragment_send_kismet_connection_old layout, whose top
 * element is a CardView. Both inflate methods lead into bind, which checks the two child views and
 * treats the root itself as master_card.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSendKismetConnectionOldBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView hide;

    @NonNull
    public final ImageView imgMarketing;

    @NonNull
    public final CardView masterCard;

    private FragmentSendKismetConnectionOldBinding(@NonNull CardView rootView,
            @NonNull ImageView hide, @NonNull ImageView imgMarketing, @NonNull CardView masterCard) {
        this.rootView = rootView;
        this.hide = hide;
        this.imgMarketing = imgMarketing;
        this.masterCard = masterCard;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSendKismetConnectionOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * As in the other binding, parent supplies layout parameters only and attaching happens
     * through addView, so parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static FragmentSendKismetConnectionOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_send_kismet_connection_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSendKismetConnectionOldBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.hide;
            ImageView hide = ViewBindings.findChildViewById(rootView, id);
            if (hide == null) {
                break missingId;
            }

            id = R.id.img_marketing;
            ImageView imgMarketing = ViewBindings.findChildViewById(rootView, id);
            if (imgMarketing == null) {
                break missingId;
            }

            // master_card is the root view itself rather than a child, so it is taken by casting
            // rootView instead of searching its children; the same object is therefore both
            // masterCard and the value of getRoot.
            CardView masterCard = (CardView) rootView;

            return new FragmentSendKismetConnectionOldBinding((CardView) rootView, hide,
                    imgMarketing, masterCard);
        }
        // Reached only when hide or img_marketing is absent; id holds whichever of the two was
        // looked up last, which is the one that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
