/*
 * Installs a SafeClickListener with a 400 ms window on a view, either as an extension or from Java
 * as setSafeClickListenerOn(view, handler).
 */
@file:JvmName("SafeClikcListenerKt")

package com.brarovia.genie_again.utils

import android.view.View

fun View.setSafeClickListener(onSafeClick: (View) -> Unit) {
    this.setOnClickListener(SafeClickListener { onSafeClick(it) })
}

@JvmName("setSafeClickListenerOn")
fun setSafeClickListener(view: View, onSafeClick: (View) -> Unit) = view.setSafeClickListener(onSafeClick)
