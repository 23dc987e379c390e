/*
 * Wraps the default shared-preferences file with typed getters and setters, reopening it through
 * prefs() on each call so callers keep no handle. Writes use apply(), which updates memory at once
 * and writes to disk in the background. Objects go through one Gson that knows DateTime, so
 * getObject needs the class or Type used when storing.
 */
package fr.nornetor.core.utils.prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import fr.nornetor.core.common.webservices.adapters.DateTimeGsonConverter
import org.joda.time.DateTime
import java.lang.reflect.Type

/**
 * The app's default shared preferences (the file the settings screens use). Missing keys read as
 * false, -1 or an empty string; objects are stored as JSON.
 */
object StaticNativeSharedPreferences {

    // Stored objects (the user among them) hold Joda DateTimes, which Gson cannot rebuild alone.
    private val gson: Gson = GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeGsonConverter.instance).create()

    /**
     * packageName followed by "_preferences" is the file behind PreferenceManager's default
     * preferences.
     */
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun getBoolean(context: Context, key: String): Boolean = prefs(context).getBoolean(key, false)

    fun editBoolean(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }

    /**
     * A stored -1 looks the same as a missing key; contains() tells them apart.
     */
    fun getLong(context: Context, key: String): Long = prefs(context).getLong(key, -1L)

    fun editLong(context: Context, key: String, value: Long) {
        prefs(context).edit().putLong(key, value).apply()
    }

    fun getInt(context: Context, key: String): Int = prefs(context).getInt(key, -1)

    fun editInt(context: Context, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }

    fun getString(context: Context, key: String): String = prefs(context).getString(key, null) ?: ""

    fun editString(context: Context, key: String, value: String) {
        prefs(context).edit().putString(key, value).apply()
    }

    fun appendStringAtStart(context: Context, key: String, value: String) {
        // Prepends: with "b" stored, passing "a" stores "ab"; with the key missing, the result is
        // just value.
        editString(context, key, value + getString(context, key))
    }

    fun getObject(context: Context, key: String, objectClass: Class<*>): Any? {
        // A missing key gives null rather than an empty object; malformed JSON makes Gson throw.
        val json = prefs(context).getString(key, null) ?: return null
        return gson.fromJson(json, objectClass)
    }

    /**
     * Taking a Type lets generic lists, such as a TypeToken's type, keep their element class.
     */
    fun getObject(context: Context, key: String, objectType: Type): Any? {
        val json = prefs(context).getString(key, null) ?: return null
        return gson.fromJson<Any>(json, objectType)
    }

    fun editObject(context: Context, key: String, value: Any) {
        editString(context, key, gson.toJson(value))
    }

    fun unset(context: Context, key: String) {
        prefs(context).edit().remove(key).apply()
    }

    fun contains(context: Context, key: String): Boolean = prefs(context).contains(key)
}
