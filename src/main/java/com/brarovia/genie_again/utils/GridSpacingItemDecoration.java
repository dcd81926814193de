/*
 * Gives every grid item the same gap on all four sides, using a dimension resource resolved to
 * pixels when constructed.
 */
package com.brarovia.genie_again.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;


    public GridSpacingItemDecoration(int spanCount, int spacing, Context context) {
        this.spanCount = spanCount;
        // The spacing argument is a dimension resource id, not a pixel count.
        this.spacing = context.getResources().getDimensionPixelSize(spacing);
        this.includeEdge = this.includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Each side gets the full gap, so neighbouring items end up twice the spacing apart.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
