/*
 * Pair of calls that switch the device's do-not-disturb mode on and off.
 */
package fr.telronex.nornetor.data.userInterruption.services;

public interface NativeUserInterruptionService {

    void enterDoNotDisturbMode();

    void exitDoNotDisturbMode();
}
