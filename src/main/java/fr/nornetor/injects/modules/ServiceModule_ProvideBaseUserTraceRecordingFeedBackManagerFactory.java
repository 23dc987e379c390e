/*
 * Builds a BaseUserTraceRecordingFeedBackManager from a Context, a WearableCommunicationService,
 * the AppBus, a GeoLocationManager and the AnalyticsTracker. get() reads each provider once, in
 * that order, and forwards the values with the held ServiceModule to the static method. That
 * method calls the module and fails on a null result. The factory keeps only providers, so every
 * get() reaches the module again.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.wear.WearableCommunicationService;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.data.userTraceRecording.feedbackmanagers.BaseUserTraceRecordingFeedBackManager;

import javax.inject.Provider;

/**
 * The ApplicationContext qualifier applies to the Context input. Singleton is recorded as
 * metadata, with no instance caching in this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ServiceModule_ProvideBaseUserTraceRecordingFeedBackManagerFactory implements Factory<BaseUserTraceRecordingFeedBackManager> {
  public final ServiceModule module;

  public final Provider<Context> contextProvider;

  public final Provider<WearableCommunicationService> wearableCommunicationServiceProvider;

  /**
   * The bus is exposed to the module under the parameter name appBus, although the field is named
   * busProvider.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ServiceModule_ProvideBaseUserTraceRecordingFeedBackManagerFactory(ServiceModule module,
      Provider<Context> contextProvider,
      Provider<WearableCommunicationService> wearableCommunicationServiceProvider,
      Provider<AppBus> busProvider, Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.wearableCommunicationServiceProvider = wearableCommunicationServiceProvider;
    this.busProvider = busProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public BaseUserTraceRecordingFeedBackManager get() {
    // Five provider reads run left to right per call. If the geolocation provider throws, the
    // context, wearable service and bus have already been obtained and the tracker is never
    // requested.
    return provideBaseUserTraceRecordingFeedBackManager(module, contextProvider.get(), wearableCommunicationServiceProvider.get(), busProvider.get(), geoLocationManagerProvider.get(), analyticsTrackerProvider.get());
  }

  public static BaseUserTraceRecordingFeedBackManager provideBaseUserTraceRecordingFeedBackManager(
      ServiceModule instance, Context context,
      WearableCommunicationService wearableCommunicationService, AppBus appBus,
      GeoLocationManager geoLocationManager, AnalyticsTracker tracker) {
    // checkNotNullFromProvides guarantees the caller gets a non-null manager. If the module
    // returns null, a NullPointerException is thrown instead.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUserTraceRecordingFeedBackManager(context, wearableCommunicationService, appBus, geoLocationManager, tracker));
  }
}
