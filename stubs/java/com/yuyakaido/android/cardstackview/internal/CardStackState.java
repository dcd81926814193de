// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view, in the patched form the app was built
// with), which no registry here serves: where the deck is and how far its top card is moved.
package com.yuyakaido.android.cardstackview.internal;

import com.yuyakaido.android.cardstackview.Direction;

public class CardStackState {

    public enum Status {
        Idle,
        Dragging,
        Animating
    }

    public Status status = Status.Idle;
    /** Offset of the top card from its place, in pixels. */
    public int dx;
    public int dy;
    /** Size of the deck, in pixels. */
    public int width;
    public int height;
    /** Adapter position of the top card. */
    public int topPosition;

    /** The side the top card leans to; Right when it is in its place. */
    public Direction getDirection() {
        if (Math.abs(dx) >= Math.abs(dy)) {
            return dx < 0 ? Direction.Left : Direction.Right;
        }
        return dy < 0 ? Direction.Top : Direction.Bottom;
    }

    /** How far the top card is moved, from 0 (in place) to 1 (half the deck's width or height away). */
    public float getRatio() {
        float x = width == 0 ? 0f : Math.abs(dx) / (width / 2f);
        float y = height == 0 ? 0f : Math.abs(dy) / (height / 2f);
        return Math.min(1f, Math.max(x, y));
    }
}
