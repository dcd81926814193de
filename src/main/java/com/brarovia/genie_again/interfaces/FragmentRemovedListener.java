/*
 * Callback that reports a fragment's removal with a nullable Boolean flag.
 */
package com.brarovia.genie_again.interfaces;

public interface FragmentRemovedListener {

    void onFragmentRemoved(Boolean val);
}
