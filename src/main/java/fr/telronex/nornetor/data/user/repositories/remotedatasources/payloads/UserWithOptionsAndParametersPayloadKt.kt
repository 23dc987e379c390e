package fr.telronex.nornetor.data.user.repositories.remotedatasources.payloads

import fr.telronex.nornetor.data.user.User

/**
 * The payload carries no token, so the caller must supply it. The user keeps neither the token nor
 * the options and parameters: the user repository stores those apart.
 */
fun UserWithOptionsAndParametersPayload.toUser(token: String) =
    User(
        id = id,
        created = created,
        username = username,
        email = email,
    )
