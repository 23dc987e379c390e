/*
 * Constructs the UserBikeStationRepository binding from a Context, the AccountRepository, a remote
 * and a local user bike-station source and preferences via
 * ManagerModule.provideUserBikeStationManager. The constructor only keeps references. get()
 * queries each provider once per call and forwards the values in the module's parameter order to
 * the static helper. That helper throws if the module returns null, so injection sites always get
 * a non-null repository or an error. No instance survives between get() calls.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.bikestations.repositories.UserBikeStationRepository;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalUserBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteUserBikeStationDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagerModule_ProvideUserBikeStationManagerFactory implements Factory<UserBikeStationRepository> {
  public final ManagerModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<RemoteUserBikeStationDataSource> remoteUserBikeStationDataSourceProvider;

  public final Provider<LocalUserBikeStationDataSource> localUserBikeStationDataSourceProvider;

  /**
   * Unlike most sibling factories, preferences come last here, after the data sources, following
   * the module method's own parameter order.
   */
  public final Provider<SharedPreferencesRepository> prefsProvider;

  public ManagerModule_ProvideUserBikeStationManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<AccountRepository> accountRepositoryProvider,
      Provider<RemoteUserBikeStationDataSource> remoteUserBikeStationDataSourceProvider,
      Provider<LocalUserBikeStationDataSource> localUserBikeStationDataSourceProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.remoteUserBikeStationDataSourceProvider = remoteUserBikeStationDataSourceProvider;
    this.localUserBikeStationDataSourceProvider = localUserBikeStationDataSourceProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UserBikeStationRepository get() {
    // Provider calls follow the parameter order of provideUserBikeStationManager. The account
    // repository is resolved before either bike-station source and the preferences last.
    return provideUserBikeStationManager(module, contextProvider.get(), accountRepositoryProvider.get(), remoteUserBikeStationDataSourceProvider.get(), localUserBikeStationDataSourceProvider.get(), prefsProvider.get());
  }

  public static UserBikeStationRepository provideUserBikeStationManager(ManagerModule instance,
      Context context, AccountRepository accountRepository,
      RemoteUserBikeStationDataSource remoteUserBikeStationDataSource,
      LocalUserBikeStationDataSource localUserBikeStationDataSource,
      SharedPreferencesRepository prefs) {
    // Any null returned by the module is turned into a NullPointerException before reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideUserBikeStationManager(context, accountRepository, remoteUserBikeStationDataSource, localUserBikeStationDataSource, prefs));
  }
}
