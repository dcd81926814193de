/*
 * Single callback that delivers the ID of whatever was selected.
 */
package com.brarovia.genie_again.interfaces;

public interface SelectionListener {

    void onSelectionListener(String id);
}
