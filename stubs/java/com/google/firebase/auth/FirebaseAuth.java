// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here serves.
// It signs in by phone against a local code store (see PhoneCodeStore); the ID token it hands out is
// "stub-phone:<E.164 number>", which the backend stand-in accepts.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The sign-in service. */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final FirebaseAuthSettings settings = new FirebaseAuthSettings();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseAuthSettings getFirebaseAuthSettings() {
        return settings;
    }

    /**
     * Checks a phone credential against the code store. The task is already complete: with the signed-in
     * user, or failed with a FirebaseAuthInvalidCredentialsException.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            String phoneNumber = PhoneCodeStore.check((PhoneAuthCredential) credential);
            return Tasks.forResult(new AuthResult(new FirebaseUser(phoneNumber)));
        } catch (FirebaseAuthInvalidCredentialsException e) {
            return Tasks.forException(e);
        }
    }
}
