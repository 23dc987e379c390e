/*
 * Fills the injectable fields of a MapUserTripStepsPreviewView from three providers: the bus and
 * toast manager through the base layout's injector, then the local trip data source directly. Each
 * injectMembers call asks every provider for one value, so whether instances are shared depends on
 * the providers.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource;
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
public final class MapUserTripStepsPreviewView_MembersInjector implements MembersInjector<MapUserTripStepsPreviewView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<LocalUserTripDataSource> localUserTripDataSourceProvider;

  public MapUserTripStepsPreviewView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<LocalUserTripDataSource> localUserTripDataSourceProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.localUserTripDataSourceProvider = localUserTripDataSourceProvider;
  }

  @Override
  public void injectMembers(MapUserTripStepsPreviewView instance) {
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    // Runs after the base-class fields, so all three are set before injectMembers returns.
    injectLocalUserTripDataSource(instance, localUserTripDataSourceProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapUserTripStepsPreviewView.localUserTripDataSource")
  public static void injectLocalUserTripDataSource(MapUserTripStepsPreviewView instance,
      LocalUserTripDataSource localUserTripDataSource) {
    // Writes the field directly, which needs the field to stay non-private and visible from this
    // package.
    instance.localUserTripDataSource = localUserTripDataSource;
  }
}
