/*
 * Wraps logcat behind two static switches, and output appears only after both enableLog(true) and
 * enablePrintOnReleaseBuild() have run, since canPrint needs both flags. The static methods and
 * the instance shortcuts all pass through canPrint and tag, so the switches silence every level at
 * once.
 */
package fr.nornetor.core.utils;

import android.util.Log;

/**
 * Logcat output for developers. Nothing is printed until logging is enabled and allowed on this
 * (release) build; the tag is the simple name of the calling object or class.
 */
public class Logs {

    private static boolean enabled = false;
    private static boolean printOnReleaseBuild = false;

    public static void enableLog(boolean enable) {
        enabled = enable;
    }

    public static void enablePrintOnReleaseBuild() {
        // Nothing resets this flag, so after this call enableLog(false) is the only way to stop
        // output.
        printOnReleaseBuild = true;
    }

    public static boolean canPrint() {
        return enabled && printOnReleaseBuild;
    }

    private static String tag(Object source) {
        if (source == null) return "Nornetor";
        // A Class passed as source is used as is, so static code can pass Foo.class; an anonymous
        // class has an empty simple name and falls back to its full name.
        Class<?> c = source instanceof Class ? (Class<?>) source : source.getClass();
        String name = c.getSimpleName();
        return name.isEmpty() ? c.getName() : name;
    }

    public static void error(Object source, String message) {
        // String.valueOf makes a null message log as the text "null".
        if (canPrint()) Log.e(tag(source), String.valueOf(message));
    }

    public static void warn(Object source, String message) {
        if (canPrint()) Log.w(tag(source), String.valueOf(message));
    }

    public static void debug(Object source, String message) {
        if (canPrint()) Log.d(tag(source), String.valueOf(message));
    }

    public void e(Object source, String message) {
        error(source, message);
    }

    public void w(Object source, String message) {
        warn(source, message);
    }

    public void d(Object source, String message) {
        debug(source, message);
    }

    public void i(Object source, String message) {
        if (canPrint()) Log.i(tag(source), String.valueOf(message));
    }

    public void v(Object source, String message) {
        if (canPrint()) Log.v(tag(source), String.valueOf(message));
    }

    /**
     * Logs the name of the method that called it.
     */
    public void m(Object source) {
        if (!canPrint()) return;
        // stack[0] is m itself, so stack[1] is the method that called m; a stack of one frame logs
        // "?".
        StackTraceElement[] stack = new Throwable().getStackTrace();
        Log.v(tag(source), stack.length > 1 ? stack[1].getMethodName() + "()" : "?");
    }
}
