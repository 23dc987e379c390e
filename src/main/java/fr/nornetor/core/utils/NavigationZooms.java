/*
 * Maps a distance in meters to a map zoom level: 18 below 50 m, 17 from 50 m up to 250 m, and 16
 * from 250 m up.
 */
package fr.nornetor.core.utils;

public class NavigationZooms
{
    public static int fromDistance(double distanceInMeters)
    {
        if (distanceInMeters < 50)
            return 18;

        if (distanceInMeters < 100)
            return 17;

        if (distanceInMeters < 250)
            return 17;

        return 16;
    }
}
