/*
 * Reports whether a string is null or has length zero; whitespace counts as content.
 */
package fr.nornetor.core.utils;

public class Strings {

    public static boolean isNullOrEmpty(String string) {
        if (null == string) return true;
        return string.isEmpty();
    }

}
