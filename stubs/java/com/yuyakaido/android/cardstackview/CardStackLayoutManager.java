// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view, in the patched form the app was built
// with), which no registry here serves: the layout manager that stacks the cards, moves the top one and
// animates swipes and rewinds.
package com.yuyakaido.android.cardstackview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.yuyakaido.android.cardstackview.internal.CardStackSetting;
import com.yuyakaido.android.cardstackview.internal.CardStackState;

/**
 * Lays the cards from topPosition on over each other, the top card drawn last. smoothScrollToPosition
 * to topPosition + 1 swipes the top card out with the swipe animation setting; to topPosition - 1 brings
 * the previous card back with the rewind animation setting. Cards may carry overlay views with the ids
 * left_overlay, right_overlay, top_overlay and bottom_overlay: the one on the side the top card leans to
 * fades in as it is moved.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private static final String[] OVERLAY_NAMES = {"left_overlay", "right_overlay", "top_overlay", "bottom_overlay"};

    private final CardStackListener listener;
    private final CardStackSetting setting = new CardStackSetting();
    private final CardStackState state = new CardStackState();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final int[] overlayIds = {-1, -1, -1, -1};
    private int appearedPosition = -1;
    private ValueAnimator animator;

    public CardStackLayoutManager(Context context) {
        this(context, new CardStackListener() {
        });
    }

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State recyclerState) {
        detachAndScrapAttachedViews(recycler);
        state.width = getWidth();
        state.height = getHeight();
        int count = getItemCount();
        if (state.topPosition > count) {
            state.topPosition = count;
        }
        int end = Math.min(count, state.topPosition + setting.visibleCount);
        for (int position = end - 1; position >= state.topPosition; position--) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            layoutDecoratedWithMargins(card, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        }
        applyTransforms();
        final View top = getTopView();
        if (top != null && appearedPosition != state.topPosition) {
            final int position = state.topPosition;
            appearedPosition = position;
            main.post(() -> listener.onCardAppeared(top, position));
        }
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        if (animator != null) {
            animator.cancel();
        }
        removeAllViews();
        state.status = CardStackState.Status.Idle;
        state.dx = 0;
        state.dy = 0;
        state.topPosition = 0;
        appearedPosition = -1;
    }

    /** As the library's view does: cards removed before the top one move topPosition back, so the same card stays on top. */
    @Override
    public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        state.topPosition -= Math.max(0, Math.min(itemCount, state.topPosition - positionStart));
        if (appearedPosition >= positionStart) {
            appearedPosition = appearedPosition < positionStart + itemCount ? -1 : appearedPosition - itemCount;
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State recyclerState, int position) {
        smoothScrollToPosition(position);
    }

    /** topPosition + 1 swipes the top card out, topPosition - 1 rewinds; ignored while a card moves. */
    public void smoothScrollToPosition(int position) {
        if (state.status != CardStackState.Status.Idle || position == state.topPosition) {
            return;
        }
        if (position > state.topPosition) {
            if (state.topPosition < getItemCount()) {
                SwipeAnimationSetting s = setting.swipeAnimationSetting;
                swipeOut(s.getDirection(), s.getDuration(), s.getInterpolator());
            }
        } else if (state.topPosition > 0) {
            rewind();
        }
    }

    public int getTopPosition() {
        return state.topPosition;
    }

    /** The view of the top card, or null when the deck shows none. */
    public View getTopView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null && getPosition(child) == state.topPosition) {
                return child;
            }
        }
        return null;
    }

    public View getTopOverlay() {
        return overlay(getTopView(), 2);
    }

    public View getBottomOverlay() {
        return overlay(getTopView(), 3);
    }

    /** Hides every overlay of the given card. */
    public void resetOverlay(View card) {
        for (int i = 0; i < OVERLAY_NAMES.length; i++) {
            View overlay = overlay(card, i);
            if (overlay != null) {
                overlay.setAlpha(0f);
            }
        }
    }

    public CardStackState getState() {
        return state;
    }

    public CardStackSetting getSetting() {
        return setting;
    }

    public float getScaleInterval() {
        return setting.scaleInterval;
    }

    public void setScaleInterval(float scaleInterval) {
        setting.scaleInterval = scaleInterval;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        setting.canScrollVertical = canScrollVertical;
    }

    public SwipeAnimationSetting getSwipeAnimationSetting() {
        return setting.swipeAnimationSetting;
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        setting.swipeAnimationSetting = swipeAnimationSetting;
    }

    public RewindAnimationSetting getRewindAnimationSetting() {
        return setting.rewindAnimationSetting;
    }

    public void setRewindAnimationSetting(RewindAnimationSetting rewindAnimationSetting) {
        setting.rewindAnimationSetting = rewindAnimationSetting;
    }

    // Dragging, driven by CardStackView's touch handling.

    boolean canDrag() {
        return state.status == CardStackState.Status.Idle && getTopView() != null;
    }

    void startDrag() {
        state.status = CardStackState.Status.Dragging;
    }

    void drag(float dx, float dy) {
        state.dx = setting.canScrollHorizontal ? Math.round(dx) : 0;
        state.dy = setting.canScrollVertical ? Math.round(dy) : 0;
        applyTransforms();
        listener.onCardDragging(state.getDirection(), state.getRatio());
    }

    void endDrag() {
        Direction direction = state.getDirection();
        if (state.getRatio() >= setting.swipeThreshold && setting.directions.contains(direction)) {
            // The swipe after a drag always runs for Duration.Normal in this stub. The library's
            // snap helper instead picks Fast, Normal or Slow from the fling velocity.
            swipeOut(direction, Duration.Normal.duration, new AccelerateInterpolator());
            return;
        }
        final View top = getTopView();
        animateTo(0, 0, Duration.Normal.duration, new DecelerateInterpolator(), () -> {
            state.status = CardStackState.Status.Idle;
            if (top != null) {
                resetOverlay(top);
            }
            listener.onCardCanceled();
        });
    }

    private void swipeOut(final Direction direction, int duration, Interpolator interpolator) {
        View top = getTopView();
        if (top != null) {
            listener.onCardDisappeared(top, state.topPosition);
        }
        if (top == null || state.width == 0 || state.height == 0) {
            finishSwipe(direction);
            return;
        }
        float toX = state.dx;
        float toY = state.dy;
        switch (direction) {
            case Left:
                toX = -state.width * 1.5f;
                break;
            case Right:
                toX = state.width * 1.5f;
                break;
            case Top:
                toY = -state.height * 1.5f;
                break;
            case Bottom:
                toY = state.height * 1.5f;
                break;
        }
        animateTo(toX, toY, duration, interpolator, () -> finishSwipe(direction));
    }

    private void finishSwipe(Direction direction) {
        state.status = CardStackState.Status.Idle;
        state.dx = 0;
        state.dy = 0;
        state.topPosition++;
        requestLayout();
        listener.onCardSwiped(direction);
    }

    private void rewind() {
        state.topPosition--;
        RewindAnimationSetting s = setting.rewindAnimationSetting;
        state.dx = 0;
        state.dy = 0;
        if (state.width > 0 && state.height > 0) {
            switch (s.getDirection()) {
                case Left:
                    state.dx = Math.round(-state.width * 1.5f);
                    break;
                case Right:
                    state.dx = Math.round(state.width * 1.5f);
                    break;
                case Top:
                    state.dy = Math.round(-state.height * 1.5f);
                    break;
                case Bottom:
                    state.dy = Math.round(state.height * 1.5f);
                    break;
            }
        }
        requestLayout();
        animateTo(0, 0, s.getDuration(), s.getInterpolator(), () -> {
            state.status = CardStackState.Status.Idle;
            listener.onCardRewound();
        });
    }

    /** Moves the top card from where it is to (toX, toY), then runs onEnd. */
    private void animateTo(final float toX, final float toY, int duration, Interpolator interpolator,
                           final Runnable onEnd) {
        state.status = CardStackState.Status.Animating;
        final float fromX = state.dx;
        final float fromY = state.dy;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            state.dx = Math.round(fromX + (toX - fromX) * f);
            state.dy = Math.round(fromY + (toY - fromY) * f);
            applyTransforms();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (!cancelled) {
                    onEnd.run();
                }
            }
        });
        animator.start();
    }

    /** Places the top card at the state's offset and scales the cards behind it. */
    private void applyTransforms() {
        float step = 1f - setting.scaleInterval;
        float ratio = state.getRatio();
        for (int i = 0; i < getChildCount(); i++) {
            View card = getChildAt(i);
            if (card == null) {
                continue;
            }
            int offset = getPosition(card) - state.topPosition;
            if (offset == 0) {
                card.setTranslationX(state.dx);
                card.setTranslationY(state.dy);
                card.setRotation(state.width == 0 ? 0f : setting.maxDegree * state.dx / state.width);
                card.setScaleX(1f);
                card.setScaleY(1f);
                updateOverlay(card, ratio);
            } else {
                float scale = 1f - step * Math.max(0f, offset - ratio);
                card.setTranslationX(0f);
                card.setTranslationY(0f);
                card.setRotation(0f);
                card.setScaleX(scale);
                card.setScaleY(scale);
                resetOverlay(card);
            }
        }
    }

    private void updateOverlay(View card, float ratio) {
        int shown = -1;
        if (state.dx != 0 || state.dy != 0) {
            shown = state.getDirection().ordinal();
        }
        float alpha = setting.overlayInterpolator.getInterpolation(ratio);
        for (int i = 0; i < OVERLAY_NAMES.length; i++) {
            View overlay = overlay(card, i);
            if (overlay != null) {
                overlay.setAlpha(i == shown ? alpha : 0f);
            }
        }
    }

    /** The card's overlay view for Direction ordinal index, found by its id name. */
    private View overlay(View card, int index) {
        if (card == null) {
            return null;
        }
        if (overlayIds[index] == -1) {
            Context context = card.getContext();
            overlayIds[index] = context.getResources().getIdentifier(OVERLAY_NAMES[index], "id", context.getPackageName());
        }
        return overlayIds[index] == 0 ? null : card.findViewById(overlayIds[index]);
    }
}
