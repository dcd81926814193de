/*
 * Two callbacks: the credit option choice was submitted or cancelled.
 */
package com.brarovia.genie_again.interfaces;

public interface CreditOptionSelectedListener {

    void onSubmitSelected();
    void onCancelSelected();
}
