/*
 * Stores a RideSetCompositionList as one JSON text value produced by the shared GsonWebservices
 * instance, and parses it back into a RideSetCompositionList with that same instance.
 */
package fr.nornetor.core.common.repositories.dbflow.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import fr.nornetor.core.common.webservices.adapters.GsonWebservices;
import fr.nornetor.core.rides.RideSetCompositionList;

public class RideSetCompositionListConverter extends TypeConverter<String, RideSetCompositionList> {

    @Override
    public String getDBValue(RideSetCompositionList model) {
        return GsonWebservices.getInstance().toJson(model);
    }

    @Override
    public RideSetCompositionList getModelValue(String data) {
        return GsonWebservices.getInstance().fromJson(data, RideSetCompositionList.class);
    }
}
