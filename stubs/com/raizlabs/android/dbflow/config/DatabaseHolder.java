// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served), written from the app's calls:
// the *_Table adapters take their type converters from it; the app's holder registers its
// converters and databases here.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the type converters (by the model type they convert) and the databases of an app.
 */
public abstract class DatabaseHolder {

    private final Map<Class<?>, TypeConverter> typeConverters = new HashMap<>();
    private final List<DatabaseDefinition> databases = new ArrayList<>();

    public TypeConverter getTypeConverterForClass(Class<?> clazz) {
        return typeConverters.get(clazz);
    }

    protected void putTypeConverter(Class<?> clazz, TypeConverter converter) {
        typeConverters.put(clazz, converter);
    }

    protected void putDatabase(DatabaseDefinition databaseDefinition) {
        databases.add(databaseDefinition);
    }

    public List<DatabaseDefinition> getDatabases() {
        return Collections.unmodifiableList(databases);
    }
}
