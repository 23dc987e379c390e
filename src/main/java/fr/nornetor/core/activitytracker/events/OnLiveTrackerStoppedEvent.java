package fr.nornetor.core.activitytracker.events;

/** This event is sent when the live tracker is stopped **/
public class OnLiveTrackerStoppedEvent
{
}
