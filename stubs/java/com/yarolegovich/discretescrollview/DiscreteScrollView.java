// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview), which no registry here serves:
// a list that scrolls one item at a time and settles with an item in the centre.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    /**
     * Told while the list moves. scrollPosition runs from 0 (currentIndex in the centre) to -1 when
     * the next item (newIndex = currentIndex + 1) has reached the centre, or to 1 for the previous one.
     */
    public interface ScrollListener<T extends ViewHolder> {
        void onScroll(float scrollPosition, int currentIndex, int newIndex,
                      @Nullable T currentHolder, @Nullable T newCurrentHolder);
    }

    /**
     * Never called in this stub, which has no method to register it, unlike the library, where
     * addOnItemChangedListener reports each change of the centred item.
     */
    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<ScrollListener<ViewHolder>> scrollListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer itemTransformer;
    private int currentIndex = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformer();
                notifyScroll();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    currentIndex = centerPosition();
                }
            }
        });
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation.recyclerOrientation);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.itemTransformer = transformer;
        applyItemTransformer();
    }

    @SuppressWarnings("unchecked")
    public void addScrollListener(ScrollListener<?> listener) {
        scrollListeners.add((ScrollListener<ViewHolder>) listener);
    }

    /** Jumps to the position and puts it in the centre once laid out. */
    @Override
    public void scrollToPosition(final int position) {
        super.scrollToPosition(position);
        currentIndex = position;
        post(() -> {
            View view = layoutManager.findViewByPosition(position);
            if (view != null) {
                int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, view);
                if (distance != null) {
                    scrollBy(distance[0], distance[1]);
                }
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Only notes the child nearest the centre; nothing moves item 0 to the centre at first
        // layout, unlike the library, whose own layout manager keeps the current item centred.
        if (currentIndex == NO_POSITION) {
            currentIndex = centerPosition();
        }
        applyItemTransformer();
    }

    /** Distance of the child's centre from this view's centre, in child sizes (negative: before it). */
    private float offsetFromCenter(View child) {
        boolean horizontal = layoutManager.getOrientation() == HORIZONTAL;
        float childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
        float center = horizontal ? getWidth() / 2f : getHeight() / 2f;
        float size = horizontal ? child.getWidth() : child.getHeight();
        return size == 0 ? 0f : (childCenter - center) / size;
    }

    private int centerPosition() {
        View closest = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs(offsetFromCenter(child));
            if (distance < best) {
                best = distance;
                closest = child;
            }
        }
        return closest == null ? NO_POSITION : getChildAdapterPosition(closest);
    }

    private void applyItemTransformer() {
        if (itemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            itemTransformer.transformItem(child, offsetFromCenter(child));
        }
    }

    private void notifyScroll() {
        if (scrollListeners.isEmpty() || currentIndex == NO_POSITION) {
            return;
        }
        View current = layoutManager.findViewByPosition(currentIndex);
        if (current == null) {
            currentIndex = centerPosition();
            return;
        }
        float position = Math.max(-1f, Math.min(1f, offsetFromCenter(current)));
        int newIndex = position < 0 ? currentIndex + 1 : currentIndex - 1;
        ViewHolder currentHolder = findViewHolderForAdapterPosition(currentIndex);
        ViewHolder newHolder = findViewHolderForAdapterPosition(newIndex);
        for (ScrollListener<ViewHolder> listener : scrollListeners) {
            listener.onScroll(position, currentIndex, newIndex, currentHolder, newHolder);
        }
    }
}
