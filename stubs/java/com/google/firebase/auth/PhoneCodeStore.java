// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here serves.
// It signs in by phone against a local code store (see PhoneCodeStore); the ID token it hands out is
// "stub-phone:<E.164 number>", which the backend stand-in accepts.
package com.google.firebase.auth;

import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The codes "sent by SMS": each verification gets a random six-digit code, valid for five minutes and
 * for one sign-in. The code is written to the log (tag FirebaseAuth) where an SMS would be sent, and
 * lastCode gives it to tests.
 */
public final class PhoneCodeStore {

    static final long CODE_LIFETIME_MS = 5 * 60 * 1000L;

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, Pending> BY_VERIFICATION_ID = new HashMap<>();
    private static final Map<String, String> LAST_CODE_BY_PHONE = new HashMap<>();

    private PhoneCodeStore() {
    }

    static final class Pending {
        final String phoneNumber;
        final String code;
        final long expiresAt;

        Pending(String phoneNumber, String code, long expiresAt) {
            this.phoneNumber = phoneNumber;
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    /** The code most recently sent to this number, or null. */
    public static synchronized String lastCode(String phoneNumber) {
        return LAST_CODE_BY_PHONE.get(phoneNumber);
    }

    /** Makes a code for the number and returns the verification id it is filed under. */
    static synchronized String send(String phoneNumber) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        String verificationId = UUID.randomUUID().toString();
        BY_VERIFICATION_ID.put(verificationId,
                new Pending(phoneNumber, code, System.currentTimeMillis() + CODE_LIFETIME_MS));
        LAST_CODE_BY_PHONE.put(phoneNumber, code);
        Log.i("FirebaseAuth", "SMS to " + phoneNumber + ": " + code + " is your verification code.");
        return verificationId;
    }

    /** The phone number the credential proves, or the refusal. A matching code is used up. */
    static synchronized String check(PhoneAuthCredential credential) throws FirebaseAuthInvalidCredentialsException {
        Pending pending = BY_VERIFICATION_ID.get(credential.verificationId);
        if (pending == null || System.currentTimeMillis() > pending.expiresAt) {
            BY_VERIFICATION_ID.remove(credential.verificationId);
            throw new FirebaseAuthInvalidCredentialsException("ERROR_SESSION_EXPIRED",
                    "The SMS code has expired. Please re-send the verification code to try again.");
        }
        if (!pending.code.equals(credential.smsCode)) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The SMS verification code is invalid. Please re-send the verification code and use the new one.");
        }
        BY_VERIFICATION_ID.remove(credential.verificationId);
        return pending.phoneNumber;
    }
}
