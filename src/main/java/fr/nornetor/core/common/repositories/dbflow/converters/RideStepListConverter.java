/*
 * Serializes a RideStepList to JSON for its DBFlow column and reads it back, both through the
 * shared GsonWebservices instance.
 */
package fr.nornetor.core.common.repositories.dbflow.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import fr.nornetor.core.common.webservices.adapters.GsonWebservices;
import fr.nornetor.core.rides.RideStepList;

public class RideStepListConverter extends TypeConverter<String, RideStepList> {

    @Override
    public String getDBValue(RideStepList model) {
        return GsonWebservices.getInstance().toJson(model);
    }

    @Override
    public RideStepList getModelValue(String data) {
        return GsonWebservices.getInstance().fromJson(data, RideStepList.class);
    }

}
