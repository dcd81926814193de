package com.brarovia.genie_again.utils

import android.app.Activity
import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.adapter.MatchListAdapter

/**
 * Lets a match row be swiped left to uncover its we-met, hide and un-match buttons, which sit past
 * the row's right edge. The row scrolls instead of moving away: it stays open once dragged past
 * half of the buttons' width and snaps back otherwise. Only one row is open at a time; the open
 * row's position is kept in the adapter's scrolledPosition.
 */
fun setItemTouchHelper(activity: Activity, recyclerView: RecyclerView, adapter: MatchListAdapter) {
    ItemTouchHelper(object : ItemTouchHelper.Callback() {
        // Scroll of the row when the current drag started.
        private var startScrollX = 0

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            return makeMovementFlags(0, ItemTouchHelper.LEFT)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean = false

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        // The row is never swiped away, only scrolled.
        override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = Float.MAX_VALUE

        override fun getSwipeEscapeVelocity(defaultValue: Float): Float = Float.MAX_VALUE

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            if (viewHolder == null || actionState != ItemTouchHelper.ACTION_STATE_SWIPE) return
            startScrollX = viewHolder.itemView.scrollX
            val open = adapter.scrolledPosition
            if (open != -1 && open != viewHolder.adapterPosition) {
                recyclerView.findViewHolderForAdapterPosition(open)?.itemView?.scrollTo(0, 0)
                adapter.scrolledPosition = -1
            }
        }

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                return
            }
            if (isCurrentlyActive) {
                val scroll = (startScrollX - dX.toInt()).coerceIn(0, buttonsWidth(viewHolder))
                viewHolder.itemView.scrollTo(scroll, 0)
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            val width = buttonsWidth(viewHolder)
            if (width > 0 && viewHolder.itemView.scrollX > width / 2) {
                viewHolder.itemView.scrollTo(width, 0)
                adapter.scrolledPosition = viewHolder.adapterPosition
            } else {
                viewHolder.itemView.scrollTo(0, 0)
                if (adapter.scrolledPosition == viewHolder.adapterPosition) adapter.scrolledPosition = -1
            }
        }

        private fun buttonsWidth(viewHolder: RecyclerView.ViewHolder): Int {
            val holder = viewHolder as? MatchListAdapter.MatchListViewHolder ?: return 0
            return holder.ll_we_met.width + holder.ll_hide.width + holder.ll_unmatch.width
        }
    }).attachToRecyclerView(recyclerView)
}
