/*
 * Binds the views of the fragment_reset_dislikes layout to typed final fields, using the same
 * inflate-then-bind path as the other bindings here. bind checks eleven child ids in a fixed order
 * and throws a NullPointerException naming the first one that is absent. Two fields differ from
 * plain lookups: innerLayout wraps the view found under R.id.innerLayout in a nested
 * LayoutMarketingBinding, and layoutMain is never searched for but is the root itself, so it and
 * getRoot return the same ScrollView.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentResetDislikesBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView alreadyPurchased;

    @NonNull
    public final ImageView backButton2;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView creditsUsed;

    /**
     * Holds a binding object rather than a view, so callers reach the included layout's views
     * through innerLayout's own fields.
     */
    @NonNull
    public final LayoutMarketingBinding innerLayout;

    @NonNull
    public final LinearLayout layoutContent;

    /**
     * Same object as rootView: bind fills it by casting the root rather than by a lookup, so it
     * has no id to report and can never trigger the missing-view error.
     */
    @NonNull
    public final ScrollView layoutMain;

    @NonNull
    public final LinearLayout llGuidelines;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final TextView remainingCredits;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TextView totalAvailableCredits;

    private FragmentResetDislikesBinding(@NonNull ScrollView rootView,
            @NonNull TextView alreadyPurchased, @NonNull ImageView backButton2,
            @NonNull TextView cancel, @NonNull TextView creditsUsed,
            @NonNull LayoutMarketingBinding innerLayout, @NonNull LinearLayout layoutContent,
            @NonNull ScrollView layoutMain, @NonNull LinearLayout llGuidelines,
            @NonNull LinearLayout llTop, @NonNull TextView remainingCredits, @NonNull TextView submit,
            @NonNull TextView totalAvailableCredits) {
        this.rootView = rootView;
        this.alreadyPurchased = alreadyPurchased;
        this.backButton2 = backButton2;
        this.cancel = cancel;
        this.creditsUsed = creditsUsed;
        this.innerLayout = innerLayout;
        this.layoutContent = layoutContent;
        this.layoutMain = layoutMain;
        this.llGuidelines = llGuidelines;
        this.llTop = llTop;
        this.remainingCredits = remainingCredits;
        this.submit = submit;
        this.totalAvailableCredits = totalAvailableCredits;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResetDislikesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResetDislikesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's own ScrollView root, which
        // bind casts; a parent, when given, only supplies layout params, and with attachToParent
        // true it must be non-null.
        View root = inflater.inflate(R.layout.fragment_reset_dislikes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks presence only and configures no view; the lookup order decides which id is reported
     * when several views are missing.
     */
    @NonNull
    public static FragmentResetDislikesBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.already_purchased;
            TextView alreadyPurchased = ViewBindings.findChildViewById(rootView, id);
            if (alreadyPurchased == null) {
                break missingId;
            }

            id = R.id.back_button2;
            ImageView backButton2 = ViewBindings.findChildViewById(rootView, id);
            if (backButton2 == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.credits_used;
            TextView creditsUsed = ViewBindings.findChildViewById(rootView, id);
            if (creditsUsed == null) {
                break missingId;
            }

            id = R.id.innerLayout;
            // Looked up as a plain View, because the nested binding, not this class, decides what
            // type the included root must be.
            View innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }
            // The nested bind runs only after the presence check above, so a missing innerLayout
            // is reported with its own id here; a failure inside LayoutMarketingBinding.bind comes
            // from that class instead.
            LayoutMarketingBinding binding_innerLayout = LayoutMarketingBinding.bind(innerLayout);

            id = R.id.layoutContent;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            // No lookup and no null check: the root passed in is reused, and a root that is not a
            // ScrollView throws ClassCastException here, before the remaining lookups run.
            ScrollView layoutMain = (ScrollView) rootView;

            id = R.id.ll_guidelines;
            LinearLayout llGuidelines = ViewBindings.findChildViewById(rootView, id);
            if (llGuidelines == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.remaining_credits;
            TextView remainingCredits = ViewBindings.findChildViewById(rootView, id);
            if (remainingCredits == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.total_available_credits;
            TextView totalAvailableCredits = ViewBindings.findChildViewById(rootView, id);
            if (totalAvailableCredits == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so the root and layoutMain refer to the
            // same ScrollView.
            return new FragmentResetDislikesBinding((ScrollView) rootView, alreadyPurchased,
                    backButton2, cancel, creditsUsed, binding_innerLayout, layoutContent, layoutMain,
                    llGuidelines, llTop, remainingCredits, submit, totalAvailableCredits);
        }
        // id still holds the last id assigned before the break; filling layoutMain never changes
        // it, so the reported name is always that of a lookup that actually failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
