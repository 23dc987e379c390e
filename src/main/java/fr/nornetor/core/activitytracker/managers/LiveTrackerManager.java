/*
 * Live tracker contract with one operation for the remaining user traces.
 */
package fr.nornetor.core.activitytracker.managers;

public interface LiveTrackerManager {
    void createAndUploadRemainingUserTraces();
}
