/*
 * Produces the RideRepository binding by resolving six dependencies and handing them to
 * ManagerModule.provideRideManager through the static helper of the same name. Besides the
 * ride-specific remote, local and theme sources, it pulls a RemoteSavedItineraryDataSource from
 * the itinerary package. The ride repository binding therefore depends on the saved-itinerary
 * remote binding being present in the graph. Providers are only stored by the constructor, and
 * each get() queries every one of them once before calling the module. No result is kept, so
 * repeated get() calls each run the module method.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideThemeDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteRideDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagerModule_ProvideRideManagerFactory implements Factory<RideRepository> {
  public final ManagerModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<RemoteRideDataSource> remoteRideDataSourceProvider;

  public final Provider<LocalRideDataSource> localRideDataSourceProvider;

  public final Provider<LocalRideThemeDataSource> localRideThemeDataSourceProvider;

  /**
   * Crosses into the itinerary domain. Removing this binding elsewhere breaks ride repository
   * construction, even though the type lives outside the rides package.
   */
  public final Provider<RemoteSavedItineraryDataSource> remoteSavedItineraryDataSourceProvider;

  public ManagerModule_ProvideRideManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<RemoteRideDataSource> remoteRideDataSourceProvider,
      Provider<LocalRideDataSource> localRideDataSourceProvider,
      Provider<LocalRideThemeDataSource> localRideThemeDataSourceProvider,
      Provider<RemoteSavedItineraryDataSource> remoteSavedItineraryDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.remoteRideDataSourceProvider = remoteRideDataSourceProvider;
    this.localRideDataSourceProvider = localRideDataSourceProvider;
    this.localRideThemeDataSourceProvider = localRideThemeDataSourceProvider;
    this.remoteSavedItineraryDataSourceProvider = remoteSavedItineraryDataSourceProvider;
  }

  @Override
  public RideRepository get() {
    // The order of the provider calls matches the parameter order of provideRideManager.
    // Reordering parameters in the module requires the same order here, or values of matching
    // types would be passed to the wrong slots.
    return provideRideManager(module, contextProvider.get(), prefsProvider.get(), remoteRideDataSourceProvider.get(), localRideDataSourceProvider.get(), localRideThemeDataSourceProvider.get(), remoteSavedItineraryDataSourceProvider.get());
  }

  public static RideRepository provideRideManager(ManagerModule instance, Context context,
      SharedPreferencesRepository prefs, RemoteRideDataSource remoteRideDataSource,
      LocalRideDataSource localRideDataSource,
      LocalRideThemeDataSource localRideThemeDataSource,
      RemoteSavedItineraryDataSource remoteSavedItineraryDataSource) {
    // Rejects a null module result with a NullPointerException, so dependents of RideRepository
    // never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideRideManager(context, prefs, remoteRideDataSource, localRideDataSource, localRideThemeDataSource, remoteSavedItineraryDataSource));
  }
}
