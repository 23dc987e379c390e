/*
 * Cancels a task only when it is a non-null AsyncTask that has not FINISHED, passing true so that
 * a running thread may be interrupted. Any other object is ignored.
 */
package fr.nornetor.views.common;

import android.os.AsyncTask;

@SuppressWarnings("unchecked")
public abstract class AsyncTaskExtensionsKt {

    /**
     * Use this method to cancel an AsyncTask, if needed.
     */
    public static final <T> void cancel(T task) {
        if (task == null)
            return;

        if (task instanceof AsyncTask) {
            AsyncTask at = (AsyncTask) task;
            if (at.getStatus() != AsyncTask.Status.FINISHED) {
                at.cancel(true);
            }
        }
    }

}
