package fr.nornetor.core.utils;

/**
 * The achievements
 *
 */
public enum NornetorAnalytics$Achievement {

	/** Achievement for the creation of a track of at least 500m */
	UserMadeA500mTrace;
	
}
