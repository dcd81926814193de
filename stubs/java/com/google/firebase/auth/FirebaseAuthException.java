// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here serves.
// It signs in by phone against a local code store (see PhoneCodeStore); the ID token it hands out is
// "stub-phone:<E.164 number>", which the backend stand-in accepts.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/** A sign-in failure with an error code such as "ERROR_SESSION_EXPIRED". */
public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
