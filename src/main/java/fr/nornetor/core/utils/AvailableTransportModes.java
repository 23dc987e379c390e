/*
 * Parses the available_transport_modes string-array resource into TransportMode values and caches
 * them in a static list that every caller shares.
 */
package fr.nornetor.core.utils;

import android.content.Context;

import fr.nornetor.R;
import fr.nornetor.core.itinerary.TransportMode;

import java.util.ArrayList;

public class AvailableTransportModes
{
    public static ArrayList allowedTransportModes = null;

    public static boolean isAvailable(Context context, TransportMode transportMode)
    {
        return getAllowedTransportModes(context).contains(transportMode);
    }

    public static ArrayList<TransportMode> getAllowedTransportModes(Context context)
    {
        // The list is built on the first call only; later calls return the cached list whatever
        // Context they pass. Each array entry must match a TransportMode constant name exactly, or
        // valueOf throws IllegalArgumentException.
        if (allowedTransportModes == null)
        {
            allowedTransportModes = new ArrayList<TransportMode>();

            String[] availableTransportModes = context.getResources().getStringArray(R.array.available_transport_modes);
            for (String transportMode: availableTransportModes)
            {
                allowedTransportModes.add(TransportMode.valueOf(transportMode));
            }
        }

        return allowedTransportModes;
    }
}
