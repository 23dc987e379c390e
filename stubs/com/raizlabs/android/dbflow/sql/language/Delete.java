// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served), written from the app's calls:
// new Delete().from(Class) [.where(...)] .execute() / .query() in the repositories.
package com.raizlabs.android.dbflow.sql.language;

/**
 * DELETE of the rows of a table.
 */
public class Delete {

    public <TModel> From<TModel> from(Class<TModel> table) {
        return new From<>(null, table);
    }
}
