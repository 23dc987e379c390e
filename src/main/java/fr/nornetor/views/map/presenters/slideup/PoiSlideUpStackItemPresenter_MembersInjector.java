/*
 * Fills a PoiSlideUpStackItemPresenter with its base members, the bus and analytics, plus a POI
 * repository, each pulled from a Provider kept in a final field. injectMembers fetches all three
 * on every call and delegates the two base members to the base presenter's injector.
 */
package fr.nornetor.views.map.presenters.slideup;

import dagger.MembersInjector;

import fr.nornetor.core.pois.repositories.PoiRepository;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class PoiSlideUpStackItemPresenter_MembersInjector implements MembersInjector<PoiSlideUpStackItemPresenter> {
    public final Provider<AppBus> busProvider;
    public final Provider<Analytics> analyticsProvider;

    public PoiSlideUpStackItemPresenter_MembersInjector(Provider<AppBus> busProvider, Provider<Analytics> analyticsProvider, Provider<PoiRepository> poiRepositoryProvider) {
        this.busProvider = busProvider;
        this.analyticsProvider = analyticsProvider;
        this.poiRepositoryProvider = poiRepositoryProvider;
    }

    @Override
    public void injectMembers(PoiSlideUpStackItemPresenter instance) {
        BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, busProvider.get());
        BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        injectPoiRepository(instance, poiRepositoryProvider.get());
    }

    public final Provider<PoiRepository> poiRepositoryProvider;

    /**
     * Static, so the repository can be set on an existing presenter without a Provider; it writes
     * the package-visible field with no checks.
     */
    public static void injectPoiRepository(PoiSlideUpStackItemPresenter instance, PoiRepository poiRepository) {
        instance.poiRepository = poiRepository;
    }
}
