/*
 * Fills the injected fields of a MapMainSlidingRideSetView from four providers. injectMembers
 * first sets the bus and the toast manager through BaseFrameLayout_MembersInjector. It then sets
 * the local ride data source and the local user ride data source with the static helpers below,
 * which write the view's fields directly. Each provider is asked once per injectMembers call.
 * These two data sources must be set before setRideSet runs, because setRideSet uses both of them.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalUserRideDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapMainSlidingRideSetView_MembersInjector implements MembersInjector<MapMainSlidingRideSetView> {
  // Providers are stored instead of values, so each injection asks for its instance at the moment
  // it runs.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<LocalRideDataSource> localRideDataSourceProvider;

  public final Provider<LocalUserRideDataSource> localUserRideDataSourceProvider;

  public MapMainSlidingRideSetView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<LocalRideDataSource> localRideDataSourceProvider,
      Provider<LocalUserRideDataSource> localUserRideDataSourceProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.localRideDataSourceProvider = localRideDataSourceProvider;
    this.localUserRideDataSourceProvider = localUserRideDataSourceProvider;
  }

  @Override
  public void injectMembers(MapMainSlidingRideSetView instance) {
    // The base layout's fields are set by the base class's injector. Only this view's two data
    // source fields are set here.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectLocalRideDataSource(instance, localRideDataSourceProvider.get());
    injectLocalUserRideDataSource(instance, localUserRideDataSourceProvider.get());
  }

  // This helper is static so it can set this single field on its own. The annotation records the
  // field it writes.
  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingRideSetView.localRideDataSource")
  public static void injectLocalRideDataSource(MapMainSlidingRideSetView instance,
      LocalRideDataSource localRideDataSource) {
    instance.localRideDataSource = localRideDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingRideSetView.localUserRideDataSource")
  public static void injectLocalUserRideDataSource(MapMainSlidingRideSetView instance,
      LocalUserRideDataSource localUserRideDataSource) {
    instance.localUserRideDataSource = localUserRideDataSource;
  }
}
