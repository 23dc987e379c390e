/*
 * Supplies the singleton-scoped FileDownloadManager from five dependencies: Context, account
 * repository, native config, toast manager and shared preferences. get() resolves them in that
 * order and passes them, with the module, to a static helper. The helper builds the manager
 * through the module and rejects null. The factory does not hold on to the result.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.NativeConfig;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.common.webservices.FileDownloadManager;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;

import javax.inject.Provider;

/**
 * The qualifier metadata names ApplicationContext, so the Context given to the download manager
 * comes from the application-qualified binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WebServicesModule_ProvideFileDownloadManagerFactory implements Factory<FileDownloadManager> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<NativeConfig> nativeConfigProvider;

  /**
   * Toast manager handed to the module along with the other dependencies; it is resolved per get()
   * like the rest.
   */
  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public WebServicesModule_ProvideFileDownloadManagerFactory(WebServicesModule module,
      Provider<Context> contextProvider, Provider<AccountRepository> accountRepositoryProvider,
      Provider<NativeConfig> nativeConfigProvider, Provider<ToastManager> toastManagerProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.nativeConfigProvider = nativeConfigProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public FileDownloadManager get() {
    // Five provider lookups happen in argument order before the module runs. For example, if the
    // account repository provider throws, neither nativeConfigProvider, toastManagerProvider nor
    // prefsProvider is queried.
    return provideFileDownloadManager(module, contextProvider.get(), accountRepositoryProvider.get(), nativeConfigProvider.get(), toastManagerProvider.get(), prefsProvider.get());
  }

  public static FileDownloadManager provideFileDownloadManager(WebServicesModule instance,
      Context context, AccountRepository accountRepository, NativeConfig nativeConfig,
      ToastManager toastManager, SharedPreferencesRepository prefs) {
    // Static helper whose parameter order matches the module's provide method. A null result
    // triggers a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideFileDownloadManager(context, accountRepository, nativeConfig, toastManager, prefs));
  }
}
