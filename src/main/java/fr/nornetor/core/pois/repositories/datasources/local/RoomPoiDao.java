package fr.nornetor.core.pois.repositories.datasources.local;

import fr.nornetor.core.pois.Poi;

import org.joda.time.DateTime;

import java.util.List;

public interface RoomPoiDao {

    Poi get(long id);

    /**
     * POIs strictly inside the bounds, having one of the categories, without end date or ending
     * after now.
     */
    List<Poi> inBounds(double north, double south, double east, double west, List<Integer> categoryIds, DateTime now);

    List<Poi> getFromIds(List<Integer> ids);

    /**
     * Like getFromIds, with only the columns a list or a marker shows.
     */
    List<Poi> getFromIdsSimplified(List<Integer> ids);

    List<Poi> getFromIdsAndCategoryCode(List<Integer> ids, List<Integer> categoryIds);
}
