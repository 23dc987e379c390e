/*
 * One user's counters within a group: traces, itineraries, reports, reviews, distance and
 * duration.
 */
package fr.nornetor.core.community;

public class UserCommunityGroupStats {

	public long traces;
	public long itineraries;
	public long reports;
	public long reviews;
	public long distance;
	public long duration;

}
