/*
 * Callback that delivers the text of the message tip the user picked.
 */
package com.brarovia.genie_again.interfaces;

public interface MessageTipsSelection {

    void onMessageTipSelected(String message);
}
