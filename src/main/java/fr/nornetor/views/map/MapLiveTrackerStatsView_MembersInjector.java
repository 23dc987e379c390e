/*
 * A Dagger members injector that fills the view's injected fields from providers. The bus and
 * toast manager go through the base class injector, then liveTrackerManager and analytics are
 * assigned directly. The static methods each set a single field for callers that inject one
 * dependency at a time.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;

import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class MapLiveTrackerStatsView_MembersInjector
    implements MembersInjector<MapLiveTrackerStatsView> {
  public final Provider<AppBus> busProvider;
  public final Provider<ToastManager> toastManagerProvider;
  public final Provider<LiveTrackerManager> liveTrackerManagerProvider;
  public final Provider<Analytics> analyticsProvider;

  public MapLiveTrackerStatsView_MembersInjector(
      Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<LiveTrackerManager> liveTrackerManagerProvider,
      Provider<Analytics> analyticsProvider) {

    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.liveTrackerManagerProvider = liveTrackerManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(MapLiveTrackerStatsView instance) {

    // get is called on each injection, so whether instances are shared between views depends on
    // the providers, not on this class.
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    instance.liveTrackerManager = liveTrackerManagerProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static void injectLiveTrackerManager(MapLiveTrackerStatsView instance,
      LiveTrackerManager liveTrackerManager) {
    instance.liveTrackerManager = liveTrackerManager;
  }

  public static void injectAnalytics(MapLiveTrackerStatsView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
