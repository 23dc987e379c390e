/*
 * Fills the injected fields of a MapMainSlidingUserTripStepView from Dagger providers. The
 * constructor stores one provider per dependency. injectMembers then takes a value from each
 * provider and assigns it. It first sets the two fields handled by
 * BaseFrameLayout_MembersInjector, then the view's own fields through the static setters below.
 * Those setters can also be called on their own to set a single field.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.navigation.NavigationRequestManager;
import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

/**
 * Holds no state beyond the nine providers, so one injector can serve any number of view
 * instances, and each injectMembers call asks every provider again.
 */
@QualifierMetadata
@DaggerGenerated
public final class MapMainSlidingUserTripStepView_MembersInjector implements MembersInjector<MapMainSlidingUserTripStepView> {
  /**
   * Its value goes to BaseFrameLayout_MembersInjector.injectBus rather than to a setter in this
   * class.
   */
  public final Provider<AppBus> busProvider;

  /**
   * Feeds the ToastManager set through the base-layout injector, while toastManagerProvider2 feeds
   * the field named in injectToastManager's signature, so both providers are needed even though
   * they share a type.
   */
  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<NavigationRequestManager> navigationRequestManagerProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider;

  public final Provider<ItineraryClient> itineraryClientProvider;

  public final Provider<LocalUserTripDataSource> localUserTripDataSourceProvider;

  public final Provider<ToastManager> toastManagerProvider2;

  /**
   * Arguments are stored as given with no null checks. Because two parameters share the
   * ToastManager type, passing them in swapped order still compiles and sends each value to the
   * other field.
   */
  public MapMainSlidingUserTripStepView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<NavigationRequestManager> navigationRequestManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider,
      Provider<ItineraryClient> itineraryClientProvider,
      Provider<LocalUserTripDataSource> localUserTripDataSourceProvider,
      Provider<ToastManager> toastManagerProvider2) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.navigationRequestManagerProvider = navigationRequestManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.localSavedItineraryDataSourceProvider = localSavedItineraryDataSourceProvider;
    this.itineraryClientProvider = itineraryClientProvider;
    this.localUserTripDataSourceProvider = localUserTripDataSourceProvider;
    this.toastManagerProvider2 = toastManagerProvider2;
  }

  @Override
  public void injectMembers(MapMainSlidingUserTripStepView instance) {
    // Base-layout fields are filled first, then the subclass fields. Each get() happens right
    // before its assignment, so a provider that builds new objects yields a separate instance per
    // injected view.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectNavigationRequestManager(instance, navigationRequestManagerProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectLocalSavedItineraryDataSource(instance, localSavedItineraryDataSourceProvider.get());
    injectItineraryClient(instance, itineraryClientProvider.get());
    injectLocalUserTripDataSource(instance, localUserTripDataSourceProvider.get());
    // Runs last and uses the second ToastManager provider, targeting the field named in
    // injectToastManager's signature.
    injectToastManager(instance, toastManagerProvider2.get());
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingUserTripStepView.navigationRequestManager")
  public static void injectNavigationRequestManager(MapMainSlidingUserTripStepView instance,
      NavigationRequestManager navigationRequestManager) {
    instance.navigationRequestManager = navigationRequestManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingUserTripStepView.accountRepository")
  public static void injectAccountRepository(MapMainSlidingUserTripStepView instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingUserTripStepView.geoLocationManager")
  public static void injectGeoLocationManager(MapMainSlidingUserTripStepView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingUserTripStepView.localSavedItineraryDataSource")
  public static void injectLocalSavedItineraryDataSource(MapMainSlidingUserTripStepView instance,
      LocalSavedItineraryDataSource localSavedItineraryDataSource) {
    instance.localSavedItineraryDataSource = localSavedItineraryDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingUserTripStepView.itineraryClient")
  public static void injectItineraryClient(MapMainSlidingUserTripStepView instance,
      ItineraryClient itineraryClient) {
    instance.itineraryClient = itineraryClient;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingUserTripStepView.localUserTripDataSource")
  public static void injectLocalUserTripDataSource(MapMainSlidingUserTripStepView instance,
      LocalUserTripDataSource localUserTripDataSource) {
    instance.localUserTripDataSource = localUserTripDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingUserTripStepView.toastManager")
  public static void injectToastManager(MapMainSlidingUserTripStepView instance,
      ToastManager toastManager) {
    instance.toastManager = toastManager;
  }
}
