package fr.nornetor.core.speeches;

/**
 * Interface that represent a voice synthesizer.
 */
public interface Speecher {

    /**
     * INITIALIZING lies between the start of init() and one of its two outcomes. NOT_INITIALIZED
     * holds before any init().
     */
    enum State {
        NOT_INITIALIZED,
        INITIALIZING,
        INITIALIZATION_SUCCESS,
        INITIALIZATION_FAILED
    }

    /**
     * Initialize the speech synthesizer.
     */
    void init();

    /**
     * Stop immediately the speech synthesizer.
     */
    void stop();

    /**
     * Reset the speech synthesizer.
     */
    void reset();

    /**
     * Speak the text.
     * @param text Text to speak.
     */
    void say(String text);

    /**
     * @return Returns the current state of the speech synthesizer.
     */
    State getState();
}
