/*
 * Extends the Play services sign-in hub to reshape the result for request code 40962. Missing data
 * or an error code finish with a status only, while a found account is moved from the
 * "signInAccount" extra into "googleSignInAccount" before finishing.
 */
package fr.nornetor.views.acounts.google;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Sign-in hub that converts the returned sign-in account into a Google sign-in result.
 */
public class GPlusSignInHubActivity extends SignInHubActivity {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes get only the superclass handling.
        if (requestCode == 40962) {
            if (data == null) {
                finishWithResult(CommonStatusCodes.INTERNAL_ERROR, null);
                return;
            }

            if (data.hasExtra("errorCode")) {
                int errorCode = data.getIntExtra(
                        "errorCode", CommonStatusCodes.INTERNAL_ERROR);
                // Error code 13 is passed on as 12501; any other code is returned unchanged, with
                // no account data.
                if (errorCode == 13) {
                    errorCode = 12501;
                }
                finishWithResult(errorCode, null);
                return;
            }

            SignInAccount signInAccount = data.getParcelableExtra(
                    "signInAccount");
            GoogleSignInAccount account =
                    signInAccount == null ? null : signInAccount.getGoogleSignInAccount();
            if (account == null) {
                finishWithResult(CommonStatusCodes.INTERNAL_ERROR, null);
            } else {
                // The wrapper extra is swapped for the unwrapped account, and the incoming
                // resultCode becomes the Status code.
                data.removeExtra("signInAccount");
                data.putExtra("googleSignInAccount", account);
                finishWithResult(resultCode, data);
            }
        }
    }

    public final void finishWithResult(int statusCode, Intent data) {
        Status status = new Status(statusCode);
        if (data == null) {
            data = new Intent();
        }

        data.putExtra("googleSignInStatus", status);
        // The activity result is always 0, so the outcome is carried only by the
        // "googleSignInStatus" extra on the given or new Intent.
        setResult(0, data);
        finish();
    }

}
