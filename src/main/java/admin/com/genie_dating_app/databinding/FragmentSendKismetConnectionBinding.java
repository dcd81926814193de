/*
 * Holds typed references to the views of the fragment_send_kismet_connection layout, so a fragment
 * can reach them without doing its own lookups. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated tree to bind. Both paths end in bind, which
 * looks up every required child by id and passes them all to the private constructor. The layout's
 * top element must be a ScrollView, because bind casts the root to that type.
 */
package admin.com.genie_dating_app.databinding;

import admin.com.genie_dating_app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSendKismetConnectionBinding implements ViewBinding {
    /**
     * Top of the inflated tree, returned by getRoot; it is the same object that was passed to
     * bind, cast to ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView anonPrice;

    @NonNull
    public final CheckBox checkboxDefaultMsg;

    @NonNull
    public final TextView heading0;

    @NonNull
    public final TextView heading1;

    @NonNull
    public final TextView heading2;

    @NonNull
    public final TextView heading3;

    @NonNull
    public final TextView hide;

    @NonNull
    public final ImageView imgMarketing;

    @NonNull
    public final CircleImageView imgShowcase;

    @NonNull
    public final LinearLayout llCheckbox;

    @NonNull
    public final LinearLayout llGuidelines;

    @NonNull
    public final LinearLayout llSeekbar;

    @NonNull
    public final LinearLayout llSendCrushAnon;

    @NonNull
    public final LinearLayout masterCard;

    @NonNull
    public final EditText messageForSendCrush;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final RelativeLayout msgLayout;

    @NonNull
    public final TextView rbTypeMessage;

    @NonNull
    public final TextView remainingChars;

    @NonNull
    public final ImageView rlProgress;

    @NonNull
    public final TextView send;

    @NonNull
    public final TextView sendCrushAfter;

    @NonNull
    public final CheckBox sendCrushAnon;

    @NonNull
    public final SeekBar sndCrushAfterSeekbar;

    @NonNull
    public final TextView tvCheckbox;

    @NonNull
    public final TextView tvMessageTips;

    @NonNull
    public final TextView tvOr;

    @NonNull
    public final TextView tvProgress;

    /**
     * Private so that bind is the only way to build a binding; it stores each argument unchanged
     * and does no checks of its own, relying on bind having rejected any null view.
     */
    private FragmentSendKismetConnectionBinding(@NonNull ScrollView rootView,
            @NonNull TextView anonPrice, @NonNull CheckBox checkboxDefaultMsg, @NonNull TextView heading0,
            @NonNull TextView heading1, @NonNull TextView heading2, @NonNull TextView heading3,
            @NonNull TextView hide, @NonNull ImageView imgMarketing, @NonNull CircleImageView imgShowcase,
            @NonNull LinearLayout llCheckbox, @NonNull LinearLayout llGuidelines,
            @NonNull LinearLayout llSeekbar, @NonNull LinearLayout llSendCrushAnon,
            @NonNull LinearLayout masterCard, @NonNull EditText messageForSendCrush,
            @NonNull TextView messageTextView, @NonNull RelativeLayout msgLayout,
            @NonNull TextView rbTypeMessage, @NonNull TextView remainingChars,
            @NonNull ImageView rlProgress, @NonNull TextView send, @NonNull TextView sendCrushAfter,
            @NonNull CheckBox sendCrushAnon, @NonNull SeekBar sndCrushAfterSeekbar,
            @NonNull TextView tvCheckbox, @NonNull TextView tvMessageTips, @NonNull TextView tvOr,
            @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.anonPrice = anonPrice;
        this.checkboxDefaultMsg = checkboxDefaultMsg;
        this.heading0 = heading0;
        this.heading1 = heading1;
        this.heading2 = heading2;
        this.heading3 = heading3;
        this.hide = hide;
        this.imgMarketing = imgMarketing;
        this.imgShowcase = imgShowcase;
        this.llCheckbox = llCheckbox;
        this.llGuidelines = llGuidelines;
        this.llSeekbar = llSeekbar;
        this.llSendCrushAnon = llSendCrushAnon;
        this.masterCard = masterCard;
        this.messageForSendCrush = messageForSendCrush;
        this.messageTextView = messageTextView;
        this.msgLayout = msgLayout;
        this.rbTypeMessage = rbTypeMessage;
        this.remainingChars = remainingChars;
        this.rlProgress = rlProgress;
        this.send = send;
        this.sendCrushAfter = sendCrushAfter;
        this.sendCrushAnon = sendCrushAnon;
        this.sndCrushAfterSeekbar = sndCrushAfterSeekbar;
        this.tvCheckbox = tvCheckbox;
        this.tvMessageTips = tvMessageTips;
        this.tvOr = tvOr;
        this.tvProgress = tvProgress;
    }

    /**
     * Returns the ScrollView root, the same instance on every call, which is the view a fragment
     * would hand back as its content.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and is not
     * attached anywhere; the caller must add getRoot to a view tree itself.
     */
    @NonNull
    public static FragmentSendKismetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses parent only as the source of layout parameters and always passes false to the inflater,
     * then attaches by hand with addView when asked; parent may be null only when attachToParent
     * is false, because otherwise addView is called on it.
     */
    @NonNull
    public static FragmentSendKismetConnectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_send_kismet_connection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflation path ends here, so the same null checks apply whether the caller
        // inflates the layout or binds an existing tree.
        return bind(root);
    }

    /**
     * Looks up each required view among the children of rootView in a fixed order and throws on
     * the first one that is absent. Each step writes the id it is about to look for into id before
     * the lookup, so when a null result breaks out of the labelled block, id still names the
     * missing view. For example, if the layout lacked heading2 but had every view before it, the
     * break after that lookup leaves id equal to R.id.heading2, and the exception message carries
     * that resource name.
     */
    @NonNull
    public static FragmentSendKismetConnectionBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is a single exit for every failure: any break skips the return and
        // falls through to the error path below, while success returns from inside the block.
        missingId: {
            id = R.id.anon_price;
            // findChildViewById takes its target type from the variable, so a view of the wrong
            // class under this id would fail with a ClassCastException here rather than with the
            // missing-view error.
            TextView anonPrice = ViewBindings.findChildViewById(rootView, id);
            if (anonPrice == null) {
                break missingId;
            }

            id = R.id.checkbox_default_msg;
            CheckBox checkboxDefaultMsg = ViewBindings.findChildViewById(rootView, id);
            if (checkboxDefaultMsg == null) {
                break missingId;
            }

            id = R.id.heading0;
            TextView heading0 = ViewBindings.findChildViewById(rootView, id);
            if (heading0 == null) {
                break missingId;
            }

            id = R.id.heading1;
            TextView heading1 = ViewBindings.findChildViewById(rootView, id);
            if (heading1 == null) {
                break missingId;
            }

            id = R.id.heading2;
            TextView heading2 = ViewBindings.findChildViewById(rootView, id);
            if (heading2 == null) {
                break missingId;
            }

            id = R.id.heading3;
            TextView heading3 = ViewBindings.findChildViewById(rootView, id);
            if (heading3 == null) {
                break missingId;
            }

            id = R.id.hide;
            TextView hide = ViewBindings.findChildViewById(rootView, id);
            if (hide == null) {
                break missingId;
            }

            id = R.id.img_marketing;
            ImageView imgMarketing = ViewBindings.findChildViewById(rootView, id);
            if (imgMarketing == null) {
                break missingId;
            }

            id = R.id.img_showcase;
            // The layout must declare a CircleImageView from the circleimageview library (or a
            // subclass) for this id, or the assignment fails with a ClassCastException.
            CircleImageView imgShowcase = ViewBindings.findChildViewById(rootView, id);
            if (imgShowcase == null) {
                break missingId;
            }

            id = R.id.ll_checkbox;
            LinearLayout llCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (llCheckbox == null) {
                break missingId;
            }

            id = R.id.ll_guidelines;
            LinearLayout llGuidelines = ViewBindings.findChildViewById(rootView, id);
            if (llGuidelines == null) {
                break missingId;
            }

            id = R.id.ll_seekbar;
            LinearLayout llSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (llSeekbar == null) {
                break missingId;
            }

            id = R.id.ll_send_crush_anon;
            LinearLayout llSendCrushAnon = ViewBindings.findChildViewById(rootView, id);
            if (llSendCrushAnon == null) {
                break missingId;
            }

            id = R.id.master_card;
            LinearLayout masterCard = ViewBindings.findChildViewById(rootView, id);
            if (masterCard == null) {
                break missingId;
            }

            id = R.id.message_for_send_crush;
            EditText messageForSendCrush = ViewBindings.findChildViewById(rootView, id);
            if (messageForSendCrush == null) {
                break missingId;
            }

            id = R.id.message_text_view;
            TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }

            id = R.id.msg_layout;
            RelativeLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
            if (msgLayout == null) {
                break missingId;
            }

            id = R.id.rb_type_message;
            TextView rbTypeMessage = ViewBindings.findChildViewById(rootView, id);
            if (rbTypeMessage == null) {
                break missingId;
            }

            id = R.id.remaining_chars;
            TextView remainingChars = ViewBindings.findChildViewById(rootView, id);
            if (remainingChars == null) {
                break missingId;
            }

            id = R.id.rl_progress;
            ImageView rlProgress = ViewBindings.findChildViewById(rootView, id);
            if (rlProgress == null) {
                break missingId;
            }

            id = R.id.send;
            TextView send = ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }

            id = R.id.send_crush_after;
            TextView sendCrushAfter = ViewBindings.findChildViewById(rootView, id);
            if (sendCrushAfter == null) {
                break missingId;
            }

            id = R.id.send_crush_anon;
            CheckBox sendCrushAnon = ViewBindings.findChildViewById(rootView, id);
            if (sendCrushAnon == null) {
                break missingId;
            }

            id = R.id.snd_crush_after_seekbar;
            SeekBar sndCrushAfterSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (sndCrushAfterSeekbar == null) {
                break missingId;
            }

            id = R.id.tv_checkbox;
            TextView tvCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckbox == null) {
                break missingId;
            }

            id = R.id.tv_message_tips;
            TextView tvMessageTips = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageTips == null) {
                break missingId;
            }

            id = R.id.tv_or;
            TextView tvOr = ViewBindings.findChildViewById(rootView, id);
            if (tvOr == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            // Reached only after all 28 lookups succeed; the cast assumes the layout's top element
            // is a ScrollView and throws ClassCastException for any other root.
            return new FragmentSendKismetConnectionBinding((ScrollView) rootView, anonPrice,
                    checkboxDefaultMsg, heading0, heading1, heading2, heading3, hide, imgMarketing,
                    imgShowcase, llCheckbox, llGuidelines, llSeekbar, llSendCrushAnon, masterCard,
                    messageForSendCrush, messageTextView, msgLayout, rbTypeMessage, remainingChars,
                    rlProgress, send, sendCrushAfter, sendCrushAnon, sndCrushAfterSeekbar,
                    tvCheckbox, tvMessageTips, tvOr, tvProgress);
        }
        // Here id holds the id whose lookup returned null, and getResourceName turns it into the
        // readable package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // This is an unchecked NullPointerException, so callers of bind and inflate get no
        // compile-time prompt to handle a layout that does not match this class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
