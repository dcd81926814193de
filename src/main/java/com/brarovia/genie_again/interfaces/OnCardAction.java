/*
 * Three callbacks with no arguments, one for each card decision: reject, later, match.
 */
package com.brarovia.genie_again.interfaces;

public interface OnCardAction {

    void onReject();

    void onDecideLater();

    void onMatch();
}
