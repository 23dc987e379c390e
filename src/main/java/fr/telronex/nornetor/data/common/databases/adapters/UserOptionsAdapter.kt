/*
 * Converts user options to and from a JSON string column, using the shared decoder and encoder
 * with the UserOptions serializer.
 */
package fr.telronex.nornetor.data.common.databases.adapters

import app.cash.sqldelight.ColumnAdapter
import fr.nornetor.core.commons.clients.serializers.JsonDefaults
import fr.telronex.nornetor.data.user.UserOptions

class UserOptionsAdapter : ColumnAdapter<UserOptions, String> {

    override fun decode(databaseValue: String) =
        JsonDefaults.decoder.decodeFromString(UserOptions.serializer(), databaseValue)

    override fun encode(value: UserOptions) =
        JsonDefaults.encoder.encodeToString(UserOptions.serializer(), value)
}
