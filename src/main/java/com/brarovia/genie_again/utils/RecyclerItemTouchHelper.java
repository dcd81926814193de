/*
 * Forwards each completed swipe, with its direction and the row's adapter position, to a listener,
 * and refuses every drag-to-reorder.
 */
package com.brarovia.genie_again.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe callback that hands each swiped row, with its direction and adapter position, to a
 * RecyclerItemTouchHelperListener. Rows cannot be dragged.
 */
public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }

    private final RecyclerItemTouchHelperListener listener;

    /**
     * dragDirs and swipeDirs go to SimpleCallback as the allowed movement flags; a non-zero
     * dragDirs still lets rows be dragged, but onMove never reorders them.
     */
    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read when the swipe completes; the listener must update the adapter
        // itself, since ItemTouchHelper leaves the swiped row out of view until it does.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }
}
