/*
 * Holds the details of one itinerary section: a text summary, road-type distances, elevation and
 * turn-by-turn data, bike settings, ride stats and public-transport line and stop data. The same
 * object is decoded with kotlinx.serialization and passed between Android components as a
 * Parcelable. Four list fields are read through dedicated serializers, and the bike type through
 * its own serializer.
 */
package fr.nornetor.core.itinerary

import android.os.Parcelable
import fr.nornetor.core.itinerary.clients.serializers.EncodedElevationsSerializer
import fr.nornetor.core.itinerary.clients.serializers.EncodedFacilitiesSerializer
import fr.nornetor.core.itinerary.clients.serializers.EncodedInstructionsSerializer
import fr.nornetor.core.itinerary.clients.serializers.EncodedRoadCyclingQualitiesSerializer
import fr.nornetor.core.itinerary.clients.serializers.ItineraryBikeTypeSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Several JSON keys differ from the property names: "direction" fills summary, "profile" fills
 * bikeProfile, "stoppoints" fills stopPoints and "electric_adapted_itinerary" fills
 * isElectricAdapted. When a key is missing, kotlinx.serialization uses the default, so absent
 * numbers decode as 0, absent lists as empty and absent line fields as null.
 */
@Parcelize
@Serializable
data class ItinerarySectionDetails(

    @SerialName(value = "direction")
    var summary: String? = null,
    var distances: RoadTypeDistances  = RoadTypeDistances(),

    @Serializable(with = EncodedElevationsSerializer::class)
    var elevations: List<ItineraryElevation> = mutableListOf(),

    @Serializable(with = EncodedInstructionsSerializer::class)
    var instructions: List<ItineraryInstruction> = mutableListOf(),

    @Serializable(with = EncodedFacilitiesSerializer::class)
    var facilities: List<ItineraryFacility> = mutableListOf(),

    @Serializable(with = EncodedRoadCyclingQualitiesSerializer::class)
    var roadCyclingQualities: List<ItineraryRoadCyclingQuality> = mutableListOf(),

    @Serializable(with = ItineraryBikeTypeSerializer::class)
    var bikeType: ItineraryBikeType = ItineraryBikeType.REGULAR,

    @SerialName(value = "profile")
    var bikeProfile: ItineraryBikeProfile = ItineraryBikeProfile.MEDIAN,

    var bikeStations: ItinerarySectionBikeStations? = null,

    var averageSpeed: Int = 0,
    var verticalGain: Int = 0,
    var verticalLoss: Int = 0,

    @SerialName(value = "electric_adapted_itinerary")
    var isElectricAdapted: Boolean = false,

    var calories: Int = 0,

    var ridesets: List<ItinerarySectionRideSet> = mutableListOf(),

    var lineNetwork: String? = null,
    var lineNumber: String? = null,
    var lineDirection: String? = null,
    var lineLabel: String? = null,
    var lineColor: String? = null,
    var lineModeLabel: String? = null,

    @SerialName("stoppoints")
    var stopPoints: List<ItineraryPublicTransportStopPoint> = mutableListOf(),

    ) : Parcelable
