package fr.nornetor.views.events;

/**
 * Enable or disable the navigation voice guide event
 */
public class EnableVoiceGuideEvent {
    public boolean enable;

    public EnableVoiceGuideEvent(boolean enable) {
        this.enable = enable;
    }
}
