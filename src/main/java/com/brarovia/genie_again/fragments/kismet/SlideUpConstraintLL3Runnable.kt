/*
 * Posted work that slides up constraintLL3 through the fragment only while it is added; exceptions
 * are ignored.
 */
package com.brarovia.genie_again.fragments.kismet

internal class SlideUpConstraintLL3Runnable(val fragment: KismetFragment) : Runnable {
    override fun run() {
        try {
            if (fragment.isAdded) {
                fragment.slideUpAndShow(fragment._binding!!.constraintLL3)
            }
        } catch (e: Exception) {}
    }
}
