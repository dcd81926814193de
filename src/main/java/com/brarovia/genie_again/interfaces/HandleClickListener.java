/*
 * Callback that passes an accept or decline Boolean with its dialog.
 */
package com.brarovia.genie_again.interfaces;

import androidx.fragment.app.DialogFragment;

public interface HandleClickListener {

    void handleClickListener(Boolean isAccepted, DialogFragment dialog);
}
