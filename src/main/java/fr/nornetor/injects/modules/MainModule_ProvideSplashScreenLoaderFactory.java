/*
 * Assembles the SplashScreenLoader from nine collaborators: the application Context, preferences,
 * shortcut manager, remote and local A/B-testing data sources, account repository, deep-link
 * manager, live-tracker manager and user-interruption service. The constructor only stores one
 * provider per collaborator. get() resolves all nine in parameter order and hands them to the
 * static provideSplashScreenLoader, which calls the module and rejects null. Because resolution
 * happens inside get(), any lookup cost is paid when a loader is requested rather than when the
 * factory is built, and each get() calls the module method afresh.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.abtesting.repositories.datasources.local.LocalAbTestingDataSource;
import fr.nornetor.core.abtesting.repositories.datasources.remote.RemoteAbTestingDataSource;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.shortcuts.ShortcutManager;
import fr.nornetor.services.deeplink.DeepLinkManager;
import fr.nornetor.views.utils.SplashScreenLoader;
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainModule_ProvideSplashScreenLoaderFactory implements Factory<SplashScreenLoader> {
  // Module instance whose provideSplashScreenLoader method performs the actual construction.
  public final MainModule module;

  // Qualified as the application context by the metadata on this class.
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<ShortcutManager> shortcutManagerProvider;

  // The remote and local A/B-testing sources are injected as separate providers and reach the
  // module as separate arguments, unchanged.
  public final Provider<RemoteAbTestingDataSource> remoteAbTestingDataSourceProvider;

  public final Provider<LocalAbTestingDataSource> localAbTestingDataSourceProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<DeepLinkManager> deepLinkManagerProvider;

  public final Provider<LiveTrackerManager> liveTrackerManagerProvider;

  public final Provider<UserInterruptionService> userInterruptionServiceProvider;

  // The provider order here matches the order used in get() and the parameter order of the static
  // method, and the three lists line up one to one. Keep them aligned when adding or removing a
  // dependency.
  public MainModule_ProvideSplashScreenLoaderFactory(MainModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<ShortcutManager> shortcutManagerProvider,
      Provider<RemoteAbTestingDataSource> remoteAbTestingDataSourceProvider,
      Provider<LocalAbTestingDataSource> localAbTestingDataSourceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<LiveTrackerManager> liveTrackerManagerProvider,
      Provider<UserInterruptionService> userInterruptionServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.shortcutManagerProvider = shortcutManagerProvider;
    this.remoteAbTestingDataSourceProvider = remoteAbTestingDataSourceProvider;
    this.localAbTestingDataSourceProvider = localAbTestingDataSourceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.liveTrackerManagerProvider = liveTrackerManagerProvider;
    this.userInterruptionServiceProvider = userInterruptionServiceProvider;
  }

  @Override
  public SplashScreenLoader get() {
    // Each of the nine providers is called exactly once per get(), left to right. If any provider
    // throws, the later ones are not queried and no loader is built.
    return provideSplashScreenLoader(module, contextProvider.get(), prefsProvider.get(), shortcutManagerProvider.get(), remoteAbTestingDataSourceProvider.get(), localAbTestingDataSourceProvider.get(), accountRepositoryProvider.get(), deepLinkManagerProvider.get(), liveTrackerManagerProvider.get(), userInterruptionServiceProvider.get());
  }

  // Takes already-resolved dependencies so a caller can build the loader directly, without
  // providers. The arguments are forwarded to the module method in the same order.
  public static SplashScreenLoader provideSplashScreenLoader(MainModule instance, Context context,
      SharedPreferencesRepository prefs, ShortcutManager shortcutManager,
      RemoteAbTestingDataSource remoteAbTestingDataSource,
      LocalAbTestingDataSource localAbTestingDataSource, AccountRepository accountRepository,
      DeepLinkManager deepLinkManager, LiveTrackerManager liveTrackerManager,
      UserInterruptionService userInterruptionService) {
    // A null from the module throws a NullPointerException here instead of reaching the code that
    // requested the loader.
    return Preconditions.checkNotNullFromProvides(instance.provideSplashScreenLoader(context, prefs, shortcutManager, remoteAbTestingDataSource, localAbTestingDataSource, accountRepository, deepLinkManager, liveTrackerManager, userInterruptionService));
  }
}
