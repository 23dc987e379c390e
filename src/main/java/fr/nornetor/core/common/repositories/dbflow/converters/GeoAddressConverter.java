/*
 * Serializes a GeoAddress to JSON through the shared GsonWebservices instance and parses the
 * column text back into a GeoAddress with the same instance.
 */
package fr.nornetor.core.common.repositories.dbflow.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import fr.nornetor.core.common.webservices.adapters.GsonWebservices;
import fr.nornetor.core.engine.GeoAddress;

public class GeoAddressConverter extends TypeConverter<String, GeoAddress> {

    @Override
    public String getDBValue(GeoAddress model) {
        return GsonWebservices.getInstance().toJson(model);
    }

    @Override
    public GeoAddress getModelValue(String data) {
        return GsonWebservices.getInstance().fromJson(data, GeoAddress.class);
    }
}
