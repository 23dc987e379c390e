/*
 * Serializes a Waypoint to JSON with the shared GsonWebservices instance and rebuilds it from the
 * column text with that same instance.
 */
package fr.nornetor.core.common.repositories.dbflow.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import fr.nornetor.core.common.webservices.adapters.GsonWebservices;
import fr.nornetor.core.engine.Waypoint;

public class ItineraryWaypointConverter extends TypeConverter<String, Waypoint> {

    @Override
    public String getDBValue(Waypoint model) {
        return GsonWebservices.getInstance().toJson(model);
    }

    @Override
    public Waypoint getModelValue(String data) {
        return GsonWebservices.getInstance().fromJson(data, Waypoint.class);
    }

}
