/*
 * Wraps one BikeStation in a mutable property so it travels as a single object.
 */
package fr.nornetor.core.bikestations.repositories.datasources.remote.events

import fr.nornetor.core.bikestations.BikeStation

class GetBikeStationAvailabilitySuccessEvent(var station: BikeStation)
