/*
 * Dagger members injector for the user POI annotation service, holding three providers: two of
 * type AppBus and one for the local POI data source. Each injectMembers call fetches one value
 * from each and writes them in a fixed order.
 */
package fr.nornetor.services;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
import fr.nornetor.injects.base.BaseIntentService_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationActionShowUserPoiAnnotationIntentService_MembersInjector implements MembersInjector<NotificationActionShowUserPoiAnnotationIntentService> {
  public final Provider<AppBus> busProvider;

  // Fills the bus field declared on the service itself, which its onHandleIntent posts through.
  // This is separate from the base class's bus, which is set from busProvider.
  public final Provider<AppBus> busProvider2;

  public final Provider<LocalPoiDataSource> localPoiDataSourceProvider;

  public NotificationActionShowUserPoiAnnotationIntentService_MembersInjector(
      Provider<AppBus> busProvider, Provider<AppBus> busProvider2,
      Provider<LocalPoiDataSource> localPoiDataSourceProvider) {
    this.busProvider = busProvider;
    this.busProvider2 = busProvider2;
    this.localPoiDataSourceProvider = localPoiDataSourceProvider;
  }

  @Override
  public void injectMembers(NotificationActionShowUserPoiAnnotationIntentService instance) {
    // The order is base bus, own bus, then data source, so a throwing provider leaves the later
    // fields unset. Whether the two bus values are the same object depends on how the binding is
    // scoped.
    BaseIntentService_MembersInjector.injectBus(instance, busProvider.get());
    injectBus(instance, busProvider2.get());
    injectLocalPoiDataSource(instance, localPoiDataSourceProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.services.NotificationActionShowUserPoiAnnotationIntentService.bus")
  public static void injectBus(NotificationActionShowUserPoiAnnotationIntentService instance,
      AppBus bus) {
    instance.bus = bus;
  }

  @InjectedFieldSignature("fr.nornetor.services.NotificationActionShowUserPoiAnnotationIntentService.localPoiDataSource")
  public static void injectLocalPoiDataSource(
      NotificationActionShowUserPoiAnnotationIntentService instance,
      LocalPoiDataSource localPoiDataSource) {
    instance.localPoiDataSource = localPoiDataSource;
  }
}
