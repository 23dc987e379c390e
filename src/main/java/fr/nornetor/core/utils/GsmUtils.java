/*
 * Reports whether mobile data is on by calling the non-public getMobileDataEnabled method of the
 * ConnectivityManager through reflection.
 */
package fr.nornetor.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import java.lang.reflect.Method;

public class GsmUtils
{
    public static boolean isGsmEnabled(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Starts as true, so any failure to find or invoke the method reports data as enabled.
        boolean gsmEnabled = true;
        try
        {
            // Looks up the runtime class of the instance, because getDeclaredMethod only searches
            // methods declared on that exact class.
            final Class conmanClass = Class.forName(cm.getClass().getName());
            final Method getMobileDataEnabledMethod = conmanClass.getDeclaredMethod("getMobileDataEnabled");
            getMobileDataEnabledMethod.setAccessible(true);
            gsmEnabled = (Boolean) getMobileDataEnabledMethod.invoke(cm);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return gsmEnabled;
    }
}
