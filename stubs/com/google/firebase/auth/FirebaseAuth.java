// Stand-in for firebase-auth's FirebaseAuth (sign-in service, not served). It completes no sign-in
// by itself: a provider sign-in fails at once, and no sign-in is ever pending.
package com.google.firebase.auth;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    @NonNull
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The sign-in still running from an earlier start; none here. */
    @Nullable
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    /** Fails: the provider's sign-in page is reached through the Firebase Auth service only. */
    @NonNull
    public Task<AuthResult> startActivityForSignInWithProvider(@NonNull Activity activity, @NonNull OAuthProvider provider) {
        return Tasks.forException(new FirebaseException("Sign-in with " + provider.getProviderId()
                + " needs the Firebase Auth service, which this build does not have"));
    }
}
