/*
 * Routes caught throwables either to standard output in unit-test mode or to Logs, standard error,
 * Crashlytics and a rolling text log kept in shared preferences. The static UNIT_TEST_MODE flag
 * makes the reporting methods print a line and return early. The static prefs field must be set
 * through setSharedPreferencesRepository before addToPrefLogs can store anything. The breadcrumb
 * helpers at the end give a crash report its context by setting a custom key and adding a log line
 * for the current activity, fragment, sliding mode or navigation.
 */
package fr.nornetor.core.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.map.SlidingMode;

import org.joda.time.DateTime;

public class ExceptionsHandler
{
    /**
     * When true, handle, sendPendingExceptionsToServer, log and keyValue only print to standard
     * output and never reach Crashlytics.
     */
    public static boolean UNIT_TEST_MODE = false;
    public static SharedPreferencesRepository prefs;

    public static void setSharedPreferencesRepository(SharedPreferencesRepository prefs)
    {
        ExceptionsHandler.prefs = prefs;
    }

    public static void handle(Throwable t)
    {
        handle(t, null);
    }

    public static void handle(Throwable t, String userMessage)
    {
        // A null throwable, such as a failed task that carries no exception, is silently ignored.
        if (t == null)
            return;

        if (UNIT_TEST_MODE)
        {
            System.out.println("Error catched by ExceptionHandler : " + t);
            return;
        }

        try
        {
            if (Logs.canPrint())
                if (!Strings.isNullOrEmpty(userMessage))
                    Logs.error(ExceptionsHandler.class, t.getMessage() + " (msg=" + userMessage + ")");
                else
                    Logs.error(ExceptionsHandler.class, t.getMessage());

            // The stack trace is printed whether or not Logs allows printing.
            t.printStackTrace();

            // The message key is set before the exception is recorded, so this report carries it.
            if (!Strings.isNullOrEmpty(userMessage))
                FirebaseCrashlytics.getInstance().setCustomKey("message", userMessage);
            FirebaseCrashlytics.getInstance().recordException(t);

            // Asks Crashlytics to upload any queued reports right away rather than on a later
            // launch.
            FirebaseCrashlytics.getInstance().sendUnsentReports();
            addToPrefLogs(t);
        }
        catch (Exception e)
        {
            // If any reporting step throws, that failure is recorded instead and both traces are
            // printed; the preference log may then be left unchanged.
            FirebaseCrashlytics.getInstance().recordException(e);
            t.printStackTrace();
            e.printStackTrace();
        }
    }

    public static void sendPendingExceptionsToServer()
    {
        if (UNIT_TEST_MODE)
        {
            System.out.println("ExceptionHandler.sendPendingExceptionsToServer()");
            return;
        }

        FirebaseCrashlytics.getInstance().sendUnsentReports();
    }

    public static void log(String msg)
    {
        if (UNIT_TEST_MODE)
        {
            System.out.println("ExceptionHandler.log( " + msg + " )");
            return;
        }

        FirebaseCrashlytics.getInstance().log(msg);
    }

    public static void addToPrefLogs(Throwable t)
    {
        // With no repository set, nothing is stored.
        if (prefs == null) return;

        try
        {
            // Builds the new entry: a day/month hours:minutes:seconds timestamp, a trace from
            // StackTraceUtils.toString(t, 6), and a blank line. The older log is appended after
            // it, so the newest entry comes first.
            String newLog = new DateTime().toString("dd/MM HH:mm:ss") + " " + StackTraceUtils.toString(t, 6) + "\n\n";
            if (!Strings.isNullOrEmpty(prefs.getString("last_exceptions")))
                newLog += prefs.getString("last_exceptions");

            // Caps the log at 5000 characters by cutting the end, which drops the oldest text
            // first; for example, 300 new characters on 4900 old ones gives 5200, which is trimmed
            // to 5000.
            if (newLog.length() > 5000)
                newLog = newLog.substring(0, 5000);

            prefs.editString("last_exceptions", newLog);
        }
        catch (OutOfMemoryError oom)
        {
            // When building the log runs out of memory, the error is reported and the stored log
            // is replaced by a short marker. The method then runs again to put this error's entry
            // above the marker.
            handle(oom);

            prefs.editString("last_exceptions", "[OutOfMemory] reset logs");
            addToPrefLogs(oom);
        }
    }


    public static void keyValue(String key, String value)
    {
        if (UNIT_TEST_MODE)
        {
            System.out.println("ExceptionHandler.keyValue( " + key + "=" + value + " )");
            return;
        }

        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void logActivity(String activityName)
    {
        // Custom keys keep only their latest value while log lines accumulate, so a report shows
        // the current screen and the trail that led to it.
        keyValue("Activity", activityName);
        log("Activity : " + activityName);
    }

    public static void logFragment(String fragmentName)
    {
        keyValue("Fragment", fragmentName);
        log("Fragment : " + fragmentName);
    }

    public static void logSlidingMode(SlidingMode slidingMode)
    {
        // slidingMode must not be null, since name() is called on it.
        keyValue("SlidingMode", slidingMode.name());
        log("SlidingMode : " + slidingMode.name());
    }

    public static void logNavigation(String navigation)
    {
        keyValue("Navigation", navigation);
        log("Navigation : " + navigation);
    }
}
