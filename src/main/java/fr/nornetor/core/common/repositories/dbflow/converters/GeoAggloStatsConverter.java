/*
 * Keeps GeoAggloStats in a single text column as JSON, written and read back with the shared
 * GsonWebservices instance so both directions use one mapping.
 */
package fr.nornetor.core.common.repositories.dbflow.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import fr.nornetor.core.common.webservices.adapters.GsonWebservices;
import fr.nornetor.core.geoagglos.GeoAggloStats;

public class GeoAggloStatsConverter extends TypeConverter<String, GeoAggloStats> {

    @Override
    public String getDBValue(GeoAggloStats model) {
        return GsonWebservices.getInstance().toJson(model);
    }

    @Override
    public GeoAggloStats getModelValue(String data) {
        return GsonWebservices.getInstance().fromJson(data, GeoAggloStats.class);
    }
}
