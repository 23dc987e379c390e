// Stand-in for firebase-auth's AuthResult (sign-in service, not served): the outcome of a sign-in.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public interface AuthResult {

    @Nullable
    FirebaseUser getUser();
}
