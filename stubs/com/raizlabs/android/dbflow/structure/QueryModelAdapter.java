// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served), written from the app's calls:
// base of the *_QueryTable adapters, which only load rows of a query result.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * Adapter of a model that is read from query results and has no table of its own.
 */
public abstract class QueryModelAdapter<TModel> extends RetrievalAdapter<TModel> {

    public QueryModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }
}
