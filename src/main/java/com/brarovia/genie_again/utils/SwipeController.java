/*
 * Keeps a row half-open instead of letting ItemTouchHelper swipe it away. onChildDraw replaces the
 * RecyclerView's touch listener while a row is dragged; on release beyond the button's width it
 * sets buttonShowing and installs a button listener. convertToAbsoluteDirection returns 0 while
 * swipeBack is set, so the row springs back and is never swiped out, and onChildDraw holds dX at
 * least a button's width to the left while buttonShowing is true. The next ACTION_UP anywhere
 * closes the row and calls onRightClicked if it landed on the rectangle onDraw last painted. All
 * this state lives in the fields, so one controller serves a single open row at a time.
 */
package com.brarovia.genie_again.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swiping a row to the left uncovers an "Un-match" button on its right edge instead of removing
 * the row. The row stays open while the button shows; tapping the button calls
 * SwipeControllerActions.onRightClicked with the row's position and closes the row. onDraw paints
 * the button and must be called from the list's item decoration.
 */
public class SwipeController extends ItemTouchHelper.Callback {

    private static final float BUTTON_WIDTH_DP = 100f;

    private final SwipeControllerActions buttonsActions;
    /**
     * 100dp in pixels, both the drag needed to open the row and the button's painted width.
     */
    private final float buttonWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Set by the touch listeners on up or cancel; makes ItemTouchHelper treat the release as
     * having no swipe direction.
     */
    private boolean swipeBack = false;
    private boolean buttonShowing = false;
    /**
     * The button's rectangle from the last onDraw while open, or null; the tap test reads it.
     */
    private RectF buttonInstance = null;
    /**
     * Row whose button onDraw paints; cleared when the button listener closes the row.
     */
    private RecyclerView.ViewHolder currentItemViewHolder = null;

    public SwipeController(Context context, SwipeControllerActions buttonsActions) {
        this.buttonsActions = buttonsActions;
        this.buttonWidth = BUTTON_WIDTH_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Only left swipes, no dragging.
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        // A released row springs back instead of being swiped away.
        if (swipeBack) {
            // Stays set only while the button is open, so further calls for that row also return
            // 0.
            swipeBack = buttonShowing;
            return 0;
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (buttonShowing) {
                // dX is negative to the left: with a 300 px button, dX of -120 becomes -300, so
                // the row stays open at the button's width.
                dX = Math.min(dX, -buttonWidth);
            } else {
                // Installed again on every frame so the listener holds that frame's dX.
                setTouchListener(recyclerView, dX);
            }
        }
        currentItemViewHolder = viewHolder;
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setTouchListener(final RecyclerView recyclerView, final float dX) {
        recyclerView.setOnTouchListener((View v, MotionEvent event) -> {
            // Only up or cancel counts as a release; moves clear swipeBack again.
            swipeBack = event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP;
            // Example with a 300 px button: released at dX -350 the button opens; released at -200
            // the row springs back closed.
            if (swipeBack && dX < -buttonWidth) {
                buttonShowing = true;
                setButtonTouchListener(recyclerView);
            }
            // Returning false lets the RecyclerView and ItemTouchHelper still handle the event.
            return false;
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setButtonTouchListener(final RecyclerView recyclerView) {
        recyclerView.setOnTouchListener((View v, MotionEvent event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Kept before the fields are cleared, so the action can still read its position.
                RecyclerView.ViewHolder tapped = currentItemViewHolder;
                // Any up closes the row; only one inside the painted button also runs the action.
                boolean onButton = buttonInstance != null && buttonInstance.contains(event.getX(), event.getY());
                buttonShowing = false;
                swipeBack = false;
                currentItemViewHolder = null;
                // Replaces the button listener with one that handles nothing, so later touches
                // start from a closed row.
                recyclerView.setOnTouchListener((view, e) -> false);
                recyclerView.invalidate();
                if (onButton && tapped != null) {
                    // Position as known to the adapter at tap time.
                    buttonsActions.onRightClicked(tapped.getAdapterPosition());
                }
            }
            return false;
        });
    }

    public void onDraw(Canvas c) {
        // Nothing to paint before the first swipe or after the row closes.
        if (currentItemViewHolder == null) return;
        View itemView = currentItemViewHolder.itemView;
        // The rectangle lies on the row's right edge, where the row's translation to the left
        // uncovers it.
        RectF button = new RectF(itemView.getRight() - buttonWidth, itemView.getTop(),
                itemView.getRight(), itemView.getBottom());
        paint.setColor(Color.RED);
        c.drawRect(button, paint);
        paint.setColor(Color.WHITE);
        // Text height is a quarter of the row's; ascent is negative, so subtracting the half-sum
        // of descent and ascent places the glyphs' middle at centerY.
        paint.setTextSize(button.height() / 4);
        paint.setTextAlign(Paint.Align.CENTER);
        c.drawText("Un-match", button.centerX(), button.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
        // The rectangle is only tappable while the button is open.
        buttonInstance = buttonShowing ? button : null;
    }
}
