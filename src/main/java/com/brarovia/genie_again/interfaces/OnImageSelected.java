/*
 * Image selection callbacks by ID; selecting returns a boolean, unselecting returns nothing.
 */
package com.brarovia.genie_again.interfaces;

public interface OnImageSelected {

    boolean onImageSelected(String imageId);
    void onImageUnselected(String imageId);
}
