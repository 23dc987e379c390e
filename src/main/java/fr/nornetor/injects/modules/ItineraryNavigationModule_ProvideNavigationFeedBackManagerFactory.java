/*
 * Builds the NavigationFeedBackManager from nine feedback managers (notification, voice,
 * vibration, popup, ride step, POI annotation, brightness, wearable and report), plus the
 * preferences repository and the wearable communication service. The constructor keeps eleven
 * unresolved providers, so building the factory creates none of these objects. get() draws one
 * instance from each provider in parameter order. It passes them, with the module, to the static
 * provide method, which calls the module and refuses a null result. None of the dependencies
 * carries a qualifier, so the qualifier metadata is empty.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.navigation.NavigationBrightnessFeedBackManager;
import fr.nornetor.core.navigation.NavigationFeedBackManager;
import fr.nornetor.core.navigation.NavigationNotificationFeedBackManager;
import fr.nornetor.core.navigation.NavigationPoiAnnotationFeedBackManager;
import fr.nornetor.core.navigation.NavigationPopupFeedBackManager;
import fr.nornetor.core.navigation.NavigationReportFeedBackManager;
import fr.nornetor.core.navigation.NavigationRideStepFeedBackManager;
import fr.nornetor.core.navigation.NavigationVibrationFeedBackManager;
import fr.nornetor.core.navigation.NavigationVoiceFeedBackManager;
import fr.nornetor.core.navigation.NavigationWearableFeedBackManager;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.wear.WearableCommunicationService;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ItineraryNavigationModule_ProvideNavigationFeedBackManagerFactory implements Factory<NavigationFeedBackManager> {
  // Module whose provideNavigationFeedBackManager does the construction; this factory only gathers
  // its arguments.
  public final ItineraryNavigationModule module;

  // Each manager type arrives as its own Provider, so changing one binding in the component
  // changes only that argument here.
  public final Provider<NavigationNotificationFeedBackManager> notificationFeedBackManagerProvider;

  public final Provider<NavigationVoiceFeedBackManager> voiceFeedBackManagerProvider;

  public final Provider<NavigationVibrationFeedBackManager> navigationVibrationFeedBackManagerProvider;

  public final Provider<NavigationPopupFeedBackManager> navigationPopupFeedBackManagerProvider;

  public final Provider<NavigationRideStepFeedBackManager> navigationRideStepFeedBackManagerProvider;

  public final Provider<NavigationPoiAnnotationFeedBackManager> navigationPoiAnnotationFeedBackManagerProvider;

  public final Provider<NavigationBrightnessFeedBackManager> navigationBrightnessFeedBackManagerProvider;

  public final Provider<NavigationWearableFeedBackManager> navigationWearableFeedBackManagerProvider;

  public final Provider<NavigationReportFeedBackManager> reportFeedbackManagerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  // This is separate from the wearable feedback manager provider, and the two are easy to confuse.
  // The service is the eleventh and last argument, while the wearable manager is the eighth.
  public final Provider<WearableCommunicationService> wearableCommunicationServiceProvider;

  // Stores the providers without calling them. With eleven dependencies, keeping them unresolved
  // means a failure in any one of them only shows up when get() is called.
  public ItineraryNavigationModule_ProvideNavigationFeedBackManagerFactory(
      ItineraryNavigationModule module,
      Provider<NavigationNotificationFeedBackManager> notificationFeedBackManagerProvider,
      Provider<NavigationVoiceFeedBackManager> voiceFeedBackManagerProvider,
      Provider<NavigationVibrationFeedBackManager> navigationVibrationFeedBackManagerProvider,
      Provider<NavigationPopupFeedBackManager> navigationPopupFeedBackManagerProvider,
      Provider<NavigationRideStepFeedBackManager> navigationRideStepFeedBackManagerProvider,
      Provider<NavigationPoiAnnotationFeedBackManager> navigationPoiAnnotationFeedBackManagerProvider,
      Provider<NavigationBrightnessFeedBackManager> navigationBrightnessFeedBackManagerProvider,
      Provider<NavigationWearableFeedBackManager> navigationWearableFeedBackManagerProvider,
      Provider<NavigationReportFeedBackManager> reportFeedbackManagerProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<WearableCommunicationService> wearableCommunicationServiceProvider) {
    this.module = module;
    this.notificationFeedBackManagerProvider = notificationFeedBackManagerProvider;
    this.voiceFeedBackManagerProvider = voiceFeedBackManagerProvider;
    this.navigationVibrationFeedBackManagerProvider = navigationVibrationFeedBackManagerProvider;
    this.navigationPopupFeedBackManagerProvider = navigationPopupFeedBackManagerProvider;
    this.navigationRideStepFeedBackManagerProvider = navigationRideStepFeedBackManagerProvider;
    this.navigationPoiAnnotationFeedBackManagerProvider = navigationPoiAnnotationFeedBackManagerProvider;
    this.navigationBrightnessFeedBackManagerProvider = navigationBrightnessFeedBackManagerProvider;
    this.navigationWearableFeedBackManagerProvider = navigationWearableFeedBackManagerProvider;
    this.reportFeedbackManagerProvider = reportFeedbackManagerProvider;
    this.prefsProvider = prefsProvider;
    this.wearableCommunicationServiceProvider = wearableCommunicationServiceProvider;
  }

  @Override
  public NavigationFeedBackManager get() {
    // All eleven provider calls finish before the module method runs. For example, if the wearable
    // communication service provider (the last argument) throws, the ten earlier providers have
    // already produced their instances, and the aggregate manager is never built.
    return provideNavigationFeedBackManager(module, notificationFeedBackManagerProvider.get(), voiceFeedBackManagerProvider.get(), navigationVibrationFeedBackManagerProvider.get(), navigationPopupFeedBackManagerProvider.get(), navigationRideStepFeedBackManagerProvider.get(), navigationPoiAnnotationFeedBackManagerProvider.get(), navigationBrightnessFeedBackManagerProvider.get(), navigationWearableFeedBackManagerProvider.get(), reportFeedbackManagerProvider.get(), prefsProvider.get(), wearableCommunicationServiceProvider.get());
  }

  // Takes dependencies that are already resolved, so a caller holding the instances can build the
  // manager without creating a factory or any providers.
  public static NavigationFeedBackManager provideNavigationFeedBackManager(
      ItineraryNavigationModule instance, NavigationNotificationFeedBackManager notificationFeedBackManager,
      NavigationVoiceFeedBackManager voiceFeedBackManager,
      NavigationVibrationFeedBackManager navigationVibrationFeedBackManager,
      NavigationPopupFeedBackManager navigationPopupFeedBackManager,
      NavigationRideStepFeedBackManager navigationRideStepFeedBackManager,
      NavigationPoiAnnotationFeedBackManager navigationPoiAnnotationFeedBackManager,
      NavigationBrightnessFeedBackManager navigationBrightnessFeedBackManager,
      NavigationWearableFeedBackManager navigationWearableFeedBackManager,
      NavigationReportFeedBackManager reportFeedbackManager, SharedPreferencesRepository prefs,
      WearableCommunicationService wearableCommunicationService) {
    // Singleton scope is recorded only as metadata, and nothing here caches. This line asks the
    // module for a manager on every call, so reuse must come from whatever caches this factory's
    // output. If the module returns null, a NullPointerException is raised here.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationFeedBackManager(notificationFeedBackManager, voiceFeedBackManager, navigationVibrationFeedBackManager, navigationPopupFeedBackManager, navigationRideStepFeedBackManager, navigationPoiAnnotationFeedBackManager, navigationBrightnessFeedBackManager, navigationWearableFeedBackManager, reportFeedbackManager, prefs, wearableCommunicationService));
  }
}
