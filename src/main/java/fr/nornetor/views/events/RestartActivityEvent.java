package fr.nornetor.views.events;

/**
 * Instances hold no state, so each post may use a fresh one.
 */
public class RestartActivityEvent {
    public RestartActivityEvent(){
        //This class has no payload: we only use it as an event
    }
}
