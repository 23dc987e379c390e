/*
 * Supplies the NavigationService by gathering seven collaborators, covering location, trace
 * recording, navigation feedback, event logging, speech output and user settings, and passing them
 * to ServiceModule.provideNavigationService. The constructor stores a provider for each. get()
 * resolves them in declaration order and hands them to the static helper, which calls the module
 * and throws NullPointerException if it returns null. A failure in any of the seven providers
 * stops construction before the module method runs.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.navigation.NavigationManager;
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository;
import fr.telronex.nornetor.data.navigation.feedbackmanagers.NavigationFeedBackManagerBus;
import fr.telronex.nornetor.data.navigation.services.NavigationService;
import fr.telronex.nornetor.data.settings.UserSettingsRepository;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;
import fr.telronex.nornetor.location.LocationService;
import fr.telronex.nornetor.speecher.CommonSpeecher;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ServiceModule_ProvideNavigationServiceFactory implements Factory<NavigationService> {
  public final ServiceModule module;

  // Typed to fr.nornetor.core.navigation.NavigationManager, which sits under a different package
  // root from the other dependencies, all taken from fr.telronex.nornetor.
  public final Provider<NavigationManager> navigationManagerProvider;

  public final Provider<UserTraceRecordingService> userTraceRecordingServiceProvider;

  public final Provider<LocationService> locationServiceProvider;

  public final Provider<NavigationFeedBackManagerBus> navigationFeedBackManagerBusProvider;

  public final Provider<EventLogRepository> logRepositoryProvider;

  public final Provider<CommonSpeecher> speecherProvider;

  public final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  public ServiceModule_ProvideNavigationServiceFactory(ServiceModule module,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<UserTraceRecordingService> userTraceRecordingServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<NavigationFeedBackManagerBus> navigationFeedBackManagerBusProvider,
      Provider<EventLogRepository> logRepositoryProvider, Provider<CommonSpeecher> speecherProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    this.module = module;
    this.navigationManagerProvider = navigationManagerProvider;
    this.userTraceRecordingServiceProvider = userTraceRecordingServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.navigationFeedBackManagerBusProvider = navigationFeedBackManagerBusProvider;
    this.logRepositoryProvider = logRepositoryProvider;
    this.speecherProvider = speecherProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
  }

  @Override
  public NavigationService get() {
    // Arguments are evaluated left to right, so the providers are called in this fixed order. Each
    // get() invokes all seven again and builds a new NavigationService, since no instance is
    // stored here.
    return provideNavigationService(module, navigationManagerProvider.get(), userTraceRecordingServiceProvider.get(), locationServiceProvider.get(), navigationFeedBackManagerBusProvider.get(), logRepositoryProvider.get(), speecherProvider.get(), userSettingsRepositoryProvider.get());
  }

  // Static so a caller already holding all seven collaborators can build the service directly; the
  // parameter order mirrors ServiceModule.provideNavigationService, to which they are passed
  // unchanged.
  public static NavigationService provideNavigationService(ServiceModule instance,
      NavigationManager navigationManager,
      UserTraceRecordingService userTraceRecordingService, LocationService locationService,
      NavigationFeedBackManagerBus navigationFeedBackManagerBus,
      EventLogRepository logRepository, CommonSpeecher speecher,
      UserSettingsRepository userSettingsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationService(navigationManager, userTraceRecordingService, locationService, navigationFeedBackManagerBus, logRepository, speecher, userSettingsRepository));
  }
}
