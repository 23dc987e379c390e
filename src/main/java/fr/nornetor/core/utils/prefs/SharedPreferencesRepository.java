/*
 * Declares a key-based store: typed edit and get pairs for int, long, boolean and String, objects
 * read back by Type or by Class, key removal and presence checks, a developer flag, prepending to
 * a stored string, and injection of a UserTraceLogger.
 */
package fr.nornetor.core.utils.prefs;

import fr.nornetor.core.usertraces.logs.UserTraceLogger;

import java.lang.reflect.Type;

public interface SharedPreferencesRepository {

    void init();

    void editInt(String key, int value);

    int getInt(String key);

    void editLong(String key, long value);

    long getLong(String key);

    void editBoolean(String key, boolean value);

    boolean getBoolean(String key);

    void editString(String key, String value);

    String getString(String key);

    void editObject(String key, Object value);

    Object getObject(String key, Type type);

    Object getObject(String key, Class<?> oClass);

    void unset(String key);

    boolean contains(String key);

    void setAsDeveloper();

    void unsetAsDeveloper();

    boolean isDeveloper();

    void appendStringAtStart(String key, String appendedValue);

    void setUserTraceLogger(UserTraceLogger userTraceLogger);
}
