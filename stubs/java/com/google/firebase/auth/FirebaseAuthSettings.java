// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here serves.
// It signs in by phone against a local code store (see PhoneCodeStore); the ID token it hands out is
// "stub-phone:<E.164 number>", which the backend stand-in accepts.
package com.google.firebase.auth;

/** Test switches of the sign-in service. */
public class FirebaseAuthSettings {
    boolean appVerificationDisabledForTesting;

    FirebaseAuthSettings() {
    }

    /** Kept for the real service's app check; codes are always checked against the code store. */
    public void setAppVerificationDisabledForTesting(boolean disabled) {
        this.appVerificationDisabledForTesting = disabled;
    }
}
