package com.brarovia.genie_again.adapter

/**
 * Redraws every photo slot once an upload has finished sending.
 */
class DelayedRefresh(private val adapter: FillProfileDetailAdapter) : Runnable {
    override fun run() {
        adapter.notifyDataSetChanged()
    }
}
