package fr.nornetor.core.activitytracker.events;

/** This event is sent when the live tracker is paused **/
public class OnLiveTrackerPausedEvent
{
}
