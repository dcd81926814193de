/*
 * Callback for when the user picks a WeMetOptions entry from a list.
 */
package com.brarovia.genie_again.interfaces

import com.brarovia.genie_again.models.WeMetOptions

interface ItemSelectionListener {
    fun onItemSelected(option : WeMetOptions)
}
