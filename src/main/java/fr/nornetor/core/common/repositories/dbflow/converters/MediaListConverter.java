/*
 * Lets DBFlow store a MediaList in one text column as JSON, written and read back with the shared
 * web-service Gson instance so both directions use the same field mapping.
 */
package fr.nornetor.core.common.repositories.dbflow.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import fr.nornetor.core.common.MediaList;
import fr.nornetor.core.common.webservices.adapters.GsonWebservices;

public class MediaListConverter extends TypeConverter<String, MediaList> {

    @Override
    public String getDBValue(MediaList model) {
        return GsonWebservices.getInstance().toJson(model);
    }

    @Override
    public MediaList getModelValue(String data) {
        return GsonWebservices.getInstance().fromJson(data, MediaList.class);
    }

}
