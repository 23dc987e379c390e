/*
 * Holds which PauseNavigationType applies, fixed at construction; a null type is stored as is.
 */
package fr.nornetor.core.navigation.events;

/**
 * Asks the navigation to pause.
 */
public class PauseNavigationEvent {

    public final PauseNavigationType pauseNavigationType;

    public PauseNavigationEvent(PauseNavigationType pauseNavigationType) {
        this.pauseNavigationType = pauseNavigationType;
    }
}
