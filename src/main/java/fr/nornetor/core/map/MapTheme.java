/*
 * Maps a day or night theme to the path of a vector style file, chosen at each call from boolean
 * settings read through the preferences repository. Each constant overrides getFilename, and
 * getValueOf turns a stored constant name back into a theme.
 */
package fr.nornetor.core.map;

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

public enum MapTheme {
    DEFAULT{
        @Override
        public String getFilename(SharedPreferencesRepository prefs) {

            boolean showPOI = prefs.getBoolean("tiles_display_bikeparking_from_tileserver");
            boolean showRides = prefs.getBoolean("tiles_display_ride_from_tileserver");
            boolean useStyleV2 = prefs.getBoolean("tiles_display_style_v2");

            // The style-v2 setting takes priority: when it is on, the POI and ride settings are
            // still read but do not change the result.
            if (useStyleV2) {
                return "app-style-v2-with-nornetor-overlays-vector/style.json";
            }
            else if (showPOI || showRides) {
                return "app-style-with-nornetor-overlays-vector/style.json";
            }
            else {
                return "app-style-vector/style.json";
            }

        }
    },
    NIGHT{
        @Override
        public String getFilename(SharedPreferencesRepository prefs) {

            boolean showPOI = prefs.getBoolean("tiles_display_bikeparking_from_tileserver");
            boolean showRides = prefs.getBoolean("tiles_display_ride_from_tileserver");

            // NIGHT never reads the style-v2 setting; either overlay setting alone selects the
            // overlay style.
            if (showPOI || showRides) {
                return "app-dark-style-with-nornetor-overlays-vector/style.json";
            }
            else {
                return "base-dark-style-with-facilities-vector/style.json";
            }
        }
    };

    /**
     * Get the style filename of the map theme.
     */
    public abstract String getFilename(SharedPreferencesRepository prefs);

    /**
     * Returns the theme with the given name, or the default theme if none matches.
     */
    public static MapTheme getValueOf(String value){
        // Compares with the constant name, such as "NIGHT", case-sensitively, so "night" falls
        // through to DEFAULT.
        for (MapTheme currentName : MapTheme.values()) {
            if (currentName.toString().contentEquals(value)) {
                return currentName;
            }
        }
        return DEFAULT;
    }
}
