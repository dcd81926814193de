package com.brarovia.genie_again.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager for request lists whose backing list is replaced by network
 * callbacks. RecyclerView throws "Inconsistency detected" (IndexOutOfBoundsException) when a
 * layout pass runs between such a change and its notify call; that pass is skipped and the next
 * one lays the rows out from the updated list.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Skipped; see the class comment.
        }
    }
}
