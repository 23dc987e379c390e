/*
 * Builds a WearableCommunicationService by handing a Context, an AnalyticsTracker and an
 * AccountRepository to ServiceModule.provideWearableCommunicationService. get() resolves the three
 * providers and passes them to the static helper, which calls the module and refuses a null
 * return.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.wear.WearableCommunicationService;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import javax.inject.Provider;

/**
 * The qualifier metadata records that one of this binding's dependencies carries Hilt's
 * ApplicationContext qualifier; singleton scope is metadata only, and this class caches nothing.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ServiceModule_ProvideWearableCommunicationServiceFactory implements Factory<WearableCommunicationService> {
  public final ServiceModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public ServiceModule_ProvideWearableCommunicationServiceFactory(ServiceModule module,
      Provider<Context> contextProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public WearableCommunicationService get() {
    // Context is resolved first, then the tracker, then the account repository; an exception from
    // any provider stops the call before the module method runs.
    return provideWearableCommunicationService(module, contextProvider.get(), analyticsTrackerProvider.get(), accountRepositoryProvider.get());
  }

  // Usable without a factory instance when the three dependencies are already at hand; a null from
  // the module method becomes a NullPointerException.
  public static WearableCommunicationService provideWearableCommunicationService(ServiceModule instance,
      Context context, AnalyticsTracker analyticsTracker, AccountRepository accountRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideWearableCommunicationService(context, analyticsTracker, accountRepository));
  }
}
