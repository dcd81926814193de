// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here serves.
// It signs in by phone against a local code store (see PhoneCodeStore); the ID token it hands out is
// "stub-phone:<E.164 number>", which the backend stand-in accepts.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.regex.Pattern;

/** Phone-number verification: sends a code, and turns a typed code into a credential. */
public class PhoneAuthProvider {

    private static final Pattern E164 = Pattern.compile("\\+[1-9]\\d{6,14}");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PhoneAuthProvider() {
    }

    /** Told on the main thread how a verification goes. */
    public abstract static class OnVerificationStateChangedCallbacks {
        /** A code was sent; the user types it and it is checked with getCredential + signInWithCredential. */
        public void onCodeSent(String verificationId, ForceResendingToken forceResendingToken) {
        }

        /** The timeout has passed without the SMS being read automatically. */
        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }

        /** The number was verified without typing a code (never happens with the code store). */
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);
    }

    /** Handed to onCodeSent; a later request may pass it to resend the code. */
    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    /**
     * Sends a code to the number (see PhoneCodeStore), then calls onCodeSent, and onCodeAutoRetrievalTimeOut
     * when the timeout has passed. A number not in E.164 form gets onVerificationFailed instead.
     */
    public static void verifyPhoneNumber(final PhoneAuthOptions options) {
        final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        String phoneNumber = options.phoneNumber;
        if (phoneNumber == null || !E164.matcher(phoneNumber).matches()) {
            final FirebaseException error = new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER",
                    "The format of the phone number provided is incorrect. Please enter the phone number in E.164 "
                            + "format: [+][country code][subscriber number including area code].");
            post(options, () -> callbacks.onVerificationFailed(error));
            return;
        }
        final String verificationId = PhoneCodeStore.send(phoneNumber);
        final ForceResendingToken token = new ForceResendingToken();
        post(options, () -> callbacks.onCodeSent(verificationId, token));
        MAIN.postDelayed(() -> {
            if (live(options)) {
                callbacks.onCodeAutoRetrievalTimeOut(verificationId);
            }
        }, options.timeoutMillis);
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    private static void post(final PhoneAuthOptions options, final Runnable call) {
        MAIN.post(() -> {
            if (live(options)) {
                call.run();
            }
        });
    }

    private static boolean live(PhoneAuthOptions options) {
        return options.activity == null || !options.activity.isDestroyed();
    }
}
