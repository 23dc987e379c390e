/*
 * Fills the dependency fields of a UserPoiAnnotationCardView from seven providers. The constructor
 * keeps one Provider per dependency. injectMembers asks each provider for a value in turn and
 * writes it into the view. The bus and toast manager go through BaseFrameLayout_MembersInjector's
 * static helpers, and the other five go through this class's own static setters. Each static
 * setter only assigns one field on the instance, so it can also be called on its own with a ready
 * value.
 */
package fr.nornetor.views.usertrips;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiCategoryDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UserPoiAnnotationCardView_MembersInjector implements MembersInjector<UserPoiAnnotationCardView> {
  /**
   * Providers are stored instead of values so that each injectMembers call gets its objects from a
   * fresh get(). Whether that returns a new or a shared object depends on how the dependency is
   * bound, not on this class.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<LocalPoiDataSource> localPoiDataSourceProvider;

  public final Provider<LocalPoiCategoryDataSource> localPoiCategoryDataSourceProvider;

  public final Provider<Picasso> imageLoaderProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public UserPoiAnnotationCardView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<LocalPoiDataSource> localPoiDataSourceProvider,
      Provider<LocalPoiCategoryDataSource> localPoiCategoryDataSourceProvider,
      Provider<Picasso> imageLoaderProvider, Provider<SharedPreferencesRepository> prefsProvider) {
    // Arguments are stored as given, with no null check. A null provider fails only later, with a
    // NullPointerException, when injectMembers calls get() on it.
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.localPoiDataSourceProvider = localPoiDataSourceProvider;
    this.localPoiCategoryDataSourceProvider = localPoiCategoryDataSourceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(UserPoiAnnotationCardView instance) {
    // The two fields declared higher in the view's hierarchy are set first, through the base class
    // helper. The view's own fields follow in declaration order.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectLocalPoiDataSource(instance, localPoiDataSourceProvider.get());
    injectLocalPoiCategoryDataSource(instance, localPoiCategoryDataSourceProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field that this setter writes.
   */
  @InjectedFieldSignature("fr.nornetor.views.usertrips.UserPoiAnnotationCardView.geoLocationManager")
  public static void injectGeoLocationManager(UserPoiAnnotationCardView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.usertrips.UserPoiAnnotationCardView.localPoiDataSource")
  public static void injectLocalPoiDataSource(UserPoiAnnotationCardView instance,
      LocalPoiDataSource localPoiDataSource) {
    instance.localPoiDataSource = localPoiDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.usertrips.UserPoiAnnotationCardView.localPoiCategoryDataSource")
  public static void injectLocalPoiCategoryDataSource(UserPoiAnnotationCardView instance,
      LocalPoiCategoryDataSource localPoiCategoryDataSource) {
    instance.localPoiCategoryDataSource = localPoiCategoryDataSource;
  }

  /**
   * Stores the Picasso instance that the view uses as its image loader.
   */
  @InjectedFieldSignature("fr.nornetor.views.usertrips.UserPoiAnnotationCardView.imageLoader")
  public static void injectImageLoader(UserPoiAnnotationCardView instance, Picasso imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Last dependency written. Once this returns, every field listed in injectMembers holds whatever
   * its provider returned, including null if a provider returned null.
   */
  @InjectedFieldSignature("fr.nornetor.views.usertrips.UserPoiAnnotationCardView.prefs")
  public static void injectPrefs(UserPoiAnnotationCardView instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }
}
