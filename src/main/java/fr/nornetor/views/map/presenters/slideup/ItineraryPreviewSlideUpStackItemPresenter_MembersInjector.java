/*
 * Fills the five dependencies of an ItineraryPreviewSlideUpStackItemPresenter. The inherited bus
 * and analytics go through the base injector's static helpers; prefs and the saved itinerary
 * manager and repository go through this class's own setters. Providers are kept from construction
 * and each is queried once per injectMembers call, in a fixed order with the inherited fields
 * first.
 */
package fr.nornetor.views.map.presenters.slideup;

import dagger.MembersInjector;

import fr.nornetor.core.itinerary.managers.SavedItineraryManager;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class ItineraryPreviewSlideUpStackItemPresenter_MembersInjector implements MembersInjector<ItineraryPreviewSlideUpStackItemPresenter> {
  public final Provider<AppBus> busProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<SavedItineraryManager> savedItineraryManagerProvider;

  public final Provider<SavedItineraryRepository> savedItineraryRepositoryProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers asks for it.
   */
  public ItineraryPreviewSlideUpStackItemPresenter_MembersInjector(Provider<AppBus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<SavedItineraryManager> savedItineraryManagerProvider,
      Provider<SavedItineraryRepository> savedItineraryRepositoryProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.savedItineraryManagerProvider = savedItineraryManagerProvider;
    this.savedItineraryRepositoryProvider = savedItineraryRepositoryProvider;
  }

  @Override
  public void injectMembers(ItineraryPreviewSlideUpStackItemPresenter instance) {
    // Each get() result is passed straight to a setter, and because no setter checks it, a null
    // from a provider is stored as is.
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, busProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectSavedItineraryManager(instance, savedItineraryManagerProvider.get());
    injectSavedItineraryRepository(instance, savedItineraryRepositoryProvider.get());
  }

  public static void injectPrefs(ItineraryPreviewSlideUpStackItemPresenter instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  public static void injectSavedItineraryManager(ItineraryPreviewSlideUpStackItemPresenter instance,
      SavedItineraryManager savedItineraryManager) {
    instance.savedItineraryManager = savedItineraryManager;
  }

  /**
   * Static with no return value, so it can set just this field on an instance whose other
   * dependencies are already in place.
   */
  public static void injectSavedItineraryRepository(
      ItineraryPreviewSlideUpStackItemPresenter instance,
      SavedItineraryRepository savedItineraryRepository) {
    instance.savedItineraryRepository = savedItineraryRepository;
  }
}
