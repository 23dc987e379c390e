/*
 * Hands a ReviewListAdapter its AppBus: injectMembers takes one bus from the provider and passes
 * it to injectBus, which writes the adapter's public bus field.
 */
package fr.nornetor.views.reports.adapters;

import dagger.MembersInjector;

import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class ReviewListAdapter_MembersInjector implements MembersInjector<ReviewListAdapter> {
  public final Provider<AppBus> busProvider;

  public ReviewListAdapter_MembersInjector(Provider<AppBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(ReviewListAdapter instance) {
    injectBus(instance, busProvider.get());
  }

  /**
   * Static, so a caller that already holds a bus can set the field without a provider.
   */
  public static void injectBus(ReviewListAdapter instance, AppBus bus) {
    instance.bus = bus;
  }
}
