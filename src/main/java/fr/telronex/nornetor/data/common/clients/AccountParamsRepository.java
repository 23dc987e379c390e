/*
 * Supplies the account's authorization token and numeric user id.
 */
package fr.telronex.nornetor.data.common.clients;

public interface AccountParamsRepository {
    String getAuthorizationToken();
    long getUserId();
}
