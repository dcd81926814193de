/*
 * Callback that reports, as one boolean, whether device time is accurate.
 */
package com.brarovia.genie_again.interfaces;

public interface CheckDeviceTimeChanged {
    void isTimeAccurate(boolean isAccurate);
}
