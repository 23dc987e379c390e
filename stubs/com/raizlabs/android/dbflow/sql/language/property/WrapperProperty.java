// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served), written from the app's calls:
// the *_Table enum columns, stored as the constant's name (conditions bind an enum by its name).
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column holding a T in the database for a field of type V.
 */
public class WrapperProperty<T, V> extends Property<V> {

    public WrapperProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
