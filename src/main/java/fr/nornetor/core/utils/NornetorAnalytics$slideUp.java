package fr.nornetor.core.utils;

/**
 * Actions launched from the slide-up panel
 *
 */
public enum NornetorAnalytics$slideUp {
	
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
