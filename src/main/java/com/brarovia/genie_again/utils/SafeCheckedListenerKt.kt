/*
 * Gives a SwitchButton a click handler wrapped in SafeClickListener, so clicks within 400 ms of
 * the last accepted click are dropped.
 */
@file:JvmName("SafeCheckedListenerKt")

package com.brarovia.genie_again.utils

import android.view.View
import com.suke.widget.SwitchButton

fun SwitchButton.OnCheckedChangeListener(onSafeClick: (View) -> Unit) {
    this.setOnClickListener(SafeClickListener { onSafeClick(it) })
}
