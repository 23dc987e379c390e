/*
 * Dagger members injector that fills the injectable fields of an already constructed
 * NavigationGuideService from twelve providers. The constructor only stores the providers. Each
 * injectMembers call asks every provider for one value and writes it into the instance. The bus
 * value is routed through BaseService_MembersInjector.injectBus. The other eleven values go
 * through this class's own public static helpers, which other generated code can also call to set
 * a single field.
 */
package fr.nornetor.services;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.navigation.NavigationFeedBackManager;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationRequestManager;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.base.BaseService_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;

import javax.inject.Provider;

/**
 * The empty QualifierMetadata means none of the injected fields carries a qualifier annotation, so
 * each binding is matched to its field by type alone.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationGuideService_MembersInjector implements MembersInjector<NavigationGuideService> {
  // Provider for the event bus. It is fetched first, and its value is handed to the base-service
  // injector rather than to a helper in this class.
  public final Provider<AppBus> busProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  public final Provider<UserOptionsRepository> userOptionsRepositoryProvider;

  public final Provider<ItineraryClient> itineraryClientProvider;

  public final Provider<NavigationManager> navigationManagerProvider;

  public final Provider<NavigationFeedBackManager> navigationFeedBackManagerProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<UserTraceRecordingService> userTraceRecordingServiceProvider;

  public final Provider<Speecher> speecherProvider;

  public final Provider<NavigationRequestManager> navigationRequestManagerProvider;

  // Provider for the Logs instance, requested last in injectMembers.
  public final Provider<Logs> loggerProvider;

  // Every parameter has a distinct type, so passing providers in the wrong order fails to compile
  // rather than wiring a value into the wrong field.
  public NavigationGuideService_MembersInjector(Provider<AppBus> busProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<UserTraceLogger> userTraceLoggerProvider,
      Provider<UserOptionsRepository> userOptionsRepositoryProvider,
      Provider<ItineraryClient> itineraryClientProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<NavigationFeedBackManager> navigationFeedBackManagerProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<UserTraceRecordingService> userTraceRecordingServiceProvider,
      Provider<Speecher> speecherProvider,
      Provider<NavigationRequestManager> navigationRequestManagerProvider,
      Provider<Logs> loggerProvider) {
    this.busProvider = busProvider;
    this.prefsProvider = prefsProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
    this.userOptionsRepositoryProvider = userOptionsRepositoryProvider;
    this.itineraryClientProvider = itineraryClientProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.navigationFeedBackManagerProvider = navigationFeedBackManagerProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.userTraceRecordingServiceProvider = userTraceRecordingServiceProvider;
    this.speecherProvider = speecherProvider;
    this.navigationRequestManagerProvider = navigationRequestManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  // Calls get() once per provider per injection, so whether two services share one instance
  // depends on how each binding is scoped, not on this class. An exception from any provider stops
  // injection at that step and leaves the later fields, such as logger, unset.
  @Override
  public void injectMembers(NavigationGuideService instance) {
    // The bus is set before any field declared on NavigationGuideService. Nothing here reads
    // fields between steps, so the order only shows when a provider throws.
    BaseService_MembersInjector.injectBus(instance, busProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectUserTraceLogger(instance, userTraceLoggerProvider.get());
    injectUserOptionsRepository(instance, userOptionsRepositoryProvider.get());
    injectItineraryClient(instance, itineraryClientProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectNavigationFeedBackManager(instance, navigationFeedBackManagerProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectUserTraceRecordingService(instance, userTraceRecordingServiceProvider.get());
    injectSpeecher(instance, speecherProvider.get());
    injectNavigationRequestManager(instance, navigationRequestManagerProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  // Writes the field directly, so prefs in NavigationGuideService must be reachable from this
  // package, that is, not private. The annotation string names the field being set.
  @InjectedFieldSignature("fr.nornetor.services.NavigationGuideService.prefs")
  public static void injectPrefs(NavigationGuideService instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("fr.nornetor.services.NavigationGuideService.userTraceLogger")
  public static void injectUserTraceLogger(NavigationGuideService instance,
      UserTraceLogger userTraceLogger) {
    instance.userTraceLogger = userTraceLogger;
  }

  @InjectedFieldSignature("fr.nornetor.services.NavigationGuideService.userOptionsRepository")
  public static void injectUserOptionsRepository(NavigationGuideService instance,
      UserOptionsRepository userOptionsRepository) {
    instance.userOptionsRepository = userOptionsRepository;
  }

  @InjectedFieldSignature("fr.nornetor.services.NavigationGuideService.itineraryClient")
  public static void injectItineraryClient(NavigationGuideService instance,
      ItineraryClient itineraryClient) {
    instance.itineraryClient = itineraryClient;
  }

  // Like every helper here, it does a plain assignment with no check, so calling it again simply
  // replaces the previous manager.
  @InjectedFieldSignature("fr.nornetor.services.NavigationGuideService.navigationManager")
  public static void injectNavigationManager(NavigationGuideService instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  @InjectedFieldSignature("fr.nornetor.services.NavigationGuideService.navigationFeedBackManager")
  public static void injectNavigationFeedBackManager(NavigationGuideService instance,
      NavigationFeedBackManager navigationFeedBackManager) {
    instance.navigationFeedBackManager = navigationFeedBackManager;
  }

  @InjectedFieldSignature("fr.nornetor.services.NavigationGuideService.geoLocationManager")
  public static void injectGeoLocationManager(NavigationGuideService instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.services.NavigationGuideService.userTraceRecordingService")
  public static void injectUserTraceRecordingService(NavigationGuideService instance,
      UserTraceRecordingService userTraceRecordingService) {
    instance.userTraceRecordingService = userTraceRecordingService;
  }

  @InjectedFieldSignature("fr.nornetor.services.NavigationGuideService.speecher")
  public static void injectSpeecher(NavigationGuideService instance, Speecher speecher) {
    instance.speecher = speecher;
  }

  @InjectedFieldSignature("fr.nornetor.services.NavigationGuideService.navigationRequestManager")
  public static void injectNavigationRequestManager(NavigationGuideService instance,
      NavigationRequestManager navigationRequestManager) {
    instance.navigationRequestManager = navigationRequestManager;
  }

  // Last field set. A null from the provider is stored as is, since no helper in this class checks
  // its argument.
  @InjectedFieldSignature("fr.nornetor.services.NavigationGuideService.logger")
  public static void injectLogger(NavigationGuideService instance, Logs logger) {
    instance.logger = logger;
  }
}
