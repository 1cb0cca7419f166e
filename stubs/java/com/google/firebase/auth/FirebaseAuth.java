// Stand-in for Firebase Auth with local identities: a Google or Facebook credential needs a non-empty
// token ("google:<email>" / "facebook:<email>" from the stand-in sign-in screens); a phone credential
// needs the code that PhoneAuthProvider wrote to the log for its verification id.
package com.google.firebase.auth;

import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Completes at once; Firebase verifies asynchronously over the network.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        boolean valid = credential instanceof PhoneAuthCredential
                ? credential.token != null && credential.token.equals(
                        PhoneAuthProvider.SENT_CODES.get(((PhoneAuthCredential) credential).verificationId))
                : !TextUtils.isEmpty(credential.token);
        if (!valid) {
            return Tasks.forException(new FirebaseException("The verification code or token is invalid."));
        }
        return Tasks.forResult(new AuthResult() {
        });
    }

    // The stand-in keeps no session, so there is nothing to sign out of.
    public void signOut() {
    }
}
