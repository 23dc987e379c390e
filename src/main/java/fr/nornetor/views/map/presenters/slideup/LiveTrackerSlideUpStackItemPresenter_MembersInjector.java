/*
 * Fills the injectable fields of a LiveTrackerSlideUpStackItemPresenter from five Providers
 * captured at construction. injectMembers takes one value from each Provider on every call. It
 * passes the bus and analytics values to the base presenter's injector, then sets preferences, the
 * live tracker manager and its report feedback manager through this class's static setters. The
 * Provider fields are final and never reassigned, so one injector can fill any number of
 * presenters.
 */
package fr.nornetor.views.map.presenters.slideup;

import dagger.MembersInjector;

import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.activitytracker.managers.LiveTrackerReportFeedBackManager;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class LiveTrackerSlideUpStackItemPresenter_MembersInjector implements MembersInjector<LiveTrackerSlideUpStackItemPresenter> {
    /**
     * Providers for the two members declared on the base presenter; they are read only in
     * injectMembers.
     */
    public final Provider<AppBus> busProvider;
    public final Provider<Analytics> analyticsProvider;

    /**
     * Only stores each Provider without calling it, so no dependency is obtained until
     * injectMembers runs.
     */
    public LiveTrackerSlideUpStackItemPresenter_MembersInjector(Provider<AppBus> busProvider, Provider<Analytics> analyticsProvider, Provider<SharedPreferencesRepository> prefsProvider, Provider<LiveTrackerManager> liveTrackerManagerProvider, Provider<LiveTrackerReportFeedBackManager> liveTrackerReportFeedBackManagerProvider) {
        this.busProvider = busProvider;
        this.analyticsProvider = analyticsProvider;
        this.prefsProvider = prefsProvider;
        this.liveTrackerManagerProvider = liveTrackerManagerProvider;
        this.liveTrackerReportFeedBackManagerProvider = liveTrackerReportFeedBackManagerProvider;
    }

    @Override
    public void injectMembers(LiveTrackerSlideUpStackItemPresenter instance) {
        // Base-class members are set first, so a Provider that throws here leaves the three live
        // tracker fields unset.
        BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, busProvider.get());
        BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        injectPrefs(instance, prefsProvider.get());
        injectLiveTrackerManager(instance, liveTrackerManagerProvider.get());
        injectLiveTrackerReportFeedBackManager(instance, liveTrackerReportFeedBackManagerProvider.get());
    }

    public final Provider<SharedPreferencesRepository> prefsProvider;
    public final Provider<LiveTrackerManager> liveTrackerManagerProvider;
    public final Provider<LiveTrackerReportFeedBackManager> liveTrackerReportFeedBackManagerProvider;

    /**
     * Writes the field directly, which requires the field to be visible within this package; the
     * value is stored as given, with no null check.
     */
    public static void injectPrefs(LiveTrackerSlideUpStackItemPresenter instance, SharedPreferencesRepository prefs) {
        instance.prefs = prefs;
    }

    public static void injectLiveTrackerManager(LiveTrackerSlideUpStackItemPresenter instance, LiveTrackerManager liveTrackerManager) {
        instance.liveTrackerManager = liveTrackerManager;
    }

    public static void injectLiveTrackerReportFeedBackManager(LiveTrackerSlideUpStackItemPresenter instance, LiveTrackerReportFeedBackManager liveTrackerReportFeedBackManager) {
        instance.liveTrackerReportFeedBackManager = liveTrackerReportFeedBackManager;
    }
}
