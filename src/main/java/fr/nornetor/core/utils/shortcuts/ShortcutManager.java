/*
 * Declares one operation, updateShortcuts, taking no arguments and returning nothing.
 */
package fr.nornetor.core.utils.shortcuts;

public interface ShortcutManager {
    void updateShortcuts();
}
