/*
 * Fills the injected fields of a SlideUpUserTripListView: the bus and toast manager held by its
 * base layout, and its own localRideSetDataSource. Each provider is read once per injectMembers
 * call. The base layout fields are set before the subclass field, through the base layout's
 * injector for the first two and a local static setter for the last.
 */
package fr.nornetor.views.map.slideupviews;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.rides.repositories.datasources.local.LocalRideSetDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseLinearLayout_MembersInjector;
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
public final class SlideUpUserTripListView_MembersInjector implements MembersInjector<SlideUpUserTripListView> {
  // Supplies the value for the base layout's bus field on each injection.
  public final Provider<AppBus> busProvider;

  // Supplies the value for the base layout's toast manager field.
  public final Provider<ToastManager> toastManagerProvider;

  // Supplies the data source assigned to the view's own field.
  public final Provider<LocalRideSetDataSource> localRideSetDataSourceProvider;

  public SlideUpUserTripListView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<LocalRideSetDataSource> localRideSetDataSourceProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.localRideSetDataSourceProvider = localRideSetDataSourceProvider;
  }

  @Override
  public void injectMembers(SlideUpUserTripListView instance) {
    BaseLinearLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseLinearLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    // Set last, after the base layout members.
    injectLocalRideSetDataSource(instance, localRideSetDataSourceProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.views.map.slideupviews.SlideUpUserTripListView.localRideSetDataSource")
  public static void injectLocalRideSetDataSource(SlideUpUserTripListView instance,
      LocalRideSetDataSource localRideSetDataSource) {
    // Direct assignment, so the field must stay accessible from this package for injection to
    // compile.
    instance.localRideSetDataSource = localRideSetDataSource;
  }
}
