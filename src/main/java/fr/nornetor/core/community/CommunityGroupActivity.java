/*
 * Plain counters for one activity day: traces, itineraries, reports, reviews, distance and
 * duration.
 */
package fr.nornetor.core.community;

public class CommunityGroupActivity {

    public String activityDay;
    public long nbTraces;
    public long nbItineraries;
    public long nbReports;
    public long nbReviews;
    public long distance;
    public long duration;

}
