/*
 * Supplies the PoiRepository binding by taking one value from each of six providers and passing
 * them, with the held ManagerModule, to the module's providePoiManager. The constructor only
 * stores references. Nothing is resolved until get() runs, so dependencies are requested at the
 * moment a repository is needed. get() forwards to the static providePoiManager, which can also be
 * called directly with ready-made objects. The Singleton scope metadata does not make this class
 * cache anything: each get() asks the module again.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.pois.repositories.PoiRepository;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiCategoryDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiLabelDataSource;
import fr.nornetor.core.pois.repositories.datasources.remote.RemotePoiDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagerModule_ProvidePoiManagerFactory implements Factory<PoiRepository> {
  /**
   * Performs the actual construction. The same module object is used on every get(), so any state
   * the module keeps is shared between calls.
   */
  public final ManagerModule module;

  /**
   * The qualifier metadata ties this provider to the application-level Context binding, not to an
   * Activity context.
   */
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<RemotePoiDataSource> remotePoiDataSourceProvider;

  public final Provider<LocalPoiDataSource> localPoiDataSourceProvider;

  public final Provider<LocalPoiCategoryDataSource> localPoiCategoryDataSourceProvider;

  public final Provider<LocalPoiLabelDataSource> localPoiLabelDataSourceProvider;

  public ManagerModule_ProvidePoiManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<RemotePoiDataSource> remotePoiDataSourceProvider,
      Provider<LocalPoiDataSource> localPoiDataSourceProvider,
      Provider<LocalPoiCategoryDataSource> localPoiCategoryDataSourceProvider,
      Provider<LocalPoiLabelDataSource> localPoiLabelDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.remotePoiDataSourceProvider = remotePoiDataSourceProvider;
    this.localPoiDataSourceProvider = localPoiDataSourceProvider;
    this.localPoiCategoryDataSourceProvider = localPoiCategoryDataSourceProvider;
    this.localPoiLabelDataSourceProvider = localPoiLabelDataSourceProvider;
  }

  @Override
  public PoiRepository get() {
    // Java evaluates the provider calls left to right in this argument order. If one provider
    // throws, the later providers are never asked and the module method is not reached.
    return providePoiManager(module, contextProvider.get(), prefsProvider.get(), remotePoiDataSourceProvider.get(), localPoiDataSourceProvider.get(), localPoiCategoryDataSourceProvider.get(), localPoiLabelDataSourceProvider.get());
  }

  public static PoiRepository providePoiManager(ManagerModule instance, Context context,
      SharedPreferencesRepository prefs, RemotePoiDataSource remotePoiDataSource,
      LocalPoiDataSource localPoiDataSource,
      LocalPoiCategoryDataSource localPoiCategoryDataSource,
      LocalPoiLabelDataSource localPoiLabelDataSource) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null. A
    // caller of get() therefore never receives null; a missing repository shows up as an error at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.providePoiManager(context, prefs, remotePoiDataSource, localPoiDataSource, localPoiCategoryDataSource, localPoiLabelDataSource));
  }
}
