/*
 * Assembles the ReportRepository binding from a Context, preferences, remote and local report
 * sources, a report-type source and a coroutine dispatcher, and delegates the construction to
 * ManagerModule.provideReportManager. The providers are stored at construction and queried only
 * inside get(), one value each per call. The static provideReportManager wraps the module call
 * with a null check and is the single path to the module method. The class holds no instance
 * between calls, so whatever singleton behaviour the scope metadata declares must come from the
 * code that calls get().
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.reports.repositories.ReportRepository;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportDataSource;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource;
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReportDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagerModule_ProvideReportManagerFactory implements Factory<ReportRepository> {
  public final ManagerModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<RemoteReportDataSource> remoteReportDataSourceProvider;

  public final Provider<LocalReportDataSource> localReportDataSourceProvider;

  public final Provider<LocalReportTypeDataSource> localReportTypeDataSourceProvider;

  /**
   * The dispatcher is forwarded as is; which threads it uses is decided by whatever binding feeds
   * this provider, not here.
   */
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ManagerModule_ProvideReportManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<RemoteReportDataSource> remoteReportDataSourceProvider,
      Provider<LocalReportDataSource> localReportDataSourceProvider,
      Provider<LocalReportTypeDataSource> localReportTypeDataSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.remoteReportDataSourceProvider = remoteReportDataSourceProvider;
    this.localReportDataSourceProvider = localReportDataSourceProvider;
    this.localReportTypeDataSourceProvider = localReportTypeDataSourceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ReportRepository get() {
    // Seven provider lookups happen on every call, in this argument order. A failure in any lookup
    // stops the chain before provideReportManager runs.
    return provideReportManager(module, contextProvider.get(), prefsProvider.get(), remoteReportDataSourceProvider.get(), localReportDataSourceProvider.get(), localReportTypeDataSourceProvider.get(), ioDispatcherProvider.get());
  }

  public static ReportRepository provideReportManager(ManagerModule instance, Context context,
      SharedPreferencesRepository prefs, RemoteReportDataSource remoteReportDataSource,
      LocalReportDataSource localReportDataSource,
      LocalReportTypeDataSource localReportTypeDataSource, CoroutineDispatcher ioDispatcher) {
    // A null from the module method becomes a NullPointerException here, not a null repository
    // handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideReportManager(context, prefs, remoteReportDataSource, localReportDataSource, localReportTypeDataSource, ioDispatcher));
  }
}
