/*
 * Sets the AppBus field of a BaseReceiver. injectMembers takes one bus from the provider and
 * passes it to the static injectBus, which assigns the field directly.
 */
package fr.nornetor.injects.base;

import dagger.MembersInjector;

import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class BaseReceiver_MembersInjector implements MembersInjector<BaseReceiver> {
  public final Provider<AppBus> busProvider;

  public BaseReceiver_MembersInjector(Provider<AppBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(BaseReceiver instance) {
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(BaseReceiver instance, AppBus bus) {
    instance.bus = bus;
  }
}
