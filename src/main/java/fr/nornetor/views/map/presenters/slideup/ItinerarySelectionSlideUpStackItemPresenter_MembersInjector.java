/*
 * Fills the seven dependencies of an ItinerarySelectionSlideUpStackItemPresenter. The constructor
 * only keeps the providers. injectMembers then asks each provider for one value and writes it into
 * the instance. The inherited bus and analytics are set first through
 * BaseSlideUpStackItemPresenter_MembersInjector, then prefs, the saved itinerary manager and
 * repository, the remote config manager and the toast manager through this class's static setters.
 */
package fr.nornetor.views.map.presenters.slideup;

import dagger.MembersInjector;

import fr.nornetor.core.itinerary.managers.SavedItineraryManager;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class ItinerarySelectionSlideUpStackItemPresenter_MembersInjector implements MembersInjector<ItinerarySelectionSlideUpStackItemPresenter> {
  public final Provider<AppBus> busProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<SavedItineraryManager> savedItineraryManagerProvider;

  public final Provider<SavedItineraryRepository> savedItineraryRepositoryProvider;

  public final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public final Provider<ToastManager> toastManagerProvider;

  /**
   * The constructor parameters follow the same order as the fields and as the calls in
   * injectMembers, which keeps the three lists easy to check against each other.
   */
  public ItinerarySelectionSlideUpStackItemPresenter_MembersInjector(Provider<AppBus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<SavedItineraryManager> savedItineraryManagerProvider,
      Provider<SavedItineraryRepository> savedItineraryRepositoryProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<ToastManager> toastManagerProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.savedItineraryManagerProvider = savedItineraryManagerProvider;
    this.savedItineraryRepositoryProvider = savedItineraryRepositoryProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.toastManagerProvider = toastManagerProvider;
  }

  @Override
  public void injectMembers(ItinerarySelectionSlideUpStackItemPresenter instance) {
    // Calling the base helpers reuses the base injector's assignments instead of repeating them,
    // so a change to how bus or analytics are set reaches every presenter injector that calls
    // them.
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, busProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectSavedItineraryManager(instance, savedItineraryManagerProvider.get());
    injectSavedItineraryRepository(instance, savedItineraryRepositoryProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    injectToastManager(instance, toastManagerProvider.get());
  }

  public static void injectPrefs(ItinerarySelectionSlideUpStackItemPresenter instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  public static void injectSavedItineraryManager(
      ItinerarySelectionSlideUpStackItemPresenter instance,
      SavedItineraryManager savedItineraryManager) {
    instance.savedItineraryManager = savedItineraryManager;
  }

  public static void injectSavedItineraryRepository(
      ItinerarySelectionSlideUpStackItemPresenter instance,
      SavedItineraryRepository savedItineraryRepository) {
    instance.savedItineraryRepository = savedItineraryRepository;
  }

  /**
   * Like the other setters it assigns without checks, so calling it again on the same instance
   * simply replaces the remote config manager.
   */
  public static void injectRemoteConfigManager(
      ItinerarySelectionSlideUpStackItemPresenter instance,
      RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  public static void injectToastManager(ItinerarySelectionSlideUpStackItemPresenter instance,
      ToastManager toastManager) {
    instance.toastManager = toastManager;
  }
}
