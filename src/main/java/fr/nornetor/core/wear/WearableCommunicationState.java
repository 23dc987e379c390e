/*
 * Three communication states for a wearable: not initialized, disabled, enabled.
 */
package fr.nornetor.core.wear;

public enum WearableCommunicationState {
    NOT_INITIALIZED,
    DISABLED,
    ENABLED
}
