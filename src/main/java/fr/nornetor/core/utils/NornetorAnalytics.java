package fr.nornetor.core.utils;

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
	 * Only two values exist. Adding or reordering constants changes ordinal() and values() order.
	 */
	public enum Preference {

		TileserverParking,
		TileserverRide;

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
}
