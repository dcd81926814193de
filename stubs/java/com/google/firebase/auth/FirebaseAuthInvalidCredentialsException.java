// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here serves.
// It signs in by phone against a local code store (see PhoneCodeStore); the ID token it hands out is
// "stub-phone:<E.164 number>", which the backend stand-in accepts.
package com.google.firebase.auth;

/**
 * A phone number or code that was refused: ERROR_INVALID_PHONE_NUMBER, ERROR_INVALID_VERIFICATION_CODE or
 * ERROR_SESSION_EXPIRED (the code is too old or was already used).
 */
public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
