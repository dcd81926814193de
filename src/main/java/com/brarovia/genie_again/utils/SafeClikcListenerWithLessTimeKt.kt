/*
 * Extension that gives a view a click handler debounced by SafeClicListenerWithLessTime's 10 ms
 * window.
 */
@file:JvmName("SafeClikcListenerWithLessTimeKt")

package com.brarovia.genie_again.utils

import android.view.View

fun View.safeClicListenerWithLessTime(onSafeClick: (View) -> Unit) {
    this.setOnClickListener(SafeClicListenerWithLessTime { onSafeClick(it) })
}
