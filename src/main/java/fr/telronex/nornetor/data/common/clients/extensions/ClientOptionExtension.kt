/*
 * Returns the client's account parameters only when they exist and carry a non-null authorization
 * token; otherwise it throws the user-not-authenticated exception, and it checks again on every
 * read.
 */
package fr.telronex.nornetor.data.common.clients.extensions

import fr.telronex.nornetor.data.common.clients.AccountParamsRepository
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException

val ClientOptions.mandatoryAccountParams: AccountParamsRepository
    get() = this.accountParams?.takeIf { it.authorizationToken != null }
        ?: throw RemoteDataSourceException.userNotAuthenticated
