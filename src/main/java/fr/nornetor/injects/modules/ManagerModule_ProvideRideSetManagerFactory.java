/*
 * Creates the RideSetRepository binding from a Context, preferences and a remote and a local
 * ride-set source by delegating to ManagerModule.provideRideSetManager. get() resolves the four
 * providers in argument order and passes them to the static helper, which null-checks what the
 * module returns. The constructor does no lookups, so building this class never touches the
 * dependency graph.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.rides.repositories.RideSetRepository;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideSetDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteRideSetDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagerModule_ProvideRideSetManagerFactory implements Factory<RideSetRepository> {
  public final ManagerModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<RemoteRideSetDataSource> remoteRideSetDataSourceProvider;

  public final Provider<LocalRideSetDataSource> localRideSetDataSourceProvider;

  public ManagerModule_ProvideRideSetManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<RemoteRideSetDataSource> remoteRideSetDataSourceProvider,
      Provider<LocalRideSetDataSource> localRideSetDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.remoteRideSetDataSourceProvider = remoteRideSetDataSourceProvider;
    this.localRideSetDataSourceProvider = localRideSetDataSourceProvider;
  }

  @Override
  public RideSetRepository get() {
    // Each call pulls fresh values from the four providers. If a provider is itself unscoped,
    // every get() hands the module new dependency objects.
    return provideRideSetManager(module, contextProvider.get(), prefsProvider.get(), remoteRideSetDataSourceProvider.get(), localRideSetDataSourceProvider.get());
  }

  public static RideSetRepository provideRideSetManager(ManagerModule instance, Context context,
      SharedPreferencesRepository prefs, RemoteRideSetDataSource remoteRideSetDataSource,
      LocalRideSetDataSource localRideSetDataSource) {
    // A null from the module is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRideSetManager(context, prefs, remoteRideSetDataSource, localRideSetDataSource));
  }
}
