/*
 * Dagger members injector for the show-ride-step service that fills two fields of the same AppBus
 * type. One is the field the base intent service injector sets; the other is the bus field this
 * service declares itself.
 */
package fr.nornetor.services;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.injects.base.BaseIntentService_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationActionShowRideStepIntentService_MembersInjector implements MembersInjector<NotificationActionShowRideStepIntentService> {
  public final Provider<AppBus> busProvider;

  // Second bus provider, for the field declared on the service, which its onHandleIntent posts
  // through. That field hides any inherited field of the same name, so the two are set separately.
  public final Provider<AppBus> busProvider2;

  public NotificationActionShowRideStepIntentService_MembersInjector(Provider<AppBus> busProvider,
      Provider<AppBus> busProvider2) {
    this.busProvider = busProvider;
    this.busProvider2 = busProvider2;
  }

  @Override
  public void injectMembers(NotificationActionShowRideStepIntentService instance) {
    BaseIntentService_MembersInjector.injectBus(instance, busProvider.get());
    injectBus(instance, busProvider2.get());
  }

  @InjectedFieldSignature("fr.nornetor.services.NotificationActionShowRideStepIntentService.bus")
  public static void injectBus(NotificationActionShowRideStepIntentService instance, AppBus bus) {
    instance.bus = bus;
  }
}
