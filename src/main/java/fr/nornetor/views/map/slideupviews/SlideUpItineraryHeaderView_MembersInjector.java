/*
 * Fills the injected fields of a SlideUpItineraryHeaderView from seven providers. injectMembers
 * fetches from each provider once per call. It writes bus and toastManager through the base layout
 * injector and the other five through the static setters here. Each static setter writes exactly
 * one field and is public, so it can also be called on its own.
 */
package fr.nornetor.views.map.slideupviews;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.navigation.NavigationRequestManager;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SlideUpItineraryHeaderView_MembersInjector implements MembersInjector<SlideUpItineraryHeaderView> {
  // Providers are kept unresolved, and get runs only inside injectMembers, so every injection asks
  // the binding again and its scoping decides whether instances are shared.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<NavigationRequestManager> navigationRequestManagerProvider;

  public final Provider<UserTraceRepository> userTraceRepositoryProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  // Only stores the providers; nothing is resolved at construction time.
  public SlideUpItineraryHeaderView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<NavigationRequestManager> navigationRequestManagerProvider,
      Provider<UserTraceRepository> userTraceRepositoryProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.navigationRequestManagerProvider = navigationRequestManagerProvider;
    this.userTraceRepositoryProvider = userTraceRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(SlideUpItineraryHeaderView instance) {
    // bus and toastManager are written through BaseConstraintLayout_MembersInjector, the injector
    // of that base layout class; the remaining five are this view's own @Inject fields.
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectNavigationRequestManager(instance, navigationRequestManagerProvider.get());
    injectUserTraceRepository(instance, userTraceRepositoryProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  // Records the fully qualified field this setter writes, so Dagger can match the setter to the
  // @Inject field it serves.
  @InjectedFieldSignature("fr.nornetor.views.map.slideupviews.SlideUpItineraryHeaderView.accountRepository")
  public static void injectAccountRepository(SlideUpItineraryHeaderView instance,
      AccountRepository accountRepository) {
    // A plain assignment works without reflection because the field is protected and this class
    // sits in the same package.
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.slideupviews.SlideUpItineraryHeaderView.geoLocationManager")
  public static void injectGeoLocationManager(SlideUpItineraryHeaderView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.slideupviews.SlideUpItineraryHeaderView.navigationRequestManager")
  public static void injectNavigationRequestManager(SlideUpItineraryHeaderView instance,
      NavigationRequestManager navigationRequestManager) {
    instance.navigationRequestManager = navigationRequestManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.slideupviews.SlideUpItineraryHeaderView.userTraceRepository")
  public static void injectUserTraceRepository(SlideUpItineraryHeaderView instance,
      UserTraceRepository userTraceRepository) {
    instance.userTraceRepository = userTraceRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.slideupviews.SlideUpItineraryHeaderView.prefs")
  public static void injectPrefs(SlideUpItineraryHeaderView instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }
}
