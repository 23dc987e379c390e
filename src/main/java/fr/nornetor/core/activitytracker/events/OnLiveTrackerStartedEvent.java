package fr.nornetor.core.activitytracker.events;

/** This event is sent when the live tracker is started **/
public class OnLiveTrackerStartedEvent
{
}
