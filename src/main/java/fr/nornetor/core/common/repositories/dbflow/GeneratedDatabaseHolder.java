/*
 * Registers with DBFlow what it needs to map model classes to SQLite. First come ten type
 * converters, each keyed by the model field type it translates. Then come two database
 * definitions, each filled with the table adapters of its models before it is put into the holder.
 * Converters are registered first because several adapters are built with the holder itself and
 * fetch their converters from it while being constructed. Each adapter is created with the
 * definition it is added to, so every model class here belongs to exactly one database.
 */
package fr.nornetor.core.common.repositories.dbflow;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

import fr.nornetor.core.bikestations.BikeStationProvider_Table;
import fr.nornetor.core.bikestations.BikeStation_Table;
import fr.nornetor.core.bikestations.UserBikeStation_Table;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.MediaList;
import fr.nornetor.core.common.PhotoList;
import fr.nornetor.core.common.repositories.dbflow.converters.BoundsConverter;
import fr.nornetor.core.common.repositories.dbflow.converters.DateTimeConverter;
import fr.nornetor.core.common.repositories.dbflow.converters.GeoAggloStatsConverter;
import fr.nornetor.core.common.repositories.dbflow.converters.GeoMultiLineStringDbFlowConverter;
import fr.nornetor.core.common.repositories.dbflow.converters.GeoPointDbFlowConverter;
import fr.nornetor.core.common.repositories.dbflow.converters.IdListConverter;
import fr.nornetor.core.common.repositories.dbflow.converters.ItineraryWaypointConverter;
import fr.nornetor.core.common.repositories.dbflow.converters.MediaListConverter;
import fr.nornetor.core.common.repositories.dbflow.converters.PhotoListConverter;
import fr.nornetor.core.common.repositories.dbflow.converters.RideStepListConverter;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoMultiLineString;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.geoagglos.GeoAggloStats;
import fr.nornetor.core.geoagglos.GeoAgglo_Table;
import fr.nornetor.core.itinerary.SavedItinerary_Table;
import fr.nornetor.core.parkings.BikeParking_Table;
import fr.nornetor.core.pois.PoiCategoryComposition_Table;
import fr.nornetor.core.pois.PoiCategory_Table;
import fr.nornetor.core.pois.PoiLabel_Table;
import fr.nornetor.core.pois.Poi_Table;
import fr.nornetor.core.reports.ReportSource_Table;
import fr.nornetor.core.reports.ReportType_Table;
import fr.nornetor.core.reports.Report_Table;
import fr.nornetor.core.reports.Review_Table;
import fr.nornetor.core.rides.RideSetComposition_Table;
import fr.nornetor.core.rides.RideSetSortByDistance_QueryTable;
import fr.nornetor.core.rides.RideSet_Table;
import fr.nornetor.core.rides.RideStepList;
import fr.nornetor.core.rides.RideTheme_Table;
import fr.nornetor.core.rides.Ride_Table;
import fr.nornetor.core.rides.UserRide_Table;
import fr.nornetor.core.userplaces.UserPlace_Table;
import fr.nornetor.core.usertrips.UserPoiAnnotation_Table;
import fr.nornetor.core.usertrips.UserTripStep_Table;
import fr.nornetor.core.usertrips.UserTrip_Table;

import org.joda.time.DateTime;

/**
 * Generated-style DBFlow database holder, written by hand: the type converters the *_Table
 * adapters ask for, and the two databases with their adapters. Given to FlowManager.init through
 * FlowConfig.Builder.addDatabaseHolder. The user's own rows (places, favourite rides and stations,
 * trips, saved itineraries) go to DbFlowUserRelatedDatabase; the content downloaded from the
 * backend goes to DbFlowPrecachedDatabase.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    // A converter is chosen by the declared type of a model field: a Bounds field, for example, is
    // written to its column and read back through BoundsConverter. The key is the model-side
    // class, so Waypoint fields go through ItineraryWaypointConverter even though the names
    // differ.
    putTypeConverter(Bounds.class, new BoundsConverter());
    putTypeConverter(DateTime.class, new DateTimeConverter());
    putTypeConverter(GeoAggloStats.class, new GeoAggloStatsConverter());
    putTypeConverter(GeoMultiLineString.class, new GeoMultiLineStringDbFlowConverter());
    putTypeConverter(GeoPoint.class, new GeoPointDbFlowConverter());
    putTypeConverter(IdList.class, new IdListConverter());
    putTypeConverter(MediaList.class, new MediaListConverter());
    putTypeConverter(PhotoList.class, new PhotoListConverter());
    putTypeConverter(RideStepList.class, new RideStepListConverter());
    putTypeConverter(Waypoint.class, new ItineraryWaypointConverter());

    // The definition is identified by the database class passed in, and this same object is handed
    // to each adapter below, which ties that adapter's table to this database.
    DatabaseDefinition precached = new DatabaseDefinition(DbFlowPrecachedDatabase.class);
    precached.addModelAdapter(new BikeParking_Table(precached));
    precached.addModelAdapter(new BikeStationProvider_Table(precached));
    // Adapters that take this holder as well as the definition use it to fetch the converters
    // registered above. That is why the converters must already be in place before any such
    // adapter is constructed; the other adapters take only the definition.
    precached.addModelAdapter(new BikeStation_Table(this, precached));
    precached.addModelAdapter(new GeoAgglo_Table(this, precached));
    precached.addModelAdapter(new PoiCategoryComposition_Table(precached));
    precached.addModelAdapter(new PoiCategory_Table(precached));
    precached.addModelAdapter(new PoiLabel_Table(precached));
    precached.addModelAdapter(new Poi_Table(this, precached));
    precached.addModelAdapter(new ReportSource_Table(precached));
    precached.addModelAdapter(new ReportType_Table(precached));
    precached.addModelAdapter(new Report_Table(this, precached));
    precached.addModelAdapter(new Review_Table(this, precached));
    precached.addModelAdapter(new RideSetComposition_Table(precached));
    precached.addModelAdapter(new RideSet_Table(this, precached));
    precached.addModelAdapter(new RideTheme_Table(precached));
    precached.addModelAdapter(new Ride_Table(this, precached));
    // Registered as a query model adapter rather than a model adapter: it maps the rows of a query
    // result and has no table of its own.
    precached.addQueryModelAdapter(new RideSetSortByDistance_QueryTable(precached));
    // Adds the finished definition to the holder, where it is stored under its database class.
    putDatabase(precached);

    // Built the same way as the precached definition but as a separate one, so none of these seven
    // tables shares a database with the sixteen above.
    DatabaseDefinition userRelated = new DatabaseDefinition(DbFlowUserRelatedDatabase.class);
    userRelated.addModelAdapter(new SavedItinerary_Table(this, userRelated));
    userRelated.addModelAdapter(new UserBikeStation_Table(userRelated));
    userRelated.addModelAdapter(new UserPlace_Table(userRelated));
    userRelated.addModelAdapter(new UserPoiAnnotation_Table(this, userRelated));
    userRelated.addModelAdapter(new UserRide_Table(userRelated));
    userRelated.addModelAdapter(new UserTripStep_Table(this, userRelated));
    userRelated.addModelAdapter(new UserTrip_Table(this, userRelated));
    putDatabase(userRelated);
  }
}
