/*
 * Receives navigation progress updates and a signal when the user goes off the route.
 */
package fr.nornetor.core.navigation;

public interface NavigationProgressListener {

    void onNavigationProgressChanged(NavigationProgress navigationProgress);

    void onNavigationOffTrack();
}
