// Stand-in for firebase-auth's FirebaseUser (sign-in service, not served): a signed-in user, whose
// ID token the app's backend takes.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {

    @NonNull
    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
