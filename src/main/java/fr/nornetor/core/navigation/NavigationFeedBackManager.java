/*
 * Common contract for navigation feedback channels. It receives lifecycle, progress and
 * recalculation events, and can be muted or asked whether it is enabled.
 */
package fr.nornetor.core.navigation;

public interface NavigationFeedBackManager
        extends NavigationLifecycleListener, NavigationProgressListener, NavigationRecalculateListener {

    void setMute(boolean isMute);

    boolean isEnabled();

}
