// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served), written from the app's calls:
// what the *_Table and *_QueryTable adapters share, making a model and loading it from a row.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Loads models of one class from query rows.
 */
public abstract class RetrievalAdapter<TModel> {

    private final DatabaseDefinition databaseDefinition;

    public RetrievalAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    public abstract Class<TModel> getModelClass();

    public abstract TModel newInstance();

    /**
     * Fills the model from the cursor's current row.
     */
    public abstract void loadFromCursor(FlowCursor cursor, TModel model);
}
