/*
 * Saves or inserts a list of DBFlow models inside one asynchronous transaction opened on the
 * precached database, then tells an optional listener that the work has ended. The two shorter
 * overloads only fill in defaults: first no listener, then the Save batch type. The listener's
 * onTransactionEnd runs on success, on error, and right away when the list is null or empty, so a
 * caller waiting on it is signalled in each of these cases.
 */
package fr.nornetor.core.common.repositories.dbflow;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener;
import fr.nornetor.core.utils.Logs;

import java.util.List;

public class DBFlowTransactions {

    public static void batch(int chunkSize, final List objects) {
        batch(chunkSize, objects, null);
    }

    public static void batch(int chunkSize, final List objects, final RepositoryTransactionListener listener) {
        batch(chunkSize, objects, listener, BatchType.Save);
    }

    public static void batch(int chunkSize, final List objects, final RepositoryTransactionListener listener, final BatchType batchType) {
        if(objects != null && objects.size() != 0) {

            // The process model is called once for each object added through addAll, so every
            // element of the list has to be a DBFlow Model.
            ProcessModelTransaction processModelTransaction = new ProcessModelTransaction.Builder<>(new ProcessModelTransaction.ProcessModel<Model>() {
                @Override
                public void processModel(Model model, DatabaseWrapper wrapper) {
                    try {
                        switch(batchType) {
                            case Save:
                                model.save();
                                break;
                            case Insert:
                                model.insert();
                                break;
                        }
                    }
                    catch (Exception e) {
                        Logs.error(this, "Batch error on model : " + model);
                        e.printStackTrace();
                    }
                }
            })
                    .addAll(objects)
                    .build();

            Transaction transaction = FlowManager.getDatabase(DbFlowPrecachedDatabase.class)
                    .beginTransactionAsync(processModelTransaction)
                    .success(new Transaction.Success() {
                        @Override
                        public void onSuccess(Transaction transaction) {
                            String message = "Objects saved : " + objects.size();
                            if(listener != null)
                                listener.onTransactionEnd();
                        }
                    })
                    .error(new Transaction.Error() {
                        @Override
                        public void onError(Transaction transaction, Throwable error) {
                            Logs.error(this, "error while batching : " + error.getMessage());
                            error.printStackTrace();

                            if(listener != null)
                                listener.onTransactionEnd();
                        }
                    })
                    .build();

            // Runs in the background, so this method returns before the models are written and
            // completion is only known through the listener.
            transaction.execute();

        }
        else {
            // Nothing to write, so the end signal is sent at once on the calling thread.
            if(listener != null)
                listener.onTransactionEnd();
        }
    }

    /**
     * Chooses whether each model is written with save or with insert in the batch switch above.
     */
    public enum BatchType {
        Insert,
        Save,
    }


}
