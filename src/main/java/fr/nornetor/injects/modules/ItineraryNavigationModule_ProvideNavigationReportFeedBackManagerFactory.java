/*
 * Builds the NavigationReportFeedBackManager by giving ItineraryNavigationModule an application
 * Context, the preferences repository, the app bus and a RemoteReportDataSource. get() resolves
 * the four providers in that order when it is called. It passes them to the static provide method,
 * which calls the module and turns a null result into an exception.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.navigation.NavigationReportFeedBackManager;
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReportDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ItineraryNavigationModule_ProvideNavigationReportFeedBackManagerFactory implements Factory<NavigationReportFeedBackManager> {
  public final ItineraryNavigationModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<AppBus> busProvider;

  // The remote report source is the only dependency here that none of the other factories in this
  // package takes. It is resolved last.
  public final Provider<RemoteReportDataSource> remoteReportDataSourceProvider;

  public ItineraryNavigationModule_ProvideNavigationReportFeedBackManagerFactory(
      ItineraryNavigationModule module, Provider<Context> contextProvider,
      Provider<SharedPreferencesRepository> prefsProvider, Provider<AppBus> busProvider,
      Provider<RemoteReportDataSource> remoteReportDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.busProvider = busProvider;
    this.remoteReportDataSourceProvider = remoteReportDataSourceProvider;
  }

  @Override
  public NavigationReportFeedBackManager get() {
    // A new set of dependencies is fetched on every call. No manager is cached inside this
    // factory, despite the Singleton scope metadata.
    return provideNavigationReportFeedBackManager(module, contextProvider.get(), prefsProvider.get(), busProvider.get(), remoteReportDataSourceProvider.get());
  }

  public static NavigationReportFeedBackManager provideNavigationReportFeedBackManager(
      ItineraryNavigationModule instance, Context context, SharedPreferencesRepository prefs,
      AppBus bus, RemoteReportDataSource remoteReportDataSource) {
    // A null manager from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationReportFeedBackManager(context, prefs, bus, remoteReportDataSource));
  }
}
