/*
 * Holds one shared instance of each column adapter in a companion object, so that callers reuse
 * the same adapters instead of creating new ones. Each adapter is built by lazy, so it is
 * constructed on first access and then kept. Kotlin's default lazy mode synchronizes that first
 * creation, so concurrent first reads still get a single instance.
 */
package fr.telronex.nornetor.data.common.databases.adapters

class DatabaseAdapters {
    companion object {

        val bikeTypeAdapter by lazy {
            BikeTypeAdapter()
        }

        val dateTimesAdapter by lazy {
            DateTimesAdapter()
        }

        val instantAdapter by lazy {
            InstantAdapter()
        }

        val geofenceTypeAdapter by lazy {
            GeofenceTypeAdapter()
        }

        val lastKnownLocationSourceAdapter by lazy {
            LastKnownLocationSourceAdapter()
        }

        val listOfDoubleAdapter by lazy {
            ListOfDoubleAdapter()
        }

        val listOfIntsIntoStringAdapter by lazy {
            ListOfIntsIntoStringAdapter()
        }

        val listOfLongsIntoStringAdapter by lazy {
            ListOfLongsIntoStringAdapter()
        }

        val listOfNullableIntsIntoStringAdapter by lazy {
            ListOfNullableIntsIntoStringAdapter()
        }

        val listOfGeoPointsAdapter by lazy {
            ListOfGeoPointsAdapter()
        }

        val listOfListOfIntsAdapter by lazy {
            ListOfListOfIntsAdapter()
        }

        val listOfListOfNullableIntsAdapter by lazy {
            ListOfListOfNullableIntsAdapter()
        }

        /**
         * The property is named for itinerary bike profiles but holds a ProfileAdapter.
         */
        val itineraryBikeProfileAdapter by lazy {
            ProfileAdapter()
        }
    }
}
