// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served), written from the app's calls:
// DBFlowTransactions builds one with a ProcessModel and the models of a batch.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Hands each model, in order, to a ProcessModel.
 */
public class ProcessModelTransaction<TModel> implements ITransaction {

    public interface ProcessModel<TModel> {

        void processModel(TModel model, DatabaseWrapper wrapper);
    }

    private final ProcessModel<TModel> processModel;
    private final List<TModel> models;

    private ProcessModelTransaction(Builder<TModel> builder) {
        this.processModel = builder.processModel;
        this.models = new ArrayList<>(builder.models);
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        for (TModel model : models) {
            processModel.processModel(model, databaseWrapper);
        }
    }

    public static final class Builder<TModel> {

        private final ProcessModel<TModel> processModel;
        private final List<TModel> models = new ArrayList<>();

        public Builder(ProcessModel<TModel> processModel) {
            this.processModel = processModel;
        }

        public Builder<TModel> addAll(Collection<TModel> models) {
            this.models.addAll(models);
            return this;
        }

        public ProcessModelTransaction<TModel> build() {
            return new ProcessModelTransaction<>(this);
        }
    }
}
