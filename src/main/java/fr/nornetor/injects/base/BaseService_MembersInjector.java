/*
 * Dagger members injector filling BaseService's bus field: injectMembers asks the provider for an
 * AppBus and passes it to injectBus, which writes the field directly.
 */
package fr.nornetor.injects.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseService_MembersInjector implements MembersInjector<BaseService> {
  public final Provider<AppBus> busProvider;

  public BaseService_MembersInjector(Provider<AppBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(BaseService instance) {
    // A fresh get() runs per injected instance; whether instances share one bus depends on the
    // scope of the AppBus binding.
    injectBus(instance, busProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.injects.base.BaseService.bus")
  public static void injectBus(BaseService instance, AppBus bus) {
    instance.bus = bus;
  }
}
