/*
 * Fills the injectable fields of a
 * NotificationActionContinueNavigationUsingNextItineraryIntentService: the AppBus, set through the
 * base intent service injector, and the service's own navigationService field. Both values come
 * from providers given to the constructor and are fetched once per injectMembers call.
 */
package fr.nornetor.services;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.injects.base.BaseIntentService_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.data.navigation.services.NavigationService;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NotificationActionContinueNavigationUsingNextItineraryIntentService_MembersInjector implements MembersInjector<NotificationActionContinueNavigationUsingNextItineraryIntentService> {
  public final Provider<AppBus> busProvider;

  public final Provider<NavigationService> navigationServiceProvider;

  public NotificationActionContinueNavigationUsingNextItineraryIntentService_MembersInjector(
      Provider<AppBus> busProvider, Provider<NavigationService> navigationServiceProvider) {
    this.busProvider = busProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  @Override
  public void injectMembers(
      NotificationActionContinueNavigationUsingNextItineraryIntentService instance) {
    // The bus is set through BaseIntentService_MembersInjector.injectBus before navigationService
    // is assigned, and each provider is queried exactly once per call.
    BaseIntentService_MembersInjector.injectBus(instance, busProvider.get());
    injectNavigationService(instance, navigationServiceProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.services.NotificationActionContinueNavigationUsingNextItineraryIntentService.navigationService")
  public static void injectNavigationService(
      NotificationActionContinueNavigationUsingNextItineraryIntentService instance,
      NavigationService navigationService) {
    // A plain field write from this class, so the navigationService field must not be private; the
    // annotation above records which field this method sets.
    instance.navigationService = navigationService;
  }
}
