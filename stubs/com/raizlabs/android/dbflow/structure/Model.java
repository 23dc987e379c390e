// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served), written from the app's calls:
// DBFlowTransactions saves or inserts each model of a batch through this interface.
package com.raizlabs.android.dbflow.structure;

/**
 * A row object that writes itself to its table.
 */
public interface Model {

    /**
     * Updates the row with the same primary key, or inserts one when there is none.
     */
    void save();

    /**
     * Inserts a new row.
     */
    void insert();
}
