/*
 * Callback that reports an item ID, its selected state and its list position.
 */
package com.brarovia.genie_again.interfaces;

public interface OnQJumpCoinItemSelectionListener {

    void onCreditItemSelectionListener(String itemId, Boolean isSelected, int position);
}
