/*
 * Vibration-specific navigation feedback manager that redeclares setMute with an unchanged
 * signature.
 */
package fr.nornetor.core.navigation;

public interface NavigationVibrationFeedBackManager extends NavigationFeedBackManager {

    @Override
    void setMute(boolean isMute);
}
