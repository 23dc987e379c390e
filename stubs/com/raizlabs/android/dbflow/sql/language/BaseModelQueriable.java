// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served), written from the app's calls:
// what the repositories call at the end of a From or Where (queryList, querySingle, longValue,
// count, hasData, execute, getQuery); the SQL runs on the table's database, values bound as
// parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.RetrievalAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * A statement on the table of one model class.
 */
public abstract class BaseModelQueriable<TModel> {

    protected final Class<TModel> table;

    BaseModelQueriable(Class<TModel> table) {
        this.table = table;
    }

    /**
     * Appends the statement's SQL and adds its parameter values to args in order.
     */
    abstract void appendQuery(StringBuilder query, List<Object> args);

    abstract boolean isSelect();

    /**
     * True for SELECT COUNT(*).
     */
    abstract boolean selectsCountOnly();

    private DatabaseWrapper getDatabase() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }

    /**
     * The statement's SQL, with a "?" for each value.
     */
    public String getQuery() {
        StringBuilder query = new StringBuilder();
        appendQuery(query, new ArrayList<>());
        return query.toString();
    }

    private FlowCursor rawQuery(DatabaseWrapper database) {
        StringBuilder query = new StringBuilder();
        List<Object> args = new ArrayList<>();
        appendQuery(query, args);
        return database.rawQuery(query.toString(), args);
    }

    /**
     * The rows as models; columns the query does not select keep the adapter's defaults.
     */
    @SuppressWarnings("unchecked")
    public List<TModel> queryList() {
        List<TModel> models = new ArrayList<>();
        RetrievalAdapter<TModel> adapter = FlowManager.getInstanceAdapter(table);
        FlowCursor cursor = rawQuery(getDatabase());
        try {
            while (cursor.moveToNext()) {
                TModel model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    /**
     * The first row as a model, or null when there is none.
     */
    @SuppressWarnings("unchecked")
    public TModel querySingle() {
        RetrievalAdapter<TModel> adapter = FlowManager.getInstanceAdapter(table);
        FlowCursor cursor = rawQuery(getDatabase());
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            TModel model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        } finally {
            cursor.close();
        }
    }

    private long longValue(DatabaseWrapper database, String query, List<Object> args) {
        FlowCursor cursor = database.rawQuery(query, args);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
        }
    }

    /**
     * The first column of the first row as a number, 0 when there is no row.
     */
    public long longValue() {
        StringBuilder query = new StringBuilder();
        List<Object> args = new ArrayList<>();
        appendQuery(query, args);
        return longValue(getDatabase(), query.toString(), args);
    }

    private long count(DatabaseWrapper database) {
        StringBuilder query = new StringBuilder();
        List<Object> args = new ArrayList<>();
        appendQuery(query, args);
        if (selectsCountOnly()) {
            return longValue(database, query.toString(), args);
        }
        return longValue(database, "SELECT COUNT(*) FROM (" + query + ")", args);
    }

    /**
     * The number of rows the query gives (for SELECT COUNT(*), the count it gives).
     */
    public long count() {
        return count(getDatabase());
    }

    public boolean hasData(DatabaseWrapper databaseWrapper) {
        return count(databaseWrapper) > 0;
    }

    /**
     * Runs a DELETE or UPDATE.
     */
    public void execute() {
        if (isSelect()) {
            throw new IllegalStateException("a SELECT is run with queryList, querySingle or longValue");
        }
        StringBuilder query = new StringBuilder();
        List<Object> args = new ArrayList<>();
        appendQuery(query, args);
        getDatabase().executeUpdateDelete(query.toString(), args);
    }
}
