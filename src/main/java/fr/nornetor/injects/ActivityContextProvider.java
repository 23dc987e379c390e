/*
 * Activity lifecycle callbacks that can also return an activity Context on request.
 */
package fr.nornetor.injects;

import android.app.Application;
import android.content.Context;

public interface ActivityContextProvider extends Application.ActivityLifecycleCallbacks {
    Context getActivityContext();
}
