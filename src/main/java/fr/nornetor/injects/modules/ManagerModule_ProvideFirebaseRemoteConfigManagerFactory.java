/*
 * Provides a RemoteConfigManager built by ManagerModule.provideFirebaseRemoteConfigManager from a
 * SharedPreferencesRepository and an AppBus. get() resolves both providers, prefs first, and
 * delegates to the static helper, which throws if the module returns null.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

/**
 * The empty QualifierMetadata shows that none of this factory's inputs carry a qualifier, unlike
 * the factories that take an ApplicationContext Context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ManagerModule_ProvideFirebaseRemoteConfigManagerFactory implements Factory<RemoteConfigManager> {
  public final ManagerModule module;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<AppBus> busProvider;

  public ManagerModule_ProvideFirebaseRemoteConfigManagerFactory(ManagerModule module,
      Provider<SharedPreferencesRepository> prefsProvider, Provider<AppBus> busProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.busProvider = busProvider;
  }

  @Override
  public RemoteConfigManager get() {
    // Both providers are called before the module runs; an exception from either stops
    // construction.
    return provideFirebaseRemoteConfigManager(module, prefsProvider.get(), busProvider.get());
  }

  public static RemoteConfigManager provideFirebaseRemoteConfigManager(ManagerModule instance,
      SharedPreferencesRepository prefs, AppBus bus) {
    // A null module result becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseRemoteConfigManager(prefs, bus));
  }
}
