package com.brarovia.genie_again.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    // Flag to enable or disable scrolling
    private var is_Enabled = false

    // Method to set the paging enabled state
    fun setPagingEnabled(isEnable: Boolean) {
        this.is_Enabled = isEnable
    }

    // Override onTouchEvent to control touch events
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if(is_Enabled){
            return  super.onTouchEvent(ev)
        }

        // While disabled, swipes are never consumed, but setCurrentItem still changes pages.
        return  false
    }

    // Override onInterceptTouchEvent to control touch event interception
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

        if(is_Enabled){
        return  super.onInterceptTouchEvent(ev)
        }

        // Not intercepting leaves touches to the page's child views.
        return  false

    }
}
