/*
 * Attaches SafeClicListenerWithLessTime, whose default window is 10 ms, to a view. The top-level
 * form is exposed to Java as setSafeClickListenerWithLessTimeOn(view, handler).
 */
@file:JvmName("SafeClickListenerWithLessTimeKt")

package com.brarovia.genie_again.utils

import android.view.View

fun View.setSafeClickListenerWithLessTime(onSafeClick: (View) -> Unit) {
    this.setOnClickListener(SafeClicListenerWithLessTime { onSafeClick(it) })
}

@JvmName("setSafeClickListenerWithLessTimeOn")
fun setSafeClickListenerWithLessTime(view: View, onSafeClick: (View) -> Unit) {
    view.setSafeClickListenerWithLessTime(onSafeClick)
}
