package fr.telronex.nornetor.data.user.repositories.remotedatasources.payloads

import fr.telronex.nornetor.data.user.User

/**
 * The payload carries no token, so the caller must supply it.
 */
fun UserWithOptionsAndParametersPayload.toUser(token: String) =
    User(
        id = id,
        token = token,
        created = created,
        username = username,
        email = email,
        options = options,
        parameters = parameters,
    )
