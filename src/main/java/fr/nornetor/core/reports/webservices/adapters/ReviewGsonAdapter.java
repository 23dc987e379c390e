/*
 * Converts Review objects to and from JSON with Gson's streaming reader and writer through one
 * lazily created instance. Writing sends only rating, is_creator, comment and the four target
 * references; reading also fills id, creator, created, updated and publicationStatus, and skips
 * unknown keys. On write, exceptions are only passed to ExceptionsHandler and not rethrown. On
 * read, they are reported, the rest of an opened object is skipped and null is returned.
 */
package fr.nornetor.core.reports.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.PublicationStatus;
import fr.nornetor.core.common.webservices.adapters.DateTimeGsonConverter;
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.reports.Review;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

/**
 * Gson Adapter to serialize/deserialize Review Objects
 */
public class ReviewGsonAdapter extends TypeAdapter<Review> {

    public static ReviewGsonAdapter instance;
    /**
     * Creates the instance on the first call and returns it on every later call.
     */
    public static ReviewGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ReviewGsonAdapter();
        }
        return instance;
    }

    /**
     * Shared date converter used for the created and updated keys.
     */
    public static DateTimeGsonConverter dateTimeGsonConverter = DateTimeGsonConverter.getInstance();

    @Override
    public void write(JsonWriter out, Review model) throws IOException {
        try {
            if (model == null) {
                // A null review is written as JSON null.
                out.nullValue();
                return;
            }
            out.beginObject();

            out.name("rating").value(model.rating);
            out.name("is_creator").value(model.isCreator);
            out.name("comment").value(model.comment);
            // The report, poi, ride and rideset references are written as strings, matching how
            // read stores them.
            out.name("report").value(model.report);
            out.name("poi").value(model.poi);
            out.name("ride").value(model.ride);
            out.name("rideset").value(model.rideset);

            out.endObject();
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    @Override
    public Review read(JsonReader in) throws IOException {
        // Becomes true once beginObject succeeds, so the catch only drains an object that was
        // opened.
        boolean inObject = false;
        try {
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }
            // Fields whose keys are missing keep their initial values.
            Review review = new Review();
            String fieldName;
            in.beginObject();
            inObject = true;
            while (in.hasNext()) {
                fieldName = in.nextName();
                switch (fieldName) {

                    case "id":
                        review.id = GsonAdapterUtils.getLong(in);
                        break;
                    case "creator":
                        review.creator = GsonAdapterUtils.getString(in);
                        break;
                    case "created":
                        review.created = dateTimeGsonConverter.read(in);
                        break;
                    case "updated":
                        review.updated = dateTimeGsonConverter.read(in);
                        break;
                    case "rating":
                        review.rating = GsonAdapterUtils.getInteger(in);
                        break;
                    case "is_creator":
                        review.isCreator = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "comment":
                        review.comment = GsonAdapterUtils.getString(in);
                        break;
                    case "publicationStatus":
                        // This key is matched in camel case, unlike the snake case keys around it;
                        // PUBLISHED is passed as the enum fallback.
                        review.publicationStatus = GsonAdapterUtils.getEnum(in, PublicationStatus.class, PublicationStatus.PUBLISHED);
                        break;
                    case "report":
                        review.report = GsonAdapterUtils.getString(in);
                    break;
                    case "poi":
                        review.poi = GsonAdapterUtils.getString(in);
                        break;
                    case "ride":
                        review.ride = GsonAdapterUtils.getString(in);
                        break;
                    case "rideset":
                        review.rideset = GsonAdapterUtils.getString(in);
                    break;

                    default:
                        // An unknown key has its value skipped, so the loop stays aligned on the
                        // next name.
                        in.skipValue();
                }
            }
            in.endObject();
            return review;
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            // Example: if a field read throws after beginObject, the remaining pairs and closing
            // brace are consumed, so the reader sits after this object and null is returned.
            if (inObject) {
                skipRestOfObject(in);
            }
            return null;
        }

    }

    /**
     * Drains the open object with skipValue until hasNext is false, then closes it; errors here
     * are only reported.
     */
    private static void skipRestOfObject(JsonReader in) {
        try {
            while (in.hasNext()) {
                in.skipValue();
            }
            in.endObject();
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }
}
