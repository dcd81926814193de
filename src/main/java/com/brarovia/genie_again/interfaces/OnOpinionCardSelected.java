/*
 * Callback that hands the chosen EditProfileOpinionParent card to its listener.
 */
package com.brarovia.genie_again.interfaces;

import com.brarovia.genie_again.models.EditProfileOpinionParent;

public interface OnOpinionCardSelected {

    void onCardSelected(EditProfileOpinionParent card);
}
