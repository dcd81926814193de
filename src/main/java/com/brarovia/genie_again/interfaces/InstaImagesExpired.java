/*
 * Callback that reports a Boolean expiry flag for one user's image links.
 */
package com.brarovia.genie_again.interfaces;

public interface InstaImagesExpired {

    void linkExpired(Boolean value, String userId);

}
