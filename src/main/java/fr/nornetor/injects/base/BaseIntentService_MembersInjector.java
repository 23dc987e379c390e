/*
 * Sets the bus field on a BaseIntentService. The AppBus provider is kept from construction and
 * queried only when injectMembers runs. injectMembers passes the result to the static injectBus,
 * which writes the protected field directly and can also be called on its own.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseIntentService_MembersInjector implements MembersInjector<BaseIntentService> {
  public final Provider<AppBus> busProvider;

  public BaseIntentService_MembersInjector(Provider<AppBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(BaseIntentService instance) {
    // Calls get once per injection; whether services share one bus depends on how the provider is
    // scoped.
    injectBus(instance, busProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.injects.base.BaseIntentService.bus")
  public static void injectBus(BaseIntentService instance, AppBus bus) {
    instance.bus = bus;
  }
}
