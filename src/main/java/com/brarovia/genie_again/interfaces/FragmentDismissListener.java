/*
 * One callback with no arguments, onRemoved, for notifying a listener of removal.
 */
package com.brarovia.genie_again.interfaces;

public interface FragmentDismissListener {
	void onRemoved();
}
