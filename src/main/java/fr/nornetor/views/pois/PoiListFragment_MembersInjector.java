/*
 * Fills a PoiListFragment's injected fields from four providers. The bus and toast manager are set
 * through the base fragment's injector helpers, and the geolocation manager and POI repository are
 * written straight into the fragment's public fields. Each call to injectMembers takes a fresh
 * get() from every provider.
 */
package fr.nornetor.views.pois;

import dagger.MembersInjector;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.pois.repositories.PoiRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class PoiListFragment_MembersInjector implements MembersInjector<PoiListFragment>
{
    /**
     * Whether two fragments share one instance depends on what each provider returns from get();
     * this class keeps no instances itself.
     */
    public final Provider<AppBus> busProvider;
    public final Provider<ToastManager> toastManagerProvider;
    public final Provider<GeoLocationManager> geoLocationManagerProvider;
    public final Provider<PoiRepository> poiRepositoryProvider;

    public PoiListFragment_MembersInjector(
            Provider<AppBus> busProvider,
            Provider<ToastManager> toastManagerProvider,
            Provider<GeoLocationManager> geoLocationManagerProvider,
            Provider<PoiRepository> poiRepositoryProvider)
    {
        this.busProvider = busProvider;
        this.toastManagerProvider = toastManagerProvider;
        this.geoLocationManagerProvider = geoLocationManagerProvider;
        this.poiRepositoryProvider = poiRepositoryProvider;
    }

    @Override
    public void injectMembers(PoiListFragment instance)
    {
        // Base-class fields are filled before the subclass fields, so the bus and toast manager
        // are already present when the geolocation manager and repository are assigned.
        BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
        BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
        injectGeoLocationManager(instance, geoLocationManagerProvider.get());
        injectPoiRepository(instance, poiRepositoryProvider.get());
    }

    /**
     * Static so a caller can set this single field without building an injector; the value is
     * assigned as given, null included.
     */
    public static void injectGeoLocationManager(PoiListFragment instance, GeoLocationManager geoLocationManager)
    {
        instance.geoLocationManager = geoLocationManager;
    }

    public static void injectPoiRepository(PoiListFragment instance, PoiRepository poiRepository)
    {
        instance.poiRepository = poiRepository;
    }
}
