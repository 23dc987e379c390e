/*
 * Fills the injected fields of a FavoritePlacesPageView from six providers passed to the
 * constructor. injectMembers takes one value from each provider and writes it into the view. The
 * bus and toast manager go through BaseFrameLayout_MembersInjector, which owns those base-class
 * fields. The four view-specific values go through the static methods below, which any caller can
 * also use to set one field alone. The class keeps no state besides the final provider references.
 */
package fr.nornetor.views.favorites;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.userplaces.repositories.datasources.remote.RemoteUserPlaceDataSource;
import fr.nornetor.core.utils.shortcuts.ShortcutManager;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoritePlacesPageView_MembersInjector implements MembersInjector<FavoritePlacesPageView> {
  // Set once in the constructor; whether get() returns a shared or a fresh object depends on the
  // binding's scope, not on this class.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<LocalUserPlaceDataSource> localUserPlaceDataSourceProvider;

  public final Provider<RemoteUserPlaceDataSource> remoteUserPlaceDataSourceProvider;

  public final Provider<ShortcutManager> shortcutManagerProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public FavoritePlacesPageView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<LocalUserPlaceDataSource> localUserPlaceDataSourceProvider,
      Provider<RemoteUserPlaceDataSource> remoteUserPlaceDataSourceProvider,
      Provider<ShortcutManager> shortcutManagerProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.localUserPlaceDataSourceProvider = localUserPlaceDataSourceProvider;
    this.remoteUserPlaceDataSourceProvider = remoteUserPlaceDataSourceProvider;
    this.shortcutManagerProvider = shortcutManagerProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
  }

  @Override
  public void injectMembers(FavoritePlacesPageView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectLocalUserPlaceDataSource(instance, localUserPlaceDataSourceProvider.get());
    injectRemoteUserPlaceDataSource(instance, remoteUserPlaceDataSourceProvider.get());
    injectShortcutManager(instance, shortcutManagerProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
  }

  // Assigns the field straight on the instance, so that field must stay reachable from this
  // package; a null argument is stored as given.
  @InjectedFieldSignature("fr.nornetor.views.favorites.FavoritePlacesPageView.localUserPlaceDataSource")
  public static void injectLocalUserPlaceDataSource(FavoritePlacesPageView instance,
      LocalUserPlaceDataSource localUserPlaceDataSource) {
    instance.localUserPlaceDataSource = localUserPlaceDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.favorites.FavoritePlacesPageView.remoteUserPlaceDataSource")
  public static void injectRemoteUserPlaceDataSource(FavoritePlacesPageView instance,
      RemoteUserPlaceDataSource remoteUserPlaceDataSource) {
    instance.remoteUserPlaceDataSource = remoteUserPlaceDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.favorites.FavoritePlacesPageView.shortcutManager")
  public static void injectShortcutManager(FavoritePlacesPageView instance,
      ShortcutManager shortcutManager) {
    instance.shortcutManager = shortcutManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.favorites.FavoritePlacesPageView.geoLocationManager")
  public static void injectGeoLocationManager(FavoritePlacesPageView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }
}
