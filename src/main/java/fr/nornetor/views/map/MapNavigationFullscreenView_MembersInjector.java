/*
 * Fills the dependency fields of a MapNavigationFullscreenView from nine Dagger providers. The
 * constructor only stores the providers. injectMembers() then asks each one for a value and
 * assigns it. The bus and toast manager go through the base-layout injector; the other seven
 * fields are set through the static setters below. The setters write straight into the fields,
 * which are therefore visible from this package.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationNotificationFeedBackManager;
import fr.nornetor.core.navigation.NavigationVibrationFeedBackManager;
import fr.nornetor.core.navigation.NavigationVoiceFeedBackManager;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MapNavigationFullscreenView_MembersInjector implements MembersInjector<MapNavigationFullscreenView> {
  /**
   * Each provider is only read inside injectMembers(); whether get() returns a fresh or a shared
   * object depends on how the binding is scoped.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<NavigationNotificationFeedBackManager> notificationFeedBackManagerProvider;

  public final Provider<NavigationVoiceFeedBackManager> voiceFeedBackManagerProvider;

  public final Provider<NavigationVibrationFeedBackManager> vibrationFeedBackManagerProvider;

  public final Provider<NavigationManager> navigationManagerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<NornetorNavigationMapView> mapViewProvider;

  public final Provider<UserOptionsRepository> userOptionsRepositoryProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is created until
   * injectMembers() runs.
   */
  public MapNavigationFullscreenView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<NavigationNotificationFeedBackManager> notificationFeedBackManagerProvider,
      Provider<NavigationVoiceFeedBackManager> voiceFeedBackManagerProvider,
      Provider<NavigationVibrationFeedBackManager> vibrationFeedBackManagerProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<NornetorNavigationMapView> mapViewProvider,
      Provider<UserOptionsRepository> userOptionsRepositoryProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.notificationFeedBackManagerProvider = notificationFeedBackManagerProvider;
    this.voiceFeedBackManagerProvider = voiceFeedBackManagerProvider;
    this.vibrationFeedBackManagerProvider = vibrationFeedBackManagerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.prefsProvider = prefsProvider;
    this.mapViewProvider = mapViewProvider;
    this.userOptionsRepositoryProvider = userOptionsRepositoryProvider;
  }

  @Override
  public void injectMembers(MapNavigationFullscreenView instance) {
    // Base-class fields are filled first, then this view's own fields, in the order they are
    // declared; each get() is called once per injection.
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectNotificationFeedBackManager(instance, notificationFeedBackManagerProvider.get());
    injectVoiceFeedBackManager(instance, voiceFeedBackManagerProvider.get());
    injectVibrationFeedBackManager(instance, vibrationFeedBackManagerProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    // The map view comes from injection rather than from a layout lookup, so it is set even before
    // the view's layout exists.
    injectMapView(instance, mapViewProvider.get());
    injectUserOptionsRepository(instance, userOptionsRepositoryProvider.get());
  }

  /**
   * Static so it can be called on its own for a single field; it assigns with no checks, so a null
   * value is stored as is.
   */
  @InjectedFieldSignature("fr.nornetor.views.map.MapNavigationFullscreenView.notificationFeedBackManager")
  public static void injectNotificationFeedBackManager(MapNavigationFullscreenView instance,
      NavigationNotificationFeedBackManager notificationFeedBackManager) {
    instance.notificationFeedBackManager = notificationFeedBackManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapNavigationFullscreenView.voiceFeedBackManager")
  public static void injectVoiceFeedBackManager(MapNavigationFullscreenView instance,
      NavigationVoiceFeedBackManager voiceFeedBackManager) {
    instance.voiceFeedBackManager = voiceFeedBackManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapNavigationFullscreenView.vibrationFeedBackManager")
  public static void injectVibrationFeedBackManager(MapNavigationFullscreenView instance,
      NavigationVibrationFeedBackManager vibrationFeedBackManager) {
    instance.vibrationFeedBackManager = vibrationFeedBackManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapNavigationFullscreenView.navigationManager")
  public static void injectNavigationManager(MapNavigationFullscreenView instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapNavigationFullscreenView.prefs")
  public static void injectPrefs(MapNavigationFullscreenView instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapNavigationFullscreenView.mapView")
  public static void injectMapView(MapNavigationFullscreenView instance,
      NornetorNavigationMapView mapView) {
    instance.mapView = mapView;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapNavigationFullscreenView.userOptionsRepository")
  public static void injectUserOptionsRepository(MapNavigationFullscreenView instance,
      UserOptionsRepository userOptionsRepository) {
    instance.userOptionsRepository = userOptionsRepository;
  }
}
