package com.brarovia.genie_again.interfaces

interface SwipesSent {
    /**
     * Takes no arguments and only signals success; there is no failure callback here.
     */
    fun sentSuccessfully()

    /**
     * The bulk swipe upload was accepted; same meaning as sentSuccessfully.
     */
    fun onSwipesSent() = sentSuccessfully()
}
