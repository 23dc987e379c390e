package fr.nornetor.core.update;

import android.app.Activity;
import android.view.View;

/**
 * The activity should match getRequestCode() in its result handling before forwarding the result
 * code to onActivityResult().
 */
public interface InAppUpdateManager {

    /**
     * Return the request code.
     * @return Request code.
     */
    int getRequestCode();

    /**
     * Start the update of the application.
     * @param activity Activity launching update.
     */
    void updateApplication(Activity activity, View view);

    /**
     * Remove the update listener if started.
     */
    void removeUpdateListener();

    /**
     * Handle on activity result for update.
     * @param resultCode Result code of the request.
     */
    void onActivityResult(int resultCode);
}
