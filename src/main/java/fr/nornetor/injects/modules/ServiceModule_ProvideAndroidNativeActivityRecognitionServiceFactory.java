/*
 * Builds the AndroidNativeActivityRecognitionService from a Context, user options, shared
 * preferences, the event log repository, an ActivityContextProvider and the AnalyticsTracker.
 * get() reads each provider in that order and passes the values, with the held ServiceModule, to
 * the static method. That method calls the module and throws on a null result. The factory stores
 * only providers, so it creates nothing until get() is called.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.activitytracker.managers.AndroidNativeActivityRecognitionService;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.ActivityContextProvider;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository;

import javax.inject.Provider;

/**
 * Only the Context input is qualified as ApplicationContext. The other five dependencies use
 * unqualified bindings.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ServiceModule_ProvideAndroidNativeActivityRecognitionServiceFactory implements Factory<AndroidNativeActivityRecognitionService> {
  public final ServiceModule module;

  public final Provider<Context> contextProvider;

  public final Provider<UserOptionsRepository> userOptionsRepositoryProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<EventLogRepository> eventLogRepositoryProvider;

  /**
   * This field holds a Provider whose value is itself an ActivityContextProvider. Calling get() on
   * it yields that object, not an Android Context.
   */
  public final Provider<ActivityContextProvider> activityContextProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ServiceModule_ProvideAndroidNativeActivityRecognitionServiceFactory(ServiceModule module,
      Provider<Context> contextProvider,
      Provider<UserOptionsRepository> userOptionsRepositoryProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<EventLogRepository> eventLogRepositoryProvider,
      Provider<ActivityContextProvider> activityContextProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userOptionsRepositoryProvider = userOptionsRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.eventLogRepositoryProvider = eventLogRepositoryProvider;
    this.activityContextProvider = activityContextProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public AndroidNativeActivityRecognitionService get() {
    // Six provider reads run left to right per call. The analytics tracker is requested last,
    // after the event log repository and the ActivityContextProvider.
    return provideAndroidNativeActivityRecognitionService(module, contextProvider.get(), userOptionsRepositoryProvider.get(), prefsProvider.get(), eventLogRepositoryProvider.get(), activityContextProvider.get(), analyticsTrackerProvider.get());
  }

  public static AndroidNativeActivityRecognitionService provideAndroidNativeActivityRecognitionService(
      ServiceModule instance, Context context, UserOptionsRepository userOptionsRepository,
      SharedPreferencesRepository prefs, EventLogRepository eventLogRepository,
      ActivityContextProvider activityContextProvider, AnalyticsTracker tracker) {
    // The module receives the tracker under the parameter name tracker. A null return from the
    // module becomes NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidNativeActivityRecognitionService(context, userOptionsRepository, prefs, eventLogRepository, activityContextProvider, tracker));
  }
}
