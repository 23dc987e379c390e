/*
 * Converts reviews between JSON and Review objects. read fills a new Review from recognised keys,
 * using GsonAdapterUtils for scalar values and the shared DateTimeGsonConverter for created and
 * updated. publicationStatus goes through getEnum with PUBLISHED as the default, and unknown keys
 * are skipped. Failures are logged and yield null. Once the object is open, the rest of it is
 * skipped so the caller's reader can continue. write emits only rating, is_creator, comment and
 * the report, poi, ride and rideset references; it logs errors without rethrowing them.
 */
package fr.nornetor.core.reports.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import fr.nornetor.core.common.PublicationStatus
import fr.nornetor.core.common.webservices.adapters.DateTimeGsonConverter
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.reports.Review
import fr.nornetor.core.utils.ExceptionsHandler

class ReviewGsonAdapter : TypeAdapter<Review?>() {
    // region OVERRIDE METHODS
    override fun read(reader: JsonReader): Review? {
        // Null unless endObject succeeds.
        var result: Review? = null
        // Set right after beginObject, so the catch block only tries to close an object that was
        // actually opened.
        var objectStarted = false

        try {
            if (reader.peek() === JsonToken.NULL) {
                reader.skipValue()
            } else {
                val review = Review()
                reader.beginObject()
                objectStarted = true

                var propertyName: String
                while (reader.hasNext()) {
                    propertyName = reader.nextName()

                    when (propertyName) {
                        "id" -> {
                            review.id = GsonAdapterUtils.getLong(reader)
                        }

                        "rating" -> {
                            review.rating = GsonAdapterUtils.getInteger(reader)
                        }

                        "comment" -> {
                            review.comment = GsonAdapterUtils.getString(reader)
                        }

                        "is_creator" -> {
                            review.isCreator = GsonAdapterUtils.getBoolean(reader)
                        }

                        "creator" -> {
                            // Here creator is read as a plain string, while ReportGsonAdapter
                            // parses its creator member as an object.
                            review.creator = GsonAdapterUtils.getString(reader)
                        }

                        "report" -> {
                            // report, rideset, poi and ride are each kept as strings and written
                            // back unchanged by write.
                            review.report = GsonAdapterUtils.getString(reader)
                        }

                        "rideset" -> {
                            review.rideset = GsonAdapterUtils.getString(reader)
                        }

                        "poi" -> {
                            review.poi = GsonAdapterUtils.getString(reader)
                        }

                        "ride" -> {
                            review.ride = GsonAdapterUtils.getString(reader)
                        }

                        "created" -> {
                            review.created = dateTimeGsonConverter.read(reader)
                        }

                        "updated" -> {
                            review.updated = dateTimeGsonConverter.read(reader)
                        }

                        "publicationStatus" -> {
                            // PUBLISHED is the fallback handed to getEnum, and the result is cast
                            // back to PublicationStatus.
                            review.publicationStatus = GsonAdapterUtils.getEnum(reader, PublicationStatus::class.java, PublicationStatus.PUBLISHED) as PublicationStatus
                        }

                        else -> {
                            reader.skipValue()
                        }
                    }
                }

                reader.endObject()
                result = review
            }
        } catch (exception: Exception) {
            ExceptionsHandler.handle(exception)
            // Skips whatever entries remain at the current level and then consumes the closing
            // brace, so the next value can be read.
            if (objectStarted) {
                try {
                    while (reader.hasNext()) {
                        reader.skipValue()
                    }
                    reader.endObject()
                } catch (skipException: Exception) {
                    // A failure while skipping is also only logged, and the method still returns
                    // null.
                    ExceptionsHandler.handle(skipException)
                }
            }
        }

        return result
    }

    override fun write(out: JsonWriter, review: Review?) {
        try {
            if (review == null) {
                out.nullValue()
            } else {
                out.beginObject()

                // id, creator, created, updated and publicationStatus are read but never written.
                out.name("rating").value(review.rating)
                out.name("is_creator").value(review.isCreator)
                out.name("comment").value(review.comment)
                out.name("report").value(review.report)
                out.name("poi").value(review.poi)
                out.name("ride").value(review.ride)
                out.name("rideset").value(review.rideset)

                out.endObject()
            }
        } catch (exception: Exception) {
            // The exception is logged and not rethrown, so the caller sees write return normally.
            ExceptionsHandler.handle(exception)
        }
    }
    // endregion OVERRIDE METHODS

    companion object {
        // region VARIABLES
        private var instance: ReviewGsonAdapter? = null
        /**
         * Fetched once, when the companion is initialised, and reused for every read.
         */
        private val dateTimeGsonConverter = DateTimeGsonConverter.getInstance()
        // endregion VARIABLES

        // region GETTERS/SETTERS
        @JvmStatic
        val Instance: ReviewGsonAdapter
            get() {
                // Created on first access and returned on every later call.
                if (instance == null) {
                    instance = ReviewGsonAdapter()
                }
                return instance!!
            }
        // endregion GETTERS/SETTERS
    }
}
