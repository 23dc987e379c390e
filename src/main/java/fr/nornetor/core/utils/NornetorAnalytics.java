package fr.nornetor.core.utils;

/**
 * Names of the analytics events that Analytics sends.
 */
public class NornetorAnalytics {

    /**
     * The achievements
     *
     */
    public enum Achievement {

    	/** Achievement for the creation of a track of at least 500m */
    	UserMadeA500mTrace;

    }

    /**
     * Actions launched from the slide-up panel
     *
     */
    public enum slideUp {

    	/**
    	 * These names use lower camel case, and renaming a constant changes its name() string.
    	 */
    	searchFromSlideUp,
    	homeShortcutFromSlideUp,
    	workShortcutFromSlideUp,
    	favoritesShortcutFromSlideUp,
    	recordFromSlideUp,
    	contributeFromSlideUp;

    }

    /**
     * Only two values exist. Adding or reordering constants changes ordinal() and values() order.
     */
    public enum Preference {

    	TileserverParking,
    	TileserverRide;

    }
}
