/*
 * Dagger member injector that fills four fields of a UserTripStepPreviewView from providers given
 * to its constructor. Each injectMembers call pulls one instance from every provider. It sets the
 * bus and toast manager through the BaseFrameLayout injector's static helpers. It then sets the
 * two local data sources through this class's own static setters.
 */
package fr.nornetor.views.usertrips;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserTripStepPreviewView_MembersInjector implements MembersInjector<UserTripStepPreviewView> {
  // The providers are held as raw types. The constructor takes typed providers, and injectMembers
  // casts each get() result back to its declared type.
  public final Provider busProvider;

  public final Provider toastManagerProvider;

  public final Provider localUserTripDataSourceProvider;

  public final Provider localSavedItineraryDataSourceProvider;

  public UserTripStepPreviewView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<LocalUserTripDataSource> localUserTripDataSourceProvider,
      Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.localUserTripDataSourceProvider = localUserTripDataSourceProvider;
    this.localSavedItineraryDataSourceProvider = localSavedItineraryDataSourceProvider;
  }

  // The two inherited fields are set before this view's own fields. Each call asks every provider
  // again, so whether two views share an instance depends on how that provider is scoped.
  @Override
  public void injectMembers(UserTripStepPreviewView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) toastManagerProvider.get());
    injectLocalUserTripDataSource(instance, (LocalUserTripDataSource) localUserTripDataSourceProvider.get());
    injectLocalSavedItineraryDataSource(instance, (LocalSavedItineraryDataSource) localSavedItineraryDataSourceProvider.get());
  }

  // Assigns the field directly, so the target field must be visible from this package. The
  // annotation names the exact field written, and the second setter follows the same pattern.
  @InjectedFieldSignature("fr.nornetor.views.usertrips.UserTripStepPreviewView.localUserTripDataSource")
  public static void injectLocalUserTripDataSource(UserTripStepPreviewView instance,
      LocalUserTripDataSource localUserTripDataSource) {
    instance.localUserTripDataSource = localUserTripDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.usertrips.UserTripStepPreviewView.localSavedItineraryDataSource")
  public static void injectLocalSavedItineraryDataSource(UserTripStepPreviewView instance,
      LocalSavedItineraryDataSource localSavedItineraryDataSource) {
    instance.localSavedItineraryDataSource = localSavedItineraryDataSource;
  }
}
