/*
 * Describes one itinerary request and carries it two ways: kotlinx.serialization turns it into a
 * body whose keys come from the SerialName annotations, and Parcelable moves it between Android
 * components. writeToParcel and CREATOR.createFromParcel must read and write the same fields in
 * the same order, using the same count prefixes and null markers. The nested Builder starts from
 * defaults and collects settings through chained setters, which change nested detail objects in
 * place. build() then checks the waypoint and transport-mode rules and produces the immutable
 * request.
 */
package fr.nornetor.core.itinerary

import android.os.Parcel
import android.os.Parcelable
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.clients.serializers.EncodedLineStringSerializer
import fr.nornetor.core.itinerary.exceptions.RequestBuilderException
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The boolean flags go out under "query…" keys, so the arrivalGeometry list can take the plain
 * "geometry" key without clashing with the geometry flag, and it is written through
 * EncodedLineStringSerializer.
 */
@Serializable
data class ItineraryRequest(
    @SerialName("queryInstructions")
    val instructions: Boolean,
    @SerialName("queryElevations")
    val elevations: Boolean,
    @SerialName("queryGeometry")
    val geometry: Boolean,
    @SerialName("queryAlternatives")
    val alternatives: Boolean,
    @SerialName("queryEnergy")
    val energy: Boolean,
    @SerialName("queryFacilities")
    val facilities: Boolean,

    val datetimeOfArrival: Instant? = null,
    val datetimeOfDeparture: Instant? = null,

    val waypoints: List<Waypoint>,

    @SerialName("geometry")
    @Serializable(with = EncodedLineStringSerializer::class)
    val arrivalGeometry: List<GeoPoint>? = null,

    val transportModes: List<TransportMode>,
    val bikeDetails: ItineraryRequestBikeDetails? = null,
    val navigationDetails: ItineraryRequestNavigationDetails? = null,

    @SerialName("loop_details")
    val loopDetails: ItineraryRequestLoopDetails? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here is matched one-for-one by a read in createFromParcel, so adding, removing or
     * reordering a field means changing both methods together. Booleans are written as ints, 1 for
     * true and 0 for false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (instructions) 1 else 0)
        dest.writeInt(if (elevations) 1 else 0)
        dest.writeInt(if (geometry) 1 else 0)
        dest.writeInt(if (alternatives) 1 else 0)
        dest.writeInt(if (energy) 1 else 0)
        dest.writeInt(if (facilities) 1 else 0)
        dest.writeValue(datetimeOfArrival)
        dest.writeValue(datetimeOfDeparture)
        // Each list is written as its size followed by its elements, so the reader knows how many
        // elements to read.
        dest.writeInt(waypoints.size)
        waypoints.forEach { waypoint ->
            dest.writeParcelable(waypoint, flags)
        }
        // A 0/1 presence marker keeps null apart from an empty list: null writes a single 0, while
        // an empty list writes 1 and then a size of 0.
        if (arrivalGeometry == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(arrivalGeometry.size)
            arrivalGeometry.forEach { geoPoint ->
                dest.writeParcelable(geoPoint, flags)
            }
        }
        // Modes are stored by enum constant name and rebuilt with valueOf, so renaming a
        // TransportMode constant breaks any parcel written under the old name.
        dest.writeInt(transportModes.size)
        transportModes.forEach { transportMode ->
            dest.writeString(transportMode.name)
        }
        // writeParcelable records a null value itself, so these nullable details need no marker of
        // their own.
        dest.writeParcelable(bikeDetails, flags)
        dest.writeParcelable(navigationDetails, flags)
        // loopDetails is written by calling its writeToParcel directly, which records no null, so
        // this method writes its own 0/1 marker before it.
        if (loopDetails == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            loopDetails.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ItineraryRequest> {
        override fun createFromParcel(parcel: Parcel): ItineraryRequest {
            val instructions: Boolean = parcel.readInt() != 0
            val elevations: Boolean = parcel.readInt() != 0
            val geometry: Boolean = parcel.readInt() != 0
            val alternatives: Boolean = parcel.readInt() != 0
            val energy: Boolean = parcel.readInt() != 0
            val facilities: Boolean = parcel.readInt() != 0
            val datetimeOfArrival = parcel.readValue(ItineraryRequest::class.java.classLoader) as Instant?
            val datetimeOfDeparture = parcel.readValue(ItineraryRequest::class.java.classLoader) as Instant?
            val numberOfWaypoints = parcel.readInt()
            val waypoints = ArrayList<Waypoint>(numberOfWaypoints)
            for (i in 0 until numberOfWaypoints) {
                // The !! turns a null element into a NullPointerException instead of a list that
                // holds null.
                val waypoint : Waypoint = parcel.readParcelable(ItineraryRequest::class.java.classLoader)!!
                waypoints.add(waypoint)
            }
            val arrivalGeometry: ArrayList<GeoPoint>? = if (parcel.readInt() == 0) null
            else {
                val numberOfGeoPoints = parcel.readInt()
                val geoPoints = ArrayList<GeoPoint>(numberOfGeoPoints)
                for (i in 0 until numberOfGeoPoints) {
                    val geoPoint : GeoPoint = parcel.readParcelable(ItineraryRequest::class.java.classLoader)!!
                    geoPoints.add(geoPoint)
                }
                geoPoints
            }
            val numberOfModes = parcel.readInt()
            val transportModes = ArrayList<TransportMode>(numberOfModes)
            for (i in 0 until numberOfModes) {
                val modeName = parcel.readString()!!
                transportModes.add(TransportMode.valueOf(modeName))
            }

            val bikeDetails = parcel.readParcelable<ItineraryRequestBikeDetails>(ItineraryRequest::class.java.classLoader)
            val navigationDetails = parcel.readParcelable<ItineraryRequestNavigationDetails>(ItineraryRequest::class.java.classLoader)
            // This read mirrors the direct writeToParcel call: it reads the marker, then calls the
            // loop-details CREATOR straight away instead of readParcelable.
            val loopDetails: ItineraryRequestLoopDetails? = if (parcel.readInt() == 0) null
            else ItineraryRequestLoopDetails.CREATOR.createFromParcel(parcel)
            return ItineraryRequest(
                instructions,
                elevations,
                geometry,
                alternatives,
                energy,
                facilities,
                datetimeOfArrival,
                datetimeOfDeparture,
                waypoints,
                arrivalGeometry,
                transportModes,
                bikeDetails,
                navigationDetails,
                loopDetails,
            )
        }

        override fun newArray(size: Int): Array<ItineraryRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * By default every query flag is on except energy, the transport modes list holds only BIKE,
     * and the waypoints list is empty, so build() rejects an untouched Builder unless loop details
     * or waypoints are added. copy() on this data class is shallow, so copies share the same
     * detail objects.
     */
    data class Builder  (
        var instructions: Boolean = true,
        var elevations: Boolean = true,
        var geometry: Boolean = true,
        var alternatives: Boolean = true,
        var energy: Boolean = false,
        var facilities: Boolean = true,
        var dateOfArrival: Instant? = null,
        var dateOfDeparture: Instant? = null,
        var waypoints: List<Waypoint> = ArrayList<Waypoint>(),
        var arrivalGeometry: List<GeoPoint>? = null,

        var transportModes: List<TransportMode> = mutableListOf(TransportMode.BIKE),
        var bikeDetails: ItineraryRequestBikeDetails? = null,
        var navigationDetails: ItineraryRequestNavigationDetails? = null,

        var loopDetails: ItineraryRequestLoopDetails? = null

        ) {

        companion object

        fun geometry(geometry: Boolean): Builder {
            this.geometry = geometry
            return this
        }
        fun alternatives(alternatives: Boolean): Builder {
            this.alternatives = alternatives
            return this
        }
        fun energy(energy: Boolean): Builder {
            this.energy = energy
            return this
        }
        fun hasEnergy(): Boolean { return energy }
        fun elevations(elevations: Boolean): Builder {
            this.elevations = elevations
            return this
        }
        fun instructions(instructions: Boolean): Builder {
            this.instructions = instructions
            return this
        }
        fun transportModes(transportModes: List<TransportMode>) : Builder {
            this.transportModes = transportModes
            return this
        }

        /**
         * Returns true exactly when build() would throw invalidTransportMode because of the modes.
         */
        fun needTransportModes() : Boolean {
            return transportModes.isEmpty()
        }
        /**
         * If navigation details already exist they are changed in place, otherwise a new object is
         * made with only this field set, so the speed, orientation and mode calls add up on one
         * object. The bike and loop setters below follow the same pattern.
         */
        fun currentTransportModeDuringNavigation(transportMode: TransportMode): Builder {
            this.navigationDetails = (this.navigationDetails?.apply { this.transportMode= transportMode }
                ?: ItineraryRequestNavigationDetails(transportMode = transportMode))
            return this
        }
        /**
         * The angle is cut toward zero by toInt(), so 359.9 becomes 359 and -0.7 becomes 0.
         */
        fun currentOrientationDuringNavigation(orientation : Float): Builder {
            this.navigationDetails = (this.navigationDetails?.apply { this.orientation = orientation.toInt() }
                ?: ItineraryRequestNavigationDetails(orientation = orientation.toInt()))
            return this
        }

        /**
         * The fraction is dropped the same way, so 12.8 becomes 12.
         */
        fun currentSpeedDuringNavigation(speed : Float): Builder {
            this.navigationDetails = (this.navigationDetails?.apply { this.speed = speed.toInt() }
                ?: ItineraryRequestNavigationDetails(speed = speed.toInt()))
            return this
        }

        /**
         * The waypoint list is replaced by the single start point, and build() accepts that only
         * because loopDetails is now set. Alternatives are switched off for loops.
         */
        fun generateLoopUsingDistance(waypoint: Waypoint, distance: Int) : Builder {
            this.loopDetails = (this.loopDetails?.apply { this.loopType = ItineraryLoopType.TOTAL_DISTANCE; this.distance= distance }
                ?: ItineraryRequestLoopDetails(loopType = ItineraryLoopType.TOTAL_DISTANCE, distance = distance))
            this.waypoints = mutableListOf(waypoint)
            alternatives(false)
            return this
        }

        /**
         * Sets the duration on the loop details and, like the distance variant, leaves just the
         * start waypoint and turns alternatives off.
         */
        fun generateLoopUsingDuration(waypoint: Waypoint, duration: Int) : Builder {
            this.loopDetails = (this.loopDetails?.apply { this.loopType = ItineraryLoopType.TOTAL_DISTANCE; this.duration= duration }
                ?: ItineraryRequestLoopDetails(loopType = ItineraryLoopType.TOTAL_DISTANCE, duration = duration))
            this.waypoints = mutableListOf(waypoint)
            alternatives(false)
            return this
        }

        fun generateItineraryToGeometry(departure : Waypoint, arrivalGeometry: List<GeoPoint>): Builder {
            // start and stop are equal, the arrival geometry is used instead
            waypoints(departure, departure)
            this.arrivalGeometry = arrivalGeometry
            // The geometry flag is forced on and alternatives off whenever an arrival geometry is
            // used.
            geometry(true)
            alternatives(false)
            return this
        }
        fun bikeType(bikeType: ItineraryBikeType): Builder {
            this.bikeDetails = (this.bikeDetails?.apply { this.bikeType= bikeType }
                ?: ItineraryRequestBikeDetails(bikeType = bikeType))
            return this
        }
        /**
         * Returns null when no bike details have been set yet.
         */
        fun getBikeType(): ItineraryBikeType? { return bikeDetails?.bikeType }

        fun bikeAverageSpeed(bikeAverageSpeed: Int): Builder {
            this.bikeDetails = (this.bikeDetails?.apply { this.bikeAverageSpeed = bikeAverageSpeed }
                ?: ItineraryRequestBikeDetails(bikeAverageSpeed = bikeAverageSpeed)
            )
            return this
        }
        fun bikeProfile(profile: ItineraryBikeProfile): Builder {
            this.bikeDetails = (this.bikeDetails?.apply { this.bikeProfile= profile }
                ?: ItineraryRequestBikeDetails(bikeProfile = profile))
            return this
        }
        fun getBikeProfile(): ItineraryBikeProfile? { return bikeDetails?.bikeProfile }
        fun useElectricBike(electric: Boolean): Builder {
            this.bikeDetails = (this.bikeDetails?.apply { this.eBike= electric }
                ?: ItineraryRequestBikeDetails(eBike = electric))
            return this
        }
        /**
         * Reports false when no bike details exist, not only when eBike was set to false.
         */
        fun isElectricBike(): Boolean {
            return bikeDetails?.eBike ?: false
        }


        /**
         * Replaces any earlier waypoints, including a loop's single start point, with a new
         * two-element list.
         */
        fun waypoints(departure : Waypoint, arrival: Waypoint): Builder {
            this.waypoints = mutableListOf(departure, arrival)
            return this
        }

        /**
         * Keeps the caller's list itself rather than a copy.
         */
        fun waypoints(waypoints: List<Waypoint>): Builder {
            this.waypoints = waypoints
            return this
        }

        @Throws(RequestBuilderException::class)
        fun build(): ItineraryRequest {
            if ((waypoints.size < 2) && (loopDetails == null))
                throw RequestBuilderException.notEnoughWaypoints
            if (transportModes.isEmpty()) {
                throw RequestBuilderException.invalidTransportMode
            }
            return ItineraryRequest(instructions,elevations,geometry,alternatives,energy,facilities,
                dateOfArrival, dateOfDeparture, waypoints,arrivalGeometry,transportModes,bikeDetails,navigationDetails, loopDetails)
        }
    }
}
