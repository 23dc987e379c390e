// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served), written from the app's calls:
// getDatabase (DBFlowTransactions) and getInstanceAdapter (the *_Table converter getters), and the
// look-ups that queries and models make; init takes the app's database holders.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.RetrievalAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the database and adapter of a model class, once init has been given the database holders.
 */
public final class FlowManager {

    private static Context context;
    private static final Map<Class<?>, DatabaseDefinition> databasesByClass = new HashMap<>();
    private static final Map<Class<?>, DatabaseDefinition> databasesByTable = new HashMap<>();
    private static final Map<Class<?>, RetrievalAdapter> adapters = new HashMap<>();

    private FlowManager() {
    }

    /**
     * Only the holder classes given in the config are loaded here; DBFlow's own init first loads
     * its generated database holder by reflection, and it can also open the databases on init.
     */
    public static synchronized void init(FlowConfig flowConfig) {
        context = flowConfig.getContext();
        for (Class<? extends DatabaseHolder> holderClass : flowConfig.getDatabaseHolders()) {
            DatabaseHolder holder;
            try {
                holder = holderClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create database holder " + holderClass.getName(), e);
            }
            for (DatabaseDefinition database : holder.getDatabases()) {
                databasesByClass.put(database.getAssociatedDatabaseClassFile(), database);
                for (RetrievalAdapter adapter : database.getAdapters()) {
                    databasesByTable.put(adapter.getModelClass(), database);
                    adapters.put(adapter.getModelClass(), adapter);
                }
            }
        }
    }

    public static synchronized Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init has not been called");
        }
        return context;
    }

    public static synchronized DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition database = databasesByClass.get(databaseClass);
        if (database == null) {
            // DBFlow reports a missing database, table or adapter with its own
            // InvalidDBConfiguration exception; this stub throws IllegalArgumentException in each
            // of these look-ups instead.
            throw new IllegalArgumentException("no database registered for " + databaseClass.getName());
        }
        return database;
    }

    public static synchronized DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition database = databasesByTable.get(table);
        if (database == null) {
            throw new IllegalArgumentException("no database registered for table " + table.getName());
        }
        return database;
    }

    public static synchronized RetrievalAdapter getInstanceAdapter(Class<?> modelClass) {
        RetrievalAdapter adapter = adapters.get(modelClass);
        if (adapter == null) {
            throw new IllegalArgumentException("no adapter registered for " + modelClass.getName());
        }
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public static <TModel> ModelAdapter<TModel> getModelAdapter(Class<TModel> modelClass) {
        RetrievalAdapter adapter = getInstanceAdapter(modelClass);
        if (!(adapter instanceof ModelAdapter)) {
            throw new IllegalArgumentException(modelClass.getName() + " is not a table");
        }
        return (ModelAdapter<TModel>) adapter;
    }

    /**
     * The quoted table name, as the model adapter gives it.
     */
    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }
}
