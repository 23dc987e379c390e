/*
 * Fetches the current Firebase Cloud Messaging token asynchronously and passes it to the caller's
 * callback once the task completes.
 */
package fr.nornetor.core.utils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseUtils
{
    public static void getToken(TokenCallback callback)
    {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>()
        {
            @Override
            public void onComplete(Task<String> task)
            {
                // On failure the exception is reported and the callback is never called, so the
                // caller gets no signal that the request failed.
                if (!task.isSuccessful())
                {
                    ExceptionsHandler.handle(task.getException());
                    return;
                }

                String token = task.getResult();
                // A null callback is accepted; the token is then fetched and dropped.
                if (callback != null)
                    callback.onTokenCreated(token);
            }
        });
    }

    public interface TokenCallback
    {
        void onTokenCreated(String token);
    }
}
