/*
 * Returns travel time rounded up to whole seconds, taking a distance in meters and a speed in
 * km/h.
 */
package fr.nornetor.core.utils;

public class Itineraries
{
    public static long getTimeToTravel(double distance, double speedKmPerH)
    {
        return (long) Math.ceil(distance / (speedKmPerH * 1000 / 3600));
    }

}
