package fr.nornetor.core.activitytracker.events;

/** This event is sent when the live tracker is resumed **/
public class OnLiveTrackerResumedEvent
{
}
