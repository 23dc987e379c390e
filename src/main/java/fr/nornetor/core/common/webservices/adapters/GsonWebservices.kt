/*
 * Builds the Gson objects that turn webservice JSON into the app's model classes and back. It does
 * so by registering one hand-written TypeAdapter per model class on a GsonBuilder, so Gson runs
 * that code instead of reflecting over fields. The shared instance is built once, on first use of
 * the object, with null serialization turned on. buildGson can produce other variants, each from a
 * fresh builder. The adapter objects are shared singletons, so every Gson built here hands the
 * same adapter instances to its readers and writers.
 */
package fr.nornetor.core.common.webservices.adapters

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import fr.nornetor.core.abtesting.AbTest
import fr.nornetor.core.abtesting.repositories.datasources.remote.adapters.AbTestGsonAdapter
import fr.nornetor.core.account.repositories.datasources.remote.adapters.RegistrationNornetorPayloadGsonAdapter
import fr.nornetor.core.account.repositories.datasources.remote.payload.RegistrationNornetorPayload
import fr.nornetor.core.bikestations.BikeStation
import fr.nornetor.core.bikestations.BikeStationAvailability
import fr.nornetor.core.bikestations.BikeStationProvider
import fr.nornetor.core.bikestations.UserBikeStation
import fr.nornetor.core.bikestations.repositories.datasources.remote.adapters.BikeStationAvailabilityGsonAdapter
import fr.nornetor.core.bikestations.repositories.datasources.remote.adapters.BikeStationGsonAdapter
import fr.nornetor.core.bikestations.repositories.datasources.remote.adapters.BikeStationProviderGsonAdapter
import fr.nornetor.core.bikestations.repositories.datasources.remote.adapters.UserBikeStationGsonAdapter
import fr.nornetor.core.common.IdList
import fr.nornetor.core.common.Media
import fr.nornetor.core.common.MediaList
import fr.nornetor.core.common.Photo
import fr.nornetor.core.common.PhotoList
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.geolocation.repositories.datasources.remote.adapters.AutoCompleteResultGsonAdapter
import fr.nornetor.core.itinerary.RouteReorderRequest
import fr.nornetor.core.itinerary.SavedItineraryWeatherAlert
import fr.nornetor.core.itinerary.repositories.datasources.remote.adapters.RouteReorderRequestGsonAdapter
import fr.nornetor.core.itinerary.repositories.datasources.remote.adapters.SavedItineraryPayloadGsonAdapter
import fr.nornetor.core.itinerary.repositories.datasources.remote.adapters.WaypointGsonAdapter
import fr.nornetor.core.itinerary.repositories.datasources.remote.adapters.WeatherAlertGsonAdapter
import fr.nornetor.core.itinerary.repositories.datasources.remote.payloads.SavedItineraryPayload
import fr.nornetor.core.parkings.BikeParking
import fr.nornetor.core.parkings.repositories.datasources.remote.adapters.BikeParkingGsonAdapter
import fr.nornetor.core.pois.Poi
import fr.nornetor.core.pois.PoiCategory
import fr.nornetor.core.pois.PoiLabel
import fr.nornetor.core.pois.repositories.datasources.remote.adapters.PoiCategoryGsonAdapter
import fr.nornetor.core.pois.repositories.datasources.remote.adapters.PoiGsonAdapter
import fr.nornetor.core.pois.repositories.datasources.remote.adapters.PoiLabelGsonAdapter
import fr.nornetor.core.reports.Report
import fr.nornetor.core.reports.ReportSource
import fr.nornetor.core.reports.ReportType
import fr.nornetor.core.reports.Review
import fr.nornetor.core.reports.repositories.datasources.remote.adapters.ReportGsonAdapter
import fr.nornetor.core.reports.repositories.datasources.remote.adapters.ReportSourceGsonAdapter
import fr.nornetor.core.reports.repositories.datasources.remote.adapters.ReportTypeGsonAdapter
import fr.nornetor.core.reports.repositories.datasources.remote.adapters.ReviewGsonAdapter
import fr.nornetor.core.rides.Ride
import fr.nornetor.core.rides.RideSet
import fr.nornetor.core.rides.RideSetComposition
import fr.nornetor.core.rides.RideStep
import fr.nornetor.core.rides.RideStepList
import fr.nornetor.core.rides.RideTheme
import fr.nornetor.core.rides.UserRide
import fr.nornetor.core.rides.repositories.datasources.remote.adapters.RideGsonAdapter
import fr.nornetor.core.rides.repositories.datasources.remote.adapters.RideSetCompositionGsonAdapter
import fr.nornetor.core.rides.repositories.datasources.remote.adapters.RideSetGsonAdapter
import fr.nornetor.core.rides.repositories.datasources.remote.adapters.RideStepGsonAdapter
import fr.nornetor.core.rides.repositories.datasources.remote.adapters.RideStepListGsonAdapter
import fr.nornetor.core.rides.repositories.datasources.remote.adapters.RideThemeGsonAdapter
import fr.nornetor.core.rides.repositories.datasources.remote.adapters.UserRideGsonAdapter
import fr.nornetor.core.user.DeviceNotificationToken
import fr.nornetor.core.user.User
import fr.nornetor.core.user.UserLogs
import fr.nornetor.core.user.UserOptions
import fr.nornetor.core.user.UserParameters
import fr.nornetor.core.user.UserStats
import fr.nornetor.core.user.repositories.datasources.remote.adapters.DeviceNotificationTokenGsonAdapter
import fr.nornetor.core.user.repositories.datasources.remote.adapters.UserGsonAdapter
import fr.nornetor.core.user.repositories.datasources.remote.adapters.UserLogsGsonAdapter
import fr.nornetor.core.user.repositories.datasources.remote.adapters.UserOptionsGsonAdapter
import fr.nornetor.core.user.repositories.datasources.remote.adapters.UserParametersGsonAdapter
import fr.nornetor.core.user.repositories.datasources.remote.adapters.UserStatsGsonAdapter
import fr.nornetor.core.userplaces.UserPlace
import fr.nornetor.core.userplaces.repositories.datasources.remote.adapters.UserPlaceGsonAdapter
import fr.nornetor.core.usertraces.UserTrace
import fr.nornetor.core.usertraces.UserTraceProblem
import fr.nornetor.core.usertraces.repositories.datasources.remote.adapters.UserTraceGsonAdapter
import fr.nornetor.core.usertraces.repositories.datasources.remote.adapters.UserTraceProblemGsonAdapter
import fr.nornetor.core.usertrips.UserPoiAnnotation
import fr.nornetor.core.usertrips.UserTrip
import fr.nornetor.core.usertrips.UserTripStep
import fr.nornetor.core.usertrips.UserTripStepList
import fr.nornetor.core.usertrips.repositories.datasources.remote.adapters.UserPoiAnnotationGsonAdapter
import fr.nornetor.core.usertrips.repositories.datasources.remote.adapters.UserTripGsonAdapter
import fr.nornetor.core.usertrips.repositories.datasources.remote.adapters.UserTripStepGsonAdapter
import fr.nornetor.core.usertrips.repositories.datasources.remote.adapters.UserTripStepListGsonAdapter
import fr.nornetor.core.weather.WeatherOnRoute
import fr.nornetor.core.weather.WeatherOnRouteRequest
import fr.nornetor.core.weather.repositories.datasources.remote.adapters.WeatherOnRouteGsonAdapter
import fr.nornetor.core.weather.repositories.datasources.remote.adapters.WeatherOnRouteRequestGsonAdapter
import fr.nornetor.views.search.adapters.NornetorAutoCompleteResult

import org.joda.time.DateTime

/**
 * Gson instance for the webservices.
 */
object GsonWebservices {

    /**
     * Gson instance.
     */
    @JvmStatic
    val instance: Gson = buildGson(true)

    /**
     * Builds a new Gson instance.
     */
    fun buildGson(serializeNulls: Boolean): Gson {

        // Build Gson builder
        val gsonBuilder: GsonBuilder = GsonBuilder()
        // With serializeNulls on, a null field written by an adapter through the returned Gson
        // keeps its key: a Photo whose title is null comes out with "title":null. With it off,
        // JsonWriter drops the name together with the null value, so the key is missing from the
        // output.
        if (serializeNulls) {
            // Only output changes; reading JSON is the same either way.
            gsonBuilder.serializeNulls()
        }

        // Register adapters
        gsonBuilder.registerTypeAdapter(AbTest::class.java, AbTestGsonAdapter.instance)
        // Each entry binds one exact class, because Gson uses a TypeAdapter registered this way
        // only when the requested type equals that class. A subclass or another wrapper class
        // therefore needs its own entry. Here the key is the result class from the search views
        // package, while its adapter comes from the geolocation data source.
        gsonBuilder.registerTypeAdapter(NornetorAutoCompleteResult::class.java, AutoCompleteResultGsonAdapter.getInstance())
        gsonBuilder.registerTypeAdapter(BikeParking::class.java, BikeParkingGsonAdapter.getInstance())
        gsonBuilder.registerTypeAdapter(BikeStation::class.java, BikeStationGsonAdapter.getInstance())
        gsonBuilder.registerTypeAdapter(BikeStationAvailability::class.java, BikeStationAvailabilityGsonAdapter.getInstance())
        gsonBuilder.registerTypeAdapter(BikeStationProvider::class.java, BikeStationProviderGsonAdapter.getInstance())
        // BoundsGsonAdapter, GeoPointGsonAdapter and the other adapters used here without an
        // import live in this same package.
        gsonBuilder.registerTypeAdapter(Bounds::class.java, BoundsGsonAdapter.instance)
        // Joda-Time's DateTime is registered like the models, so any DateTime that Gson itself
        // converts goes through DateTimeGsonConverter instead of reflection over the library's
        // internal fields.
        gsonBuilder.registerTypeAdapter(DateTime::class.java, DateTimeGsonConverter.instance)
        gsonBuilder.registerTypeAdapter(DeviceNotificationToken::class.java, DeviceNotificationTokenGsonAdapter.getInstance())
        gsonBuilder.registerTypeAdapter(GeoPoint::class.java, GeoPointGsonAdapter.instance)
        // IdList is written as a bare JSON array of numbers, for example [4,7], and read back one
        // long per element. If reading fails partway, the adapter reports the error, skips the
        // rest of the array and yields null rather than a partial list.
        gsonBuilder.registerTypeAdapter(IdList::class.java, IdListGsonAdapter.instance)
        // A Media read through this Gson comes back as null when its "type" leaves the type unset,
        // so code reading media must expect nulls.
        gsonBuilder.registerTypeAdapter(Media::class.java, MediaGsonAdapter.instance)
        // MediaList and PhotoList have entries of their own, because registering Media or Photo
        // alone does not cover the list classes under exact-class matching.
        gsonBuilder.registerTypeAdapter(MediaList::class.java, MediaListGsonAdapter.instance)
        // A Photo whose reading fails mid-object is returned as null, and the reader is moved past
        // that object so the enclosing JSON keeps parsing.
        gsonBuilder.registerTypeAdapter(Photo::class.java, PhotoGsonAdapter.instance)
        gsonBuilder.registerTypeAdapter(PhotoList::class.java, PhotoListGsonAdapter.instance)
        gsonBuilder.registerTypeAdapter(Poi::class.java, PoiGsonAdapter.getInstance())
        gsonBuilder.registerTypeAdapter(PoiLabel::class.java, PoiLabelGsonAdapter.getInstance())
        gsonBuilder.registerTypeAdapter(PoiCategory::class.java, PoiCategoryGsonAdapter.getInstance())
        gsonBuilder.registerTypeAdapter(RouteReorderRequest::class.java, RouteReorderRequestGsonAdapter.instance)
        gsonBuilder.registerTypeAdapter(RegistrationNornetorPayload::class.java, RegistrationNornetorPayloadGsonAdapter.getInstance())
        gsonBuilder.registerTypeAdapter(Report::class.java, ReportGsonAdapter.Instance)
        gsonBuilder.registerTypeAdapter(ReportSource::class.java, ReportSourceGsonAdapter.instance)
        gsonBuilder.registerTypeAdapter(ReportType::class.java, ReportTypeGsonAdapter.instance)
        gsonBuilder.registerTypeAdapter(Review::class.java, ReviewGsonAdapter.Instance)
        // Rides, ride sets, steps, step lists, compositions and themes each need a separate entry
        // even when one type is nested inside another, since lookup is per exact class.
        gsonBuilder.registerTypeAdapter(Ride::class.java, RideGsonAdapter.getInstance())
        gsonBuilder.registerTypeAdapter(RideSet::class.java, RideSetGsonAdapter.getInstance())
        gsonBuilder.registerTypeAdapter(RideStep::class.java, RideStepGsonAdapter.getInstance())
        gsonBuilder.registerTypeAdapter(RideStepList::class.java, RideStepListGsonAdapter.getInstance())
        gsonBuilder.registerTypeAdapter(RideSetComposition::class.java, RideSetCompositionGsonAdapter.getInstance())
        gsonBuilder.registerTypeAdapter(RideTheme::class.java, RideThemeGsonAdapter.getInstance())
        gsonBuilder.registerTypeAdapter(UserBikeStation::class.java, UserBikeStationGsonAdapter.getInstance())
        gsonBuilder.registerTypeAdapter(UserRide::class.java, UserRideGsonAdapter.getInstance())
        gsonBuilder.registerTypeAdapter(User::class.java, UserGsonAdapter.getInstance())
        gsonBuilder.registerTypeAdapter(UserOptions::class.java, UserOptionsGsonAdapter.getInstance())
        gsonBuilder.registerTypeAdapter(UserParameters::class.java, UserParametersGsonAdapter.getInstance())
        gsonBuilder.registerTypeAdapter(UserStats::class.java, UserStatsGsonAdapter.getInstance())
        gsonBuilder.registerTypeAdapter(UserPlace::class.java, UserPlaceGsonAdapter.getInstance())
        gsonBuilder.registerTypeAdapter(UserTrace::class.java, UserTraceGsonAdapter.instance)
        gsonBuilder.registerTypeAdapter(UserTraceProblem::class.java, UserTraceProblemGsonAdapter.instance)
        // The same holds for user trips, their steps and step lists, which are registered one
        // class at a time.
        gsonBuilder.registerTypeAdapter(UserTrip::class.java, UserTripGsonAdapter.getInstance())
        gsonBuilder.registerTypeAdapter(UserTripStep::class.java, UserTripStepGsonAdapter.getInstance())
        gsonBuilder.registerTypeAdapter(UserTripStepList::class.java, UserTripStepListGsonAdapter.getInstance())
        gsonBuilder.registerTypeAdapter(UserPoiAnnotation::class.java, UserPoiAnnotationGsonAdapter.getInstance())
        gsonBuilder.registerTypeAdapter(UserLogs::class.java, UserLogsGsonAdapter.getInstance())
        gsonBuilder.registerTypeAdapter(Waypoint::class.java, WaypointGsonAdapter.instance)
        gsonBuilder.registerTypeAdapter(WeatherOnRoute::class.java, WeatherOnRouteGsonAdapter.instance)
        gsonBuilder.registerTypeAdapter(WeatherOnRouteRequest::class.java, WeatherOnRouteRequestGsonAdapter.instance)
        gsonBuilder.registerTypeAdapter(SavedItineraryPayload::class.java, SavedItineraryPayloadGsonAdapter.instance)
        // The key class decides what gets converted, not the adapter's name:
        // SavedItineraryWeatherAlert values go through WeatherAlertGsonAdapter. Each of the 49
        // classes here appears once, so the order of these calls does not change which adapter a
        // type gets.
        gsonBuilder.registerTypeAdapter(SavedItineraryWeatherAlert::class.java, WeatherAlertGsonAdapter.instance)

        // Build Gson
        return gsonBuilder.create()
    }
}
