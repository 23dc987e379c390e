/*
 * Fills a MapRideSetStepsPreviewView from three providers. The bus and toast manager go through
 * the BaseConstraintLayout injector, then the static method below writes the local ride data
 * source. Each provider is asked once per injectMembers call.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MapRideSetStepsPreviewView_MembersInjector implements MembersInjector<MapRideSetStepsPreviewView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<LocalRideDataSource> localRideDataSourceProvider;

  public MapRideSetStepsPreviewView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<LocalRideDataSource> localRideDataSourceProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.localRideDataSourceProvider = localRideDataSourceProvider;
  }

  @Override
  public void injectMembers(MapRideSetStepsPreviewView instance) {
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    // localRideDataSource must be set before setRideSet or onStepSelected run, since both read it
    // without a null check.
    injectLocalRideDataSource(instance, localRideDataSourceProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapRideSetStepsPreviewView.localRideDataSource")
  public static void injectLocalRideDataSource(MapRideSetStepsPreviewView instance,
      LocalRideDataSource localRideDataSource) {
    // This is a direct assignment, so the field must stay visible within this package.
    instance.localRideDataSource = localRideDataSource;
  }
}
