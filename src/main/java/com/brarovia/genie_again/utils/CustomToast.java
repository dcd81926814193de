package com.brarovia.genie_again.utils;

import admin.com.genie_dating_app.R;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The view is inflated anew on each show(). Gravity, layout and percentage must be set before
 * show() to take effect.
 */
public class CustomToast {

    int gravity = 0;
    int layoutId = R.layout.toast_layout;
    int xOffset;
    int yOffset;
    int profilePercentage = 0;

    Context context;
    Toast toast;
    String message;
    int toastLength;


    public CustomToast(Context context, String message, int toastLength) {

        this.context = context;
        this.message = message;
        this.toastLength = toastLength;


    }

    /**
     * The toast is assigned only in show(), so calling this before show() throws a
     * NullPointerException.
     */
    public void cancel() {
        toast.cancel();
    }

    public void show() {

        if (context == null)
            return;
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        TextView textView = (TextView) view.findViewById(R.id.text);
        // An empty message keeps the layout's default text. A null message throws here.
        if (!message.isEmpty()) {
            textView.setText(message);
        }
        toast = new Toast(context.getApplicationContext());
        // A gravity of 0 keeps the system's default position, and the offsets are then ignored.
        if (gravity != 0)
            toast.setGravity(gravity, xOffset, yOffset);
        // Only a positive percentage touches the bar, so only then must the layout contain
        // profile_completeness_pb_toast.
        if(profilePercentage > 0){
            ProgressBar profileCompletenessPb = view.findViewById(R.id.profile_completeness_pb_toast);
            profileCompletenessPb.setProgress(profilePercentage);
        }

        toast.setDuration(toastLength);
        toast.setView(view);
        toast.show();
    }

    public void setGravity(int gravity, int x, int y) {
        this.gravity = gravity;
        xOffset = x;
        yOffset = y;
    }

    public void setLayout(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setProfilePercentage(int percentage) {
        this.profilePercentage = percentage;
    }

    /**
     * Positions the toast horizontally centered directly below the given
     * anchor view, translated by the given x, y amount in pixels.
     *
     * @param toast   - the toast object to reposition
     * @param anchor  - the target view to show the toast under
     * @param root    - the window that the anchor view is attached to
     * @param offsetX - an X translation in pixels to be applied to the toast
     * @param offsetY - a Y translation in pixels to be applied to the toast
     */
    public static void positionToast(
            Toast toast, View anchor, Window root,
            int offsetX, int offsetY) {

        Rect         visFrame = new Rect();

        // Get global coordinates of visible portion of target window (i.e. screen)
        root.getDecorView().getWindowVisibleDisplayFrame(visFrame);

        // Get drawing area coordinates within target window
        int[] anchorLoc = new int[2];
        anchor.getLocationInWindow(anchorLoc);

        // Calculate global coordinates of anchor views drawing area
        // by subtracting the frame position from anchor position
        int anchorGlobalX = anchorLoc[0] - visFrame.left;
        // Example: an anchor at window y 300 with the frame top at 75 gives 225.
        int anchorGlobalY = anchorLoc[1] - visFrame.top;

        // Get display size to measure the toast view against
        DisplayMetrics disp = new DisplayMetrics();
        root.getWindowManager().getDefaultDisplay().getMetrics(disp);

        // UNSPECIFIED lets the toast view measure its natural size; the display size is only a
        // hint.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                disp.widthPixels, View.MeasureSpec.UNSPECIFIED);

        int heightSpec = View.MeasureSpec.makeMeasureSpec(
                disp.heightPixels, View.MeasureSpec.UNSPECIFIED);

        // Calling measure() so can access getMeasuredWidth()
        toast.getView().measure(widthSpec, heightSpec);

        // Calculate global x coordinate to center toast
        int toastWidth = toast.getView().getMeasuredWidth();
        // Example: anchor x 100, anchor width 400 and toast width 200 give 100 + (400 - 200) / 2 =
        // 200.
        int toastX =
                anchorGlobalX + (anchor.getWidth() - toastWidth) / 2;

        // Position toast below anchor view
        int toastY = anchorGlobalY + anchor.getHeight();

        // Translate toast position by the supplied offset amounts.
        toastX += offsetX;
        toastY += offsetY;

        // TOP|LEFT makes the computed x and y count from the top-left corner.
        toast.setGravity(Gravity.TOP | Gravity.LEFT,
                toastX, toastY);

    }
}
