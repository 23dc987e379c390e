/*
 * Hands a ReportTypeGridAdapter its AppBus: injectMembers takes one bus from the provider and
 * passes it to injectBus, which writes the adapter's public bus field.
 */
package fr.nornetor.views.reports.adapters;

import dagger.MembersInjector;

import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class ReportTypeGridAdapter_MembersInjector implements MembersInjector<ReportTypeGridAdapter> {
  public final Provider<AppBus> busProvider;

  public ReportTypeGridAdapter_MembersInjector(Provider<AppBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(ReportTypeGridAdapter instance) {
    injectBus(instance, busProvider.get());
  }

  /**
   * Static, so a caller that already holds a bus can set the field without a provider.
   */
  public static void injectBus(ReportTypeGridAdapter instance, AppBus bus) {
    instance.bus = bus;
  }
}
