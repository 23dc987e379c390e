/*
 * Converts user parameters to and from a JSON string column, using the shared decoder and encoder
 * with the UserParameters serializer.
 */
package fr.telronex.nornetor.data.common.databases.adapters

import app.cash.sqldelight.ColumnAdapter
import fr.nornetor.core.commons.clients.serializers.JsonDefaults
import fr.telronex.nornetor.data.user.UserParameters

class UserParametersAdapter : ColumnAdapter<UserParameters, String> {

    override fun decode(databaseValue: String) =
        JsonDefaults.decoder.decodeFromString(UserParameters.serializer(), databaseValue)

    override fun encode(value: UserParameters) =
        JsonDefaults.encoder.encodeToString(UserParameters.serializer(), value)
}
