package com.brarovia.genie_again.fragments.signup

import com.brarovia.genie_again.interfaces.OnResponseEventListner

// Listeners of the sign-up screens. They already exist under names that say what they do:
// leaving the selfie step goes back to the photo upload,
typealias ExitConfirmationClickListener = VerifyYourselfConfirmListener
// and a verified selfie continues to the e-mail or the name step.
typealias ImageVerifiedConfirmationClickListener = VerifyYourselfAlertListener

/**
 * Reply of /v1/insta/update for the profile form; ins is the status that was sent ("Connected"
 * or not). Handled by FillProfileInstaConnectListener.
 */
class InstaConnectApi(ins: String, fragment: FillProfileDetailFragment) :
    OnResponseEventListner by FillProfileInstaConnectListener(ins, fragment)
