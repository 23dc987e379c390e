/*
 * Single-method callback for signalling that a repository transaction has ended.
 */
package fr.nornetor.core.common.localdatasource;

public interface RepositoryTransactionListener {
    void onTransactionEnd();
}
