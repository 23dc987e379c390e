// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served), written from the app's calls:
// DBFlowTransactions builds one with success and error listeners and executes it asynchronously.
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Runs its ITransaction inside one SQLite transaction on the database's background thread, then
 * calls the success listener, or the error listener with what was thrown (the SQLite transaction
 * is then rolled back), on the main thread.
 */
public final class Transaction {

    public interface Success {

        void onSuccess(Transaction transaction);
    }

    public interface Error {

        void onError(Transaction transaction, Throwable error);
    }

    private final ITransaction transaction;
    private final DatabaseDefinition databaseDefinition;
    private final Success success;
    private final Error error;

    private Transaction(Builder builder) {
        this.transaction = builder.transaction;
        this.databaseDefinition = builder.databaseDefinition;
        this.success = builder.success;
        this.error = builder.error;
    }

    /**
     * Queues the transaction and returns at once.
     */
    public void execute() {
        databaseDefinition.getTransactionQueue().execute(this::run);
    }

    private void run() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try {
            DatabaseWrapper wrapper = databaseDefinition.getWritableDatabase();
            wrapper.beginTransaction();
            try {
                transaction.execute(wrapper);
                wrapper.setTransactionSuccessful();
            } finally {
                wrapper.endTransaction();
            }
        } catch (Throwable throwable) {
            if (error != null) {
                mainHandler.post(() -> error.onError(this, throwable));
            }
            return;
        }
        if (success != null) {
            mainHandler.post(() -> success.onSuccess(this));
        }
    }

    public static final class Builder {

        private final ITransaction transaction;
        private final DatabaseDefinition databaseDefinition;
        private Success success;
        private Error error;

        public Builder(ITransaction transaction, DatabaseDefinition databaseDefinition) {
            this.transaction = transaction;
            this.databaseDefinition = databaseDefinition;
        }

        public Builder success(Success success) {
            this.success = success;
            return this;
        }

        public Builder error(Error error) {
            this.error = error;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }
    }
}
