/*
 * Sets the seven dependencies of an already constructed ItineraryEditSlideUpStackItemPresenter.
 * Each provider is stored at construction. injectMembers then takes one value from each provider
 * and writes it into the matching field. Bus and analytics go through the base injector's static
 * helpers, so the inherited fields are set by the same code as for the base presenter. The static
 * setters assign fields directly with no null check, so a provider that returns null leaves that
 * field null.
 */
package fr.nornetor.views.map.presenters.slideup;

import dagger.MembersInjector;

import fr.nornetor.core.geolocation.webservices.ReverseGeocodingClient;
import fr.nornetor.core.itinerary.webservices.ItineraryClient;
import fr.nornetor.core.itinerary.webservices.SavedItineraryClient;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class ItineraryEditSlideUpStackItemPresenter_MembersInjector implements MembersInjector<ItineraryEditSlideUpStackItemPresenter> {
  public final Provider<AppBus> busProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<ItineraryClient> itineraryCalculatorProvider;

  public final Provider<SavedItineraryClient> savedItineraryClientProvider;

  public final Provider<ReverseGeocodingClient> reverseGeocodingClientProvider;

  public final Provider<ToastManager> toastManagerProvider;

  /**
   * Providers are only stored here and none is asked for a value until injectMembers runs, so
   * building the injector creates no dependencies.
   */
  public ItineraryEditSlideUpStackItemPresenter_MembersInjector(Provider<AppBus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<ItineraryClient> itineraryCalculatorProvider,
      Provider<SavedItineraryClient> savedItineraryClientProvider,
      Provider<ReverseGeocodingClient> reverseGeocodingClientProvider,
      Provider<ToastManager> toastManagerProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.itineraryCalculatorProvider = itineraryCalculatorProvider;
    this.savedItineraryClientProvider = savedItineraryClientProvider;
    this.reverseGeocodingClientProvider = reverseGeocodingClientProvider;
    this.toastManagerProvider = toastManagerProvider;
  }

  @Override
  public void injectMembers(ItineraryEditSlideUpStackItemPresenter instance) {
    // Inherited fields are filled first, then this class's own. Each get() may yield a new or a
    // shared object, depending on how that provider is bound.
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, busProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectItineraryCalculator(instance, itineraryCalculatorProvider.get());
    injectSavedItineraryClient(instance, savedItineraryClientProvider.get());
    injectReverseGeocodingClient(instance, reverseGeocodingClientProvider.get());
    injectToastManager(instance, toastManagerProvider.get());
  }

  /**
   * Public and static, so a caller can set this single field without building an injector or
   * touching the other fields.
   */
  public static void injectPrefs(ItineraryEditSlideUpStackItemPresenter instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  public static void injectItineraryCalculator(ItineraryEditSlideUpStackItemPresenter instance,
      ItineraryClient itineraryCalculator) {
    instance.itineraryCalculator = itineraryCalculator;
  }

  public static void injectSavedItineraryClient(ItineraryEditSlideUpStackItemPresenter instance,
      SavedItineraryClient savedItineraryClient) {
    instance.savedItineraryClient = savedItineraryClient;
  }

  public static void injectReverseGeocodingClient(ItineraryEditSlideUpStackItemPresenter instance,
      ReverseGeocodingClient reverseGeocodingClient) {
    instance.reverseGeocodingClient = reverseGeocodingClient;
  }

  public static void injectToastManager(ItineraryEditSlideUpStackItemPresenter instance,
      ToastManager toastManager) {
    instance.toastManager = toastManager;
  }
}
