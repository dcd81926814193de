/*
 * Holds typed references to the views of the dialog_nearly_there_latest layout, so callers reach
 * each child without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up all twenty-eight child IDs under the root in a fixed order and builds the object only
 * when every lookup succeeds. The first missing ID stops the walk and raises a
 * NullPointerException that names it. All fields are final and set once by the private
 * constructor, and getRoot hands back the RelativeLayout the children hang under.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, reached directly or through inflate. So any instance a caller
 * holds has every public field non-null, because bind returns nothing until all lookups have
 * succeeded.
 */
public final class DialogNearlyThereLatestBinding implements ViewBinding {
    /**
     * The top-level view of the layout. bind casts the view it is given to RelativeLayout when it
     * constructs the object, so a root of another type fails with ClassCastException only after
     * every child lookup has passed.
     */
    private final RelativeLayout rootView;

    /**
     * Each public field's declared type matches the cast bind applies to it. If a layout element
     * with this ID is of an incompatible class, bind fails with ClassCastException at that lookup,
     * not with the missing-view error.
     */
    public final ImageView close;
    public final ImageView imgCircle1;
    public final ImageView imgCircle2;
    public final ImageView imgCircle3;
    public final ImageView imgCircle4;
    public final ImageView imgCircle5;
    /**
     * imgInfo is the last of the six ImageView fields after close and the five numbered circles.
     * All six go through the same (ImageView) cast in bind.
     */
    public final ImageView imgInfo;
    /**
     * The two LinearLayout fields are cast to LinearLayout in bind, so their layout elements must
     * be LinearLayout or a subclass of it.
     */
    public final LinearLayout llErrorMessage;
    public final LinearLayout llProfilePercentage;
    public final TextView percentageTextview;
    /**
     * ProgressBar is the only field of this type. Its cast in bind accepts any ProgressBar
     * subclass the layout uses under this ID.
     */
    public final ProgressBar profileCompletenessPb;
    /**
     * RecyclerView comes from the androidx recyclerview library, so that library must be on the
     * classpath for both this class and the layout to load.
     */
    public final RecyclerView recyclerviewEditProfileChecks;
    /**
     * The five numbered check texts sit beside the five numbered circle images above. bind
     * resolves each one by its own ID, tv_check_1 through tv_check_5, in ascending order.
     */
    public final TextView tvCheck1;
    public final TextView tvCheck2;
    public final TextView tvCheck3;
    public final TextView tvCheck4;
    public final TextView tvCheck5;
    public final TextView tvErrorMessage;
    public final TextView tvOkay;
    public final TextView tvStepNearlyThere;
    /**
     * These eight fields are typed as plain View, and bind applies no cast to them. Any View
     * subclass carrying these IDs in the layout therefore binds without error.
     */
    public final View viewDottedLines;
    public final View viewDottedLines2;
    public final View viewDottedLines3;
    public final View viewDottedLines4;
    /**
     * The separators run viewSeparator, then 3, 4 and 5, with no 2. The fields mirror the IDs
     * view_separator, view_separator_3, view_separator_4 and view_separator_5 that bind looks up.
     */
    public final View viewSeparator;
    public final View viewSeparator3;
    public final View viewSeparator4;
    public final View viewSeparator5;

    /**
     * Private so that bind is the only caller. Many parameters share a type, such as eight
     * TextViews and eight Views, so swapping two arguments in bind's call still compiles but wires
     * the wrong views to the fields. Argument order there must match this list exactly.
     */
    private DialogNearlyThereLatestBinding(
            RelativeLayout rootView,
            ImageView close,
            ImageView imgCircle1,
            ImageView imgCircle2,
            ImageView imgCircle3,
            ImageView imgCircle4,
            ImageView imgCircle5,
            ImageView imgInfo,
            LinearLayout llErrorMessage,
            LinearLayout llProfilePercentage,
            TextView percentageTextview,
            ProgressBar profileCompletenessPb,
            RecyclerView recyclerviewEditProfileChecks,
            TextView tvCheck1,
            TextView tvCheck2,
            TextView tvCheck3,
            TextView tvCheck4,
            TextView tvCheck5,
            TextView tvErrorMessage,
            TextView tvOkay,
            TextView tvStepNearlyThere,
            View viewDottedLines,
            View viewDottedLines2,
            View viewDottedLines3,
            View viewDottedLines4,
            View viewSeparator,
            View viewSeparator3,
            View viewSeparator4,
            View viewSeparator5
    ) {
        // Stores each reference as given, with no null check here. The non-null guarantee rests
        // entirely on bind's checks before it calls this constructor.
        this.rootView = rootView;
        this.close = close;
        this.imgCircle1 = imgCircle1;
        this.imgCircle2 = imgCircle2;
        this.imgCircle3 = imgCircle3;
        this.imgCircle4 = imgCircle4;
        this.imgCircle5 = imgCircle5;
        this.imgInfo = imgInfo;
        this.llErrorMessage = llErrorMessage;
        this.llProfilePercentage = llProfilePercentage;
        this.percentageTextview = percentageTextview;
        this.profileCompletenessPb = profileCompletenessPb;
        this.recyclerviewEditProfileChecks = recyclerviewEditProfileChecks;
        this.tvCheck1 = tvCheck1;
        this.tvCheck2 = tvCheck2;
        this.tvCheck3 = tvCheck3;
        this.tvCheck4 = tvCheck4;
        this.tvCheck5 = tvCheck5;
        this.tvErrorMessage = tvErrorMessage;
        this.tvOkay = tvOkay;
        this.tvStepNearlyThere = tvStepNearlyThere;
        this.viewDottedLines = viewDottedLines;
        this.viewDottedLines2 = viewDottedLines2;
        this.viewDottedLines3 = viewDottedLines3;
        this.viewDottedLines4 = viewDottedLines4;
        this.viewSeparator = viewSeparator;
        this.viewSeparator3 = viewSeparator3;
        this.viewSeparator4 = viewSeparator4;
        this.viewSeparator5 = viewSeparator5;
    }

    /**
     * Narrows ViewBinding's getRoot return type to RelativeLayout, so callers can use
     * layout-specific methods on the root without a cast.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment by delegating to the three-argument form. With a
     * null parent, LayoutInflater ignores the root element's layout_ attributes, and the caller
     * takes the view from getRoot and places it itself.
     */
    @NonNull
    public static DialogNearlyThereLatestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. Otherwise addView is invoked on null
     * and throws NullPointerException before bind runs.
     */
    @NonNull
    public static DialogNearlyThereLatestBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is always told not to attach, even when attachToParent is true. Passing
        // parent still lets the inflater build LayoutParams from the root's layout_ attributes,
        // and attachment happens explicitly just below.
        View root = inflater.inflate(R.layout.dialog_nearly_there_latest, parent, false);
        // Adds the root to parent only on request. Then the same root object is bound whether or
        // not it was attached, so getRoot returns the view now inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attachment. The lookups search only beneath root, so the
        // result does not depend on whether root now has a parent.
        return bind(root);
    }

    /**
     * Accepts a root that is already inflated, for example one a caller obtained elsewhere. It
     * walks the IDs from close to view_separator_5 and either returns a fully populated binding or
     * throws. It never returns null.
     */
    @NonNull
    public static DialogNearlyThereLatestBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so a missing view can be reported by name
        int id;

        // Each step assigns id before its lookup. If the lookup returns null, control falls out of
        // every nested if, and id still holds exactly the ID that failed for the error message
        // after the nesting.
        id = R.id.close;
        // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
        // no match is found. The cast applies only to a non-null result, and null is what ends the
        // walk.
        ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (close != null) {
            // The five circle images are checked in ascending order. If both img_circle_2 and
            // img_circle_4 are absent, only img_circle_2 is reported, because the walk stops at
            // the first failure.
            id = R.id.img_circle_1;
            ImageView imgCircle1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCircle1 != null) {
                id = R.id.img_circle_2;
                ImageView imgCircle2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imgCircle2 != null) {
                    id = R.id.img_circle_3;
                    ImageView imgCircle3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imgCircle3 != null) {
                        id = R.id.img_circle_4;
                        ImageView imgCircle4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imgCircle4 != null) {
                            id = R.id.img_circle_5;
                            ImageView imgCircle5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imgCircle5 != null) {
                                id = R.id.img_info;
                                ImageView imgInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imgInfo != null) {
                                    // Lookups continue in the same order the constructor's
                                    // parameters are listed. Adding a view means inserting a step
                                    // here, a parameter in the constructor and an argument in the
                                    // final call, all at matching positions.
                                    id = R.id.ll_error_message;
                                    LinearLayout llErrorMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (llErrorMessage != null) {
                                        id = R.id.ll_profile_percentage;
                                        LinearLayout llProfilePercentage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (llProfilePercentage != null) {
                                            id = R.id.percentage_textview;
                                            TextView percentageTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (percentageTextview != null) {
                                                id = R.id.profile_completeness_pb;
                                                // The progress bar is cast to ProgressBar here. It
                                                // is the eleventh lookup, so it runs only when the
                                                // ten views before it were found.
                                                ProgressBar profileCompletenessPb = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                if (profileCompletenessPb != null) {
                                                    id = R.id.recyclerview_edit_profile_checks;
                                                    // The RecyclerView is found and cast here, but
                                                    // nothing in this class sets an adapter or layout
                                                    // manager on it. The binding only hands the
                                                    // reference over.
                                                    RecyclerView recyclerviewEditProfileChecks = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                    if (recyclerviewEditProfileChecks != null) {
                                                        // The five check TextViews follow, tv_check_1
                                                        // through tv_check_5, each guarded the same way.
                                                        id = R.id.tv_check_1;
                                                        TextView tvCheck1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvCheck1 != null) {
                                                            id = R.id.tv_check_2;
                                                            TextView tvCheck2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvCheck2 != null) {
                                                                id = R.id.tv_check_3;
                                                                TextView tvCheck3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvCheck3 != null) {
                                                                    id = R.id.tv_check_4;
                                                                    TextView tvCheck4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvCheck4 != null) {
                                                                        id = R.id.tv_check_5;
                                                                        TextView tvCheck5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvCheck5 != null) {
                                                                            id = R.id.tv_error_message;
                                                                            TextView tvErrorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvErrorMessage != null) {
                                                                                // tv_okay and tv_step_nearly_there finish the
                                                                                // TextView lookups. Everything after this point is
                                                                                // typed only as View.
                                                                                id = R.id.tv_okay;
                                                                                TextView tvOkay = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvOkay != null) {
                                                                                    id = R.id.tv_step_nearly_there;
                                                                                    TextView tvStepNearlyThere = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvStepNearlyThere != null) {
                                                                                        id = R.id.view_dotted_lines;
                                                                                        // No cast is applied from here onward because the
                                                                                        // fields are plain View. A missing ID is the only
                                                                                        // way these steps can fail.
                                                                                        View viewDottedLines = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (viewDottedLines != null) {
                                                                                            id = R.id.view_dotted_lines2;
                                                                                            View viewDottedLines2 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (viewDottedLines2 != null) {
                                                                                                id = R.id.view_dotted_lines3;
                                                                                                View viewDottedLines3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (viewDottedLines3 != null) {
                                                                                                    id = R.id.view_dotted_lines4;
                                                                                                    View viewDottedLines4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (viewDottedLines4 != null) {
                                                                                                        // The separator lookups are the last four. A missing
                                                                                                        // view_separator_5 is reported only after all
                                                                                                        // twenty-seven earlier lookups have succeeded.
                                                                                                        id = R.id.view_separator;
                                                                                                        View viewSeparator = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (viewSeparator != null) {
                                                                                                            id = R.id.view_separator_3;
                                                                                                            View viewSeparator3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (viewSeparator3 != null) {
                                                                                                                id = R.id.view_separator_4;
                                                                                                                View viewSeparator4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (viewSeparator4 != null) {
                                                                                                                    id = R.id.view_separator_5;
                                                                                                                    View viewSeparator5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (viewSeparator5 != null) {
                                                                                                                        // Reached only when all twenty-eight lookups are
                                                                                                                        // non-null. The root cast to RelativeLayout happens
                                                                                                                        // here, last, so a root of the wrong type is
                                                                                                                        // detected only after every child was found.
                                                                                                                        return new DialogNearlyThereLatestBinding(
                                                                                                                                (RelativeLayout) rootView,
                                                                                                                                close,
                                                                                                                                imgCircle1,
                                                                                                                                imgCircle2,
                                                                                                                                imgCircle3,
                                                                                                                                imgCircle4,
                                                                                                                                imgCircle5,
                                                                                                                                imgInfo,
                                                                                                                                llErrorMessage,
                                                                                                                                llProfilePercentage,
                                                                                                                                percentageTextview,
                                                                                                                                profileCompletenessPb,
                                                                                                                                recyclerviewEditProfileChecks,
                                                                                                                                tvCheck1,
                                                                                                                                tvCheck2,
                                                                                                                                tvCheck3,
                                                                                                                                tvCheck4,
                                                                                                                                tvCheck5,
                                                                                                                                tvErrorMessage,
                                                                                                                                tvOkay,
                                                                                                                                tvStepNearlyThere,
                                                                                                                                viewDottedLines,
                                                                                                                                viewDottedLines2,
                                                                                                                                viewDottedLines3,
                                                                                                                                viewDottedLines4,
                                                                                                                                viewSeparator,
                                                                                                                                viewSeparator3,
                                                                                                                                viewSeparator4,
                                                                                                                                viewSeparator5
                                                                                                                        );
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached whenever any lookup returned null, with id holding the first missing one.
        // Resources.getResourceName gives the full name in package:type/entry form, so a missing
        // tv_okay yields a message ending in id/tv_okay.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails loudly instead of returning null, so a caller never receives a partially bound
        // object. A layout that is missing an ID surfaces here, at bind time, not later on field
        // access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
