/*
 * BroadcastReceiver base that stores the Context of the latest onReceive call for subclasses.
 * Subclasses must call super.onReceive before reading context.
 */
package fr.nornetor.injects.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

public abstract class BaseReceiver extends BroadcastReceiver {

    protected Context context;

    @CallSuper
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
    }

}
