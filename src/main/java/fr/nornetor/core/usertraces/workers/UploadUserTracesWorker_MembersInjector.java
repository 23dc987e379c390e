/*
 * Fills the six dependency fields of an UploadUserTracesWorker under Dagger's MembersInjector
 * contract. The constructor stores one Provider per dependency. injectMembers asks each Provider
 * for a value once per call and hands it to the matching static setter, which assigns the worker's
 * field directly.
 */
package fr.nornetor.core.usertraces.workers;

import dagger.MembersInjector;

import fr.nornetor.core.user.managers.UserOptionsManager;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.usertraces.webservices.UserTraceClient;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

public final class UploadUserTracesWorker_MembersInjector
    implements MembersInjector<UploadUserTracesWorker> {
  /**
   * The Provider is kept rather than its value, so each injectMembers call receives whatever get()
   * returns at that moment.
   */
  public final Provider<Analytics> analyticsProvider;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<UserTraceClient> userTraceClientProvider;

  public final Provider<UserOptionsManager> userOptionsManagerProvider;

  public final Provider<UserTraceRepository> userTraceRepositoryProvider;

  public UploadUserTracesWorker_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<UserTraceLogger> userTraceLoggerProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<UserTraceClient> userTraceClientProvider,
      Provider<UserOptionsManager> userOptionsManagerProvider,
      Provider<UserTraceRepository> userTraceRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
    this.prefsProvider = prefsProvider;
    this.userTraceClientProvider = userTraceClientProvider;
    this.userOptionsManagerProvider = userOptionsManagerProvider;
    this.userTraceRepositoryProvider = userTraceRepositoryProvider;
  }

  @Override
  public void injectMembers(UploadUserTracesWorker instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectUserTraceLogger(instance, userTraceLoggerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectUserTraceClient(instance, userTraceClientProvider.get());
    injectUserOptionsManager(instance, userOptionsManagerProvider.get());
    injectUserTraceRepository(instance, userTraceRepositoryProvider.get());
  }

  /**
   * Static, so one field can be set without a Provider. Because it writes the field directly, the
   * field must be visible from this package; the other setters below work the same way.
   */
  public static void injectAnalytics(UploadUserTracesWorker instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserTraceLogger(UploadUserTracesWorker instance,
      UserTraceLogger userTraceLogger) {
    instance.userTraceLogger = userTraceLogger;
  }

  public static void injectPrefs(UploadUserTracesWorker instance, SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  public static void injectUserTraceClient(UploadUserTracesWorker instance,
      UserTraceClient userTraceClient) {
    instance.userTraceClient = userTraceClient;
  }

  public static void injectUserOptionsManager(UploadUserTracesWorker instance,
      UserOptionsManager userOptionsManager) {
    instance.userOptionsManager = userOptionsManager;
  }

  public static void injectUserTraceRepository(UploadUserTracesWorker instance,
      UserTraceRepository userTraceRepository) {
    instance.userTraceRepository = userTraceRepository;
  }
}
