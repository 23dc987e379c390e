/*
 * Fills the dependencies of a live-tracker click receiver. The bus field is set through the base
 * receiver's injector, and the tracker manager and trace logger are set through this class's own
 * static setters. injectMembers runs them in that order, taking one value from each of the three
 * providers; the static setters can also be called on their own.
 */
package fr.nornetor.widgets;

import dagger.MembersInjector;

import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.injects.base.BaseReceiver_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class LiveTrackerClickListenerBroadcastReceiver_MembersInjector implements MembersInjector<LiveTrackerClickListenerBroadcastReceiver> {
  public final Provider<AppBus> busProvider;

  public final Provider<LiveTrackerManager> liveTrackerManagerProvider;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  public LiveTrackerClickListenerBroadcastReceiver_MembersInjector(Provider<AppBus> busProvider,
      Provider<LiveTrackerManager> liveTrackerManagerProvider,
      Provider<UserTraceLogger> userTraceLoggerProvider) {
    this.busProvider = busProvider;
    this.liveTrackerManagerProvider = liveTrackerManagerProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
  }

  @Override
  public void injectMembers(LiveTrackerClickListenerBroadcastReceiver instance) {
    // The bus goes in first, through the base receiver's setter, because that field belongs to the
    // base class; the subclass fields follow.
    BaseReceiver_MembersInjector.injectBus(instance, busProvider.get());
    injectLiveTrackerManager(instance, liveTrackerManagerProvider.get());
    injectUserTraceLogger(instance, userTraceLoggerProvider.get());
  }

  /**
   * Injects the liveTrackerManager field with an {@link LiveTrackerManager} instance.
   */
  public static void injectLiveTrackerManager(
      LiveTrackerClickListenerBroadcastReceiver instance, LiveTrackerManager liveTrackerManager) {
    instance.liveTrackerManager = liveTrackerManager;
  }

  /**
   * Injects the userTraceLogger field with an {@link UserTraceLogger} instance.
   */
  public static void injectUserTraceLogger(
      LiveTrackerClickListenerBroadcastReceiver instance, UserTraceLogger userTraceLogger) {
    // A direct field write, so the field must be reachable from this package and must not be
    // final.
    instance.userTraceLogger = userTraceLogger;
  }
}
