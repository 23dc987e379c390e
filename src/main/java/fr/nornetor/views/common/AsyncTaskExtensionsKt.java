package fr.nornetor.views.common;

import android.os.AsyncTask;

@SuppressWarnings("unchecked")
public abstract class AsyncTaskExtensionsKt {

    /**
     * Use this method to cancel an AsyncTask, if needed.
     */
    public static final <T> void cancel(T $this$cancel) {
        // Accepts any type. Null and anything that is not an AsyncTask are ignored, and finished
        // tasks are left alone. Other tasks are cancelled and interrupted if running.
        if ($this$cancel == null)
            return;

        if ($this$cancel instanceof AsyncTask) {
            AsyncTask at = (AsyncTask) $this$cancel;
            if (at.getStatus() != AsyncTask.Status.FINISHED) {
                at.cancel(true);
            }
        }
    }

}
