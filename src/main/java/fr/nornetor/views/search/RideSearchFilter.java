/*
 * Holds ride search criteria: chosen themes, a length range, a reference place and a title text.
 * noRestriction builds the starting filter from the theme data source. nbFilter counts the
 * criteria that narrow the search, comparing the theme count with all known themes. The theme
 * helpers match themes by id, so separate instances of one theme are treated as the same.
 */
package fr.nornetor.views.search;

import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.rides.RideTheme;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideThemeDataSource;
import fr.nornetor.core.utils.Strings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class RideSearchFilter {

    public List<RideTheme> rideThemes;
    public Integer rideMaxLength;
    public Integer rideMinLength;
    public GeoAddress closeToLocation;

    // Search text "title"
    public String title;

    public static RideSearchFilter noRestriction(LocalRideThemeDataSource rideThemeDataSource) {
        RideSearchFilter filter = new RideSearchFilter();

        filter.rideThemes = new ArrayList<>();
        // Only non empty tags...
        filter.rideThemes.addAll(rideThemeDataSource.getNonEmptyRideThemes());


        // Both bounds are set here, so even this starting filter counts one filter for length in
        // nbFilter.
        filter.rideMinLength = 10000; // 10km
        filter.rideMaxLength = 20000; // 20km

        // nbFilter does not count a current-location address, so this default adds nothing there.
        filter.closeToLocation = GeoAddress.Companion.currentLocation();
        filter.title = null;

        return filter;
    }

    @Override
    public String toString() {
        return "RideSearchFilter{" +
                "rideThemes=" + (rideThemes != null ? rideThemes.size() : "null") +
                ", rideMaxlength=" + rideMaxLength +
                ", rideMinlength=" + rideMinLength +
                ", closeToLocation=" + closeToLocation +
                ", title='" + title + '\'' +
                '}';
    }

    public boolean hasFilter(LocalRideThemeDataSource rideThemeDataSource) {
        return nbFilter(rideThemeDataSource) > 0;
    }

    public int nbFilter(LocalRideThemeDataSource rideThemeDataSource) {
        int res = 0;
        // One bound or both bounds count as a single filter.
        if ((rideMaxLength != null) || (rideMinLength != null)) res++;
        // Counts as one filter when not all themes are selected
        if (rideThemes.size() != rideThemeDataSource.all().size()) res++;
        if (!Strings.isNullOrEmpty(title)) res++;
        // Only a chosen place other than the current location counts. For example, all themes
        // selected, both lengths set, the title "lake" and a picked address give 1 + 0 + 1 + 1 =
        // 3.
        if (closeToLocation != null && !closeToLocation.isCurrentLocation()) res++;
        return res;
    }


    public boolean hasTheme(RideTheme rideTheme) {
        if (null == rideThemes || null == rideTheme) {
            return false;
        }

        for (RideTheme t : rideThemes) {
            // Objects.equals also treats two null ids as a match.
            if (Objects.equals(t.getId(), rideTheme.getId())) {
                return true;
            }
        }

        return false;
    }

    public void removeTheme(RideTheme rideTheme) {
        if (null == rideThemes || null == rideTheme) return;

        // Removing through the iterator avoids ConcurrentModificationException and drops every
        // entry with this id, duplicates included.
        for (Iterator<RideTheme> it = rideThemes.iterator(); it.hasNext(); ) {
            RideTheme t = it.next();
            if (Objects.equals(t.getId(), rideTheme.getId())) {
                it.remove();
            }
        }
    }

    public void addTheme(RideTheme rideTheme) {
        boolean found = false;
        if (null != rideThemes && null != rideTheme) {
            // Search if the theme is already present
            for (Iterator<RideTheme> it = rideThemes.iterator(); it.hasNext(); ) {
                RideTheme t = it.next();
                if (Objects.equals(t.getId(), rideTheme.getId())) {
                    found = true;
                    break;
                }
            }
        }

        // Theme not found, add it...
        if (!found) {
            // Added only when no entry has the same id; a null list or theme skips the search and
            // leaves found false.
            rideThemes.add(rideTheme);
        }
    }
}
