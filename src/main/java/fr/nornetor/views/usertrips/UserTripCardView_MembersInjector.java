/*
 * Fills a UserTripCardView's three dependency fields from stored providers. injectMembers first
 * sets the bus through BaseCardView_MembersInjector, because that field is declared higher in the
 * view's hierarchy. It then sets the geolocation manager and the local ride-set data source
 * through this class's static setters. Each setter is a plain field assignment.
 */
package fr.nornetor.views.usertrips;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideSetDataSource;
import fr.nornetor.injects.base.BaseCardView_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UserTripCardView_MembersInjector implements MembersInjector<UserTripCardView> {
  /**
   * Each injectMembers call invokes get() once per provider, so the values that land in the view
   * depend on how each dependency is bound.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<LocalRideSetDataSource> localRideSetDataSourceProvider;

  public UserTripCardView_MembersInjector(Provider<AppBus> busProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<LocalRideSetDataSource> localRideSetDataSourceProvider) {
    this.busProvider = busProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.localRideSetDataSourceProvider = localRideSetDataSourceProvider;
  }

  /**
   * The ride-set data source must be in place before display runs on this view, because display
   * queries it for the step count.
   */
  @Override
  public void injectMembers(UserTripCardView instance) {
    BaseCardView_MembersInjector.injectBus(instance, busProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectLocalRideSetDataSource(instance, localRideSetDataSourceProvider.get());
  }

  /**
   * The annotation names the exact field this setter assigns.
   */
  @InjectedFieldSignature("fr.nornetor.views.usertrips.UserTripCardView.geoLocationManager")
  public static void injectGeoLocationManager(UserTripCardView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.usertrips.UserTripCardView.localRideSetDataSource")
  public static void injectLocalRideSetDataSource(UserTripCardView instance,
      LocalRideSetDataSource localRideSetDataSource) {
    instance.localRideSetDataSource = localRideSetDataSource;
  }
}
