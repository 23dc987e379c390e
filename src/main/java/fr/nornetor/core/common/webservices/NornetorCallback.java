/*
 * Reports a call's outcome as either a typed response or a ClientFailure.
 */
package fr.nornetor.core.common.webservices;

public interface NornetorCallback<T> {
    void onSuccess(T response);
    void onFailure(ClientFailure clientFailure);
}
