/*
 * Serializes a registration payload as a JSON object with "email" and "password" members, using
 * one lazily created shared adapter instance. It only writes: reading always fails with an
 * IOException. Any failure while writing goes to ExceptionsHandler and is not rethrown to Gson.
 */
package fr.nornetor.core.account.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.account.repositories.datasources.remote.payload.RegistrationNornetorPayload;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class RegistrationNornetorPayloadGsonAdapter extends TypeAdapter<RegistrationNornetorPayload>
{
    public static RegistrationNornetorPayloadGsonAdapter instance;

    public static RegistrationNornetorPayloadGsonAdapter getInstance()
    {
        // Created on first call and then reused for every later call.
        if(instance == null) instance = new RegistrationNornetorPayloadGsonAdapter();
        return instance;
    }

    @Override
    public RegistrationNornetorPayload read(JsonReader reader) throws IOException
    {
        // Reading is refused, so a Gson instance using this adapter can only serialize the
        // payload.
        throw new IOException("Should not read RegistrationNornetorPayload");
    }

    @Override
    public void write(JsonWriter writer, RegistrationNornetorPayload registrationNornetorPayload) throws IOException
    {
        try {
            // A null payload is written as a JSON null, not as an empty object.
            if (registrationNornetorPayload == null) {
                writer.nullValue();
                return;
            }

            writer.beginObject();
            writer.name("email").value(registrationNornetorPayload.email);
            writer.name("password").value(registrationNornetorPayload.password);
            writer.endObject();
        }
        catch (Exception e)
        {
            // The exception is reported and not rethrown, so the writer can be left inside an
            // unfinished object.
            ExceptionsHandler.handle(e);
        }
    }
}
