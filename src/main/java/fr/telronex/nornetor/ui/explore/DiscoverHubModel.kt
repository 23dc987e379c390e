/*
 * Groups ride lists for the discover hub into five categories: proximity, best, wild, family and
 * sports. Each defaults to an empty list, so a model can be built with only some filled.
 */
package fr.telronex.nornetor.ui.explore

import fr.telronex.nornetor.data.rides.MinimalRide

 data class DiscoverHubModel(val proximityRidesList: List<MinimalRide> = ArrayList(),
                            val bestRidesList: List<MinimalRide> = ArrayList(),
                            val wildRidesList: List<MinimalRide> = ArrayList(),
                            val familyRidesList: List<MinimalRide> = ArrayList(),
                            val sportsRidesList: List<MinimalRide> = ArrayList()
    )
