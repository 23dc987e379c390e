/*
 * A Gson TypeAdapter that only serializes the email/password registration payload. write emits an
 * object with email and password fields, or JSON null for a null payload, while read always
 * throws. A companion object keeps one lazily created shared instance.
 */
package fr.nornetor.core.account.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import fr.nornetor.core.account.repositories.datasources.remote.payload.RegistrationNornetorPayload
import fr.nornetor.core.utils.ExceptionsHandler

import java.io.IOException

/*
 * GSON adapter for serializing the registration (with EMAIL/PASSWORD) payload sent to the server.
 */
class RegistrationNornetorPayloadGsonAdapter : TypeAdapter<RegistrationNornetorPayload>() {

    @Throws(IOException::class)
    override fun read(reader: JsonReader): RegistrationNornetorPayload {
        // Deserializing this payload through the adapter always fails with this IOException.
        throw IOException("Should not read RegistrationNornetorPayload")
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, registrationNornetorPayload: RegistrationNornetorPayload?) {
        // Any exception raised while writing is handed to ExceptionsHandler instead of propagating
        // to the caller.
        try {
            registrationNornetorPayload?.let {
                writer.beginObject()
                // JsonWriter.value(String?) writes JSON null when the field is null, so the key is
                // still emitted.
                writer.name("email").value(it.email)
                writer.name("password").value(it.password)
                writer.endObject()
            } ?: run {
                writer.nullValue()
            }
        } catch (ex: Exception) {
            ExceptionsHandler.handle(ex)
        }
    }

    companion object {
        @JvmField
        var instance: RegistrationNornetorPayloadGsonAdapter? = null

        // Lazily created shared adapter
        @JvmStatic
        fun getInstance(): RegistrationNornetorPayloadGsonAdapter {
            // The first call creates the adapter and stores it in instance, and later calls return
            // that same object unless instance is reassigned.
            return instance ?: RegistrationNornetorPayloadGsonAdapter().also { instance = it }
        }
    }
}
