/*
 * Loads and updates rides over HTTP using the Ktor client inherited from BaseRemoteDataSource, and
 * takes every URL from a RidesContract built for the test or production environment. Each request
 * sets its URL, applies setupHttpRequestBuilder, adds query parameters or a body, and checks the
 * response with throwIfError. All calls except the delete then deserialize the response body. The
 * list calls all use the minimal rides endpoint and differ only in their filters and ordering. The
 * favorites calls need accountParams on the shared clientOptions and throw userNotAuthenticated
 * before any request when it is null.
 */
package fr.telronex.nornetor.data.rides.repositories.remotedatasources

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.clients.PaginatedResult
import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException
import fr.telronex.nornetor.data.common.clients.extensions.throwIfError
import fr.telronex.nornetor.data.rides.MinimalRide
import fr.telronex.nornetor.data.rides.Ride
import fr.telronex.nornetor.data.rides.RideTheme
import fr.telronex.nornetor.data.rides.UserRide
import fr.telronex.nornetor.data.rides.repositories.remotedatasources.payloads.UserRidePayload

import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url

class RideRemoteDataSourceMultiplatform(clientOptions: ClientOptions) :
    BaseRemoteDataSource(clientOptions), RideRemoteDataSource {
    /**
     * The testEnvironment flag decides which set of endpoints every method below calls.
     */
    override val contract: RidesContract = RidesContract(clientOptions.testEnvironment)

    override suspend fun loadByGeoPoint(
        geoPoint: GeoPoint?,
        page: Int,
        pageSize: Int,
        rideTheme: RideTheme?,
        searchRadius: Int?
    ): PaginatedResult<MinimalRide> {
        val minimalRidesUrl = contract.minimalRides

        return client.get {
            url(minimalRidesUrl)
            setupHttpRequestBuilder()
            parameter(BaseRemoteDataSource.Companion.ParameterKeys.PAGE.keyName, page)
            parameter(BaseRemoteDataSource.Companion.ParameterKeys.PAGE_SIZE.keyName, pageSize)
            // Both proximity parameters are sent only when a point is given, and close_to puts
            // longitude first. For example, longitude 2.35 and latitude 48.85 become "2.35,48.85".
            // When searchRadius is null, the radius falls back to CLOSE_TO_RADIUS_PARAMS.
            geoPoint?.let {
                parameter(
                    ParameterKeys.CLOSE_TO.keyName,
                    "${it.longitude},${it.latitude}"
                )
                parameter(
                    ParameterKeys.CLOSE_TO_RADIUS.keyName,
                    searchRadius ?: CLOSE_TO_RADIUS_PARAMS
                )
            }
            // The distance ordering is sent even when geoPoint is null.
            parameter(ParameterKeys.ORDERING.keyName, ORDERING_PARAMS_DISTANCE_FROM_RIDE)
            // The theme filter sends only the theme's id and is left out when rideTheme is null.
            rideTheme?.let {
                parameter(ParameterKeys.RIDE_THEME.keyName, it.id)
            }
        }.apply { throwIfError() }.body()
    }

    override suspend fun getFavoritesUserRides(): List<UserRide> {
        // Not being logged in fails here, before any network call is made.
        val accountParams = clientOptions.accountParams
            ?: throw RemoteDataSourceException.userNotAuthenticated

        val favoritesRidesUrl =
            contract.getFavoritesRides(accountParams.userId)

        // The body is read as an ArrayList so that the reverse below can change the list in place.
        val favoritesRides = client.get {
            url(favoritesRidesUrl)
            setupHttpRequestBuilder()
        }.apply { throwIfError() }.body<ArrayList<UserRide>>()

        // This reverses the order the server returned, and the same list instance is returned.
        return favoritesRides.apply {
            reverse()
        }
    }

    /**
     * Always asks for page 1 with 100 items, so if more than 100 ids are given, only the first
     * page of matches comes back.
     */
    override suspend fun getFavorites(userRides: List<UserRide>): PaginatedResult<MinimalRide> {
        val minimalRidesUrl = contract.minimalRides

        return client.get {
            url(minimalRidesUrl)
            setupHttpRequestBuilder()
            parameter(BaseRemoteDataSource.Companion.ParameterKeys.PAGE.keyName, 1)
            parameter(BaseRemoteDataSource.Companion.ParameterKeys.PAGE_SIZE.keyName, 100)
            // The ids are joined with commas, so user rides with ids 3 and 7 send "3,7". An empty
            // list sends an empty value.
            parameter(
                ParameterKeys.ID_LIST.keyName,
                userRides.joinToString(",") { it.id.toString() }
            )
        }.apply { throwIfError() }.body()
    }

    /**
     * Works like getFavorites but takes the raw ids directly, with the same fixed page of 100.
     */
    override suspend fun getFromIdList(ids: List<Long>): PaginatedResult<MinimalRide> {
        val minimalRidesUrl = contract.minimalRides

        return client.get {
            url(minimalRidesUrl)
            setupHttpRequestBuilder()
            parameter(BaseRemoteDataSource.Companion.ParameterKeys.PAGE.keyName, 1)
            parameter(BaseRemoteDataSource.Companion.ParameterKeys.PAGE_SIZE.keyName, 100)
            parameter(
                ParameterKeys.ID_LIST.keyName,
                ids.joinToString(","),
            )
        }.apply { throwIfError() }.body()
    }

    /**
     * Sends edition=true together with descending id ordering, as one fixed page of 100.
     */
    override suspend fun getCreated(): PaginatedResult<MinimalRide> {
        val minimalRidesUrl = contract.minimalRides

        return client.get {
            url(minimalRidesUrl)
            setupHttpRequestBuilder()
            parameter(BaseRemoteDataSource.Companion.ParameterKeys.PAGE.keyName, 1)
            parameter(BaseRemoteDataSource.Companion.ParameterKeys.PAGE_SIZE.keyName, 100)
            parameter(
                ParameterKeys.ORDERING.keyName,
                ORDERING_PARAMS_ID_DESC
            )
            parameter(ParameterKeys.EDITION.keyName, true)
        }.apply { throwIfError() }.body()
    }

    /**
     * getPartnerRides and getCreatorRides differ only in the filter key they pass to getFiltered.
     */
    override suspend fun getPartnerRides(partnerId: Long): PaginatedResult<MinimalRide> =
        getFiltered(ParameterKeys.PARTNER, partnerId)

    override suspend fun getCreatorRides(creatorId: Long): PaginatedResult<MinimalRide> =
        getFiltered(ParameterKeys.CREATOR, creatorId)

    /**
     * One page of up to 100 minimal rides matching the given filter, newest first.
     */
    private suspend fun getFiltered(key: ParameterKeys, id: Long): PaginatedResult<MinimalRide> {
        return client.get {
            url(contract.minimalRides)
            setupHttpRequestBuilder()
            parameter(BaseRemoteDataSource.Companion.ParameterKeys.PAGE.keyName, 1)
            parameter(BaseRemoteDataSource.Companion.ParameterKeys.PAGE_SIZE.keyName, 100)
            parameter(ParameterKeys.ORDERING.keyName, ORDERING_PARAMS_ID_DESC)
            parameter(key.keyName, id)
        }.apply { throwIfError() }.body()
    }

    override suspend fun addRideToFavorites(id: Long): UserRide {
        val accountParams = clientOptions.accountParams
            ?: throw RemoteDataSourceException.userNotAuthenticated

        val addFavoriteRideUrl = contract.addFavoriteRide(accountParams.userId)

        // Posts a UserRidePayload that wraps the ride id and returns the UserRide the server sends
        // back.
        return client.post {
            url(addFavoriteRideUrl)
            setupHttpRequestBuilder()
            setBody(UserRidePayload(id))
        }.apply { throwIfError() }.body()
    }

    override suspend fun removeRideFromFavorites(id: Long) {
        val accountParams = clientOptions.accountParams
            ?: throw RemoteDataSourceException.userNotAuthenticated

        val removeFavoriteRideUrl = contract.removeFavoriteRide(
            accountParams.userId,
            id
        )

        // throwIfError is called directly because no body is read from the delete response.
        client.delete {
            url(removeFavoriteRideUrl)
            setupHttpRequestBuilder()
        }.throwIfError()
    }

    /**
     * Fetches one full Ride rather than a MinimalRide, from a URL that the contract builds from
     * the id.
     */
    override suspend fun get(id: Long): Ride {
        val rideUrl = contract.getRide(id)

        return client.get {
            url(rideUrl)
            setupHttpRequestBuilder()
        }.apply { throwIfError() }.body()
    }

    companion object {
        /**
         * Each keyName is the literal query key sent to the server. Inside the class, the
         * unqualified ParameterKeys means this enum, which is why the base class's PAGE and
         * PAGE_SIZE keys are written out by full name.
         */
        enum class ParameterKeys(val keyName: String) {
            CLOSE_TO("close_to"),
            RIDE_THEME("themes"),
            CLOSE_TO_RADIUS("close_to_radius"),
            ORDERING("ordering"),
            ID_LIST("id"),
            EDITION("edition"),
            PARTNER("partners"),
            CREATOR("creator")
        }

        // Radius sent when no search radius is given, large enough to not restrict results
        const val CLOSE_TO_RADIUS_PARAMS = 1000000000
        /**
         * Used only by loadByGeoPoint.
         */
        const val ORDERING_PARAMS_DISTANCE_FROM_RIDE = "distance_from_ride"
        /**
         * Used by getCreated and by getFiltered.
         */
        const val ORDERING_PARAMS_ID_DESC = "-id"
    }
}
