/*
 * Fills a RideHomeSlideUpStackItemPresenter with the bus and analytics declared on its base
 * presenter plus a geolocation manager, each taken from a Provider stored by the constructor.
 * injectMembers gets one value from each Provider per call. It sets the base members through the
 * base injector first, then the manager.
 */
package fr.nornetor.views.map.presenters.slideup;

import dagger.MembersInjector;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class RideHomeSlideUpStackItemPresenter_MembersInjector implements MembersInjector<RideHomeSlideUpStackItemPresenter> {
    public final Provider<AppBus> busProvider;
    public final Provider<Analytics> analyticsProvider;

    public RideHomeSlideUpStackItemPresenter_MembersInjector(Provider<AppBus> busProvider, Provider<Analytics> analyticsProvider, Provider<GeoLocationManager> geoLocationManagerProvider) {
        this.busProvider = busProvider;
        this.analyticsProvider = analyticsProvider;
        this.geoLocationManagerProvider = geoLocationManagerProvider;
    }

    @Override
    public void injectMembers(RideHomeSlideUpStackItemPresenter instance) {
        BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, busProvider.get());
        BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    }

    public final Provider<GeoLocationManager> geoLocationManagerProvider;

    /**
     * Direct field write, so this compiles only while the presenter's field stays visible within
     * the package.
     */
    public static void injectGeoLocationManager(RideHomeSlideUpStackItemPresenter instance, GeoLocationManager geoLocationManager) {
        instance.geoLocationManager = geoLocationManager;
    }
}
