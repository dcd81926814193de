/*
 * Callback that reports a subscription item ID and whether it is selected.
 */
package com.brarovia.genie_again.interfaces;

public interface OnSubscriptionItemSelectionListener {
    void onSubscriptionItemSelectionListener(String itemId, Boolean isSelected);
}
