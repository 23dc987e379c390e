/*
 * Backs the base repository with a single static helper: every read, write, unset and contains
 * call is passed straight to StaticNativeSharedPreferences together with the inherited context.
 * The class holds no state of its own, so storage format and default values for missing keys are
 * entirely decided by that helper.
 */
package fr.nornetor.core.utils.prefs

import android.content.Context

import java.lang.reflect.Type

class NativeSharedPreferencesRepository(context: Context) : BaseSharedPreferencesRepository(context = context) {

    /***********************************************************************************************
     * BOOLEAN
     **********************************************************************************************/
    override fun getBoolean(key: String): Boolean {
        // The context is read from the base class property at each call, so replacing that
        // property redirects every later call.
        return StaticNativeSharedPreferences.getBoolean(context, key)
    }

    override fun editBoolean(key: String, value: Boolean) {
        StaticNativeSharedPreferences.editBoolean(context, key, value)
    }

    /***********************************************************************************************
    LONG
     **********************************************************************************************/
    override fun editLong(key: String, value: Long) {
        StaticNativeSharedPreferences.editLong(context = context, key = key, value = value)
    }

    override fun getLong(key: String): Long = StaticNativeSharedPreferences.getLong(context, key)

    /***********************************************************************************************
    INTEGER
     **********************************************************************************************/
    override fun getInt(key: String): Int = StaticNativeSharedPreferences.getInt(context, key)

    override fun editInt(key: String, value: Int) {
        StaticNativeSharedPreferences.editInt(context, key, value)
    }

    /***********************************************************************************************
    STRING
     **********************************************************************************************/
    override fun getString(key: String): String = StaticNativeSharedPreferences.getString(context = context, key = key)

    override fun editString(key: String, value: String) {
        StaticNativeSharedPreferences.editString(context = context, key = key, value = value)
    }

    override fun appendStringAtStart(key: String, value: String) {
        // The prepend itself is done in StaticNativeSharedPreferences; this class adds no logic of
        // its own.
        StaticNativeSharedPreferences.appendStringAtStart(context = context, key = key, value = value)
    }

    /***********************************************************************************************
     * OBJECT
     **********************************************************************************************/
    override fun getObject(key: String, objectClass: Class<*>): Any? {
        // This overload receives the target as a Class, while the next one takes a
        // java.lang.reflect.Type, which can also describe parameterized types.
        return StaticNativeSharedPreferences.getObject(context = context, key = key, objectClass = objectClass)
    }

    override fun getObject(key: String, objectType: Type): Any? {
        return StaticNativeSharedPreferences.getObject(context = context, key = key, objectType = objectType)
    }

    override fun editObject(key: String, value: Any) {
        // The value parameter is non-null, so the object methods cannot store null; removing a key
        // goes through unset.
        StaticNativeSharedPreferences.editObject(context = context, key = key, value = value)
    }

    /***********************************************************************************************
    GENERAL
     **********************************************************************************************/
    override fun unset(key: String) {
        StaticNativeSharedPreferences.unset(context = context, key = key)
    }

    /**
     * Unlike a read, this tells a missing key apart from a stored default-looking value, which is
     * what ensureDefaults relies on when it calls contains.
     */
    override fun contains(key: String): Boolean = StaticNativeSharedPreferences.contains(context = context, key = key)
}
