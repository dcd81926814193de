package com.brarovia.genie_again.utils;

/**
 * What a SwipeController does when the button it reveals is tapped. The default does nothing.
 */
public abstract class SwipeControllerActions {

    public void onRightClicked(int position) {
    }
}
