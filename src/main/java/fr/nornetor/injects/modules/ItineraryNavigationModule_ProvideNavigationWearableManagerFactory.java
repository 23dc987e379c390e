/*
 * Supplies the navigation wearable feedback manager to Dagger. get() resolves an application
 * Context, a UserTraceRecordingService and a WearableCommunicationService from their providers. It
 * forwards them, with the module, to the static provideNavigationWearableManager, which calls
 * ItineraryNavigationModule.provideNavigationWearableManager and rejects a null return. Unlike the
 * vibration and voice factories, this one involves no preferences repository.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.navigation.NavigationWearableFeedBackManager;
import fr.nornetor.core.wear.WearableCommunicationService;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;

import javax.inject.Provider;

/**
 * The singleton scope and application-context qualifier are metadata for the graph; this class
 * itself keeps no instance between get() calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ItineraryNavigationModule_ProvideNavigationWearableManagerFactory implements Factory<NavigationWearableFeedBackManager> {
  public final ItineraryNavigationModule module;

  public final Provider<Context> contextProvider;

  public final Provider<UserTraceRecordingService> userTraceRecordingServiceProvider;

  public final Provider<WearableCommunicationService> wearableCommunicationServiceProvider;

  public ItineraryNavigationModule_ProvideNavigationWearableManagerFactory(
      ItineraryNavigationModule module, Provider<Context> contextProvider,
      Provider<UserTraceRecordingService> userTraceRecordingServiceProvider,
      Provider<WearableCommunicationService> wearableCommunicationServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userTraceRecordingServiceProvider = userTraceRecordingServiceProvider;
    this.wearableCommunicationServiceProvider = wearableCommunicationServiceProvider;
  }

  @Override
  public NavigationWearableFeedBackManager get() {
    // All three providers are resolved before the module is called, in the same order as the
    // parameters.
    return provideNavigationWearableManager(module, contextProvider.get(), userTraceRecordingServiceProvider.get(), wearableCommunicationServiceProvider.get());
  }

  public static NavigationWearableFeedBackManager provideNavigationWearableManager(
      ItineraryNavigationModule module, Context context,
      UserTraceRecordingService userTraceRecordingService,
      WearableCommunicationService wearableCommunicationService) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers can rely on a non-null manager.
    return Preconditions.checkNotNullFromProvides(module.provideNavigationWearableManager(context, userTraceRecordingService, wearableCommunicationService));
  }
}
