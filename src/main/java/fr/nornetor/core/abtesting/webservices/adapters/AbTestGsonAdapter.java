/*
 * Converts one A/B test between JSON and an AbTest for Gson, reading id, code and enabled and
 * skipping any other key. Errors while reading or writing go to ExceptionsHandler instead of being
 * thrown, and a failed read yields null.
 */
package fr.nornetor.core.abtesting.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.abtesting.AbTest;
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;
import java.util.UUID;

public class AbTestGsonAdapter extends TypeAdapter<AbTest> {
	public static AbTestGsonAdapter instance;

	/**
	 * Lazily creates one shared instance and returns it on later calls.
	 */
	public static AbTestGsonAdapter getInstance() {
		if (instance == null) {
			instance = new AbTestGsonAdapter();
		}
		return instance;
	}

	@Override
	public AbTest read(final JsonReader in) throws IOException {
		// Records whether beginObject succeeded, so the error path knows whether it must still
		// close the object.
		boolean insideObject = false;
		try {
			if (in.peek() == JsonToken.NULL) {
				in.skipValue();
				return null;
			}
			
			AbTest abTest = new AbTest();

			in.beginObject();
			insideObject = true;
			while (in.hasNext()) {
				switch (in.nextName()) {
					case "id":
						// A value that is not a valid UUID throws here, sending the whole object
						// to the error path, which returns null.
						abTest.id = UUID.fromString(GsonAdapterUtils.getString(in));
						break;
					case "code":
						abTest.code = GsonAdapterUtils.getString(in);
						break;
					case "enabled":
						abTest.enabled = GsonAdapterUtils.getBoolean(in);
						break;
					default:
						in.skipValue();
						break;
				}
			}
			in.endObject();
			return abTest;
		} catch (Exception e) {
			ExceptionsHandler.handle(e);
			if (insideObject) {
				// Skip the rest of the object so the reader ends after it.
				while (in.hasNext()) {
					in.skipValue();
				}
				in.endObject();
			}
			return null;
		}
	}

	@Override
	public void write(final JsonWriter out, final AbTest abTest) throws IOException {
		try {
			// A null test is written as JSON null, which read turns back into null.
			if (abTest == null) {
				out.nullValue();
				return;
			}
			out.beginObject();
			out.name("id").value(abTest.id.toString());
			out.name("code").value(abTest.code);
			out.name("enabled").value(abTest.enabled);
			out.endObject();
		} catch (Exception e) {
			ExceptionsHandler.handle(e);
		}
	}
}
