/*
 * Fills the injectable fields of a
 * NotificationActionContinueNavigationUsingNextSectionIntentService: the AppBus, set through the
 * base intent service injector, and the service's own navigationService field. Both values are
 * taken from the constructor's providers at injection time, not when the injector is built.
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
public final class NotificationActionContinueNavigationUsingNextSectionIntentService_MembersInjector implements MembersInjector<NotificationActionContinueNavigationUsingNextSectionIntentService> {
  public final Provider<AppBus> busProvider;

  public final Provider<NavigationService> navigationServiceProvider;

  public NotificationActionContinueNavigationUsingNextSectionIntentService_MembersInjector(
      Provider<AppBus> busProvider, Provider<NavigationService> navigationServiceProvider) {
    this.busProvider = busProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  @Override
  public void injectMembers(
      NotificationActionContinueNavigationUsingNextSectionIntentService instance) {
    // Bus first, then navigationService; calling injectMembers twice fetches from both providers
    // again and overwrites the earlier values.
    BaseIntentService_MembersInjector.injectBus(instance, busProvider.get());
    injectNavigationService(instance, navigationServiceProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.services.NotificationActionContinueNavigationUsingNextSectionIntentService.navigationService")
  public static void injectNavigationService(
      NotificationActionContinueNavigationUsingNextSectionIntentService instance,
      NavigationService navigationService) {
    // A direct assignment from this class, so the field must stay non-private; the annotation
    // above names the field this method writes.
    instance.navigationService = navigationService;
  }
}
