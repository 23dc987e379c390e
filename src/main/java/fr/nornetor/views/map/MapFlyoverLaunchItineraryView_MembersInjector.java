/*
 * Fills the injected fields of a MapFlyoverLaunchItineraryView from seven providers. injectMembers
 * sets the two base-class fields through BaseFrameLayout_MembersInjector first, then this class's
 * four own fields, calling each provider's get() once. Each static inject method assigns a single
 * field and can be called on its own. Two providers supply ToastManager and are kept separate: the
 * first feeds the base-class field and the second feeds this class's own toastManager.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import javax.inject.Provider;

@QualifierMetadata

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapFlyoverLaunchItineraryView_MembersInjector implements MembersInjector<MapFlyoverLaunchItineraryView> {
  // Feeds the base-class bus field.
  public final Provider<AppBus> busProvider;

  // Feeds the base-class toast field, not this class's own toastManager.
  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<ItineraryClient> itineraryClientProvider;

  // Feeds this class's own toastManager field, with its own get() call.
  public final Provider<ToastManager> toastManagerProvider2;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  // Stores the providers as given. The two ToastManager arguments depend on their order: the first
  // goes to the base class, the second to this class.
  public MapFlyoverLaunchItineraryView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ItineraryClient> itineraryClientProvider,
      Provider<ToastManager> toastManagerProvider2,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.itineraryClientProvider = itineraryClientProvider;
    this.toastManagerProvider2 = toastManagerProvider2;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public void injectMembers(MapFlyoverLaunchItineraryView instance) {
    // Base-class fields are set first, then this class's own fields; each line calls its
    // provider's get() once.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectItineraryClient(instance, itineraryClientProvider.get());
    injectToastManager(instance, toastManagerProvider2.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  // The annotation names the field this method assigns; the same pattern repeats for each injected
  // field below.
  @InjectedFieldSignature("fr.nornetor.views.map.MapFlyoverLaunchItineraryView.geoLocationManager")
  public static void injectGeoLocationManager(MapFlyoverLaunchItineraryView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapFlyoverLaunchItineraryView.accountRepository")
  public static void injectAccountRepository(MapFlyoverLaunchItineraryView instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapFlyoverLaunchItineraryView.itineraryClient")
  public static void injectItineraryClient(MapFlyoverLaunchItineraryView instance,
      ItineraryClient itineraryClient) {
    instance.itineraryClient = itineraryClient;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapFlyoverLaunchItineraryView.toastManager")
  public static void injectToastManager(MapFlyoverLaunchItineraryView instance,
      ToastManager toastManager) {
    instance.toastManager = toastManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapFlyoverLaunchItineraryView.analyticsTracker")
  public static void injectAnalyticsTracker(MapFlyoverLaunchItineraryView instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
