/*
 * Supplies the POI annotation feedback manager for navigation to Dagger. It has six dependencies:
 * an application Context, a SharedPreferencesRepository, the AppBus, a Speecher, a
 * LocalUserTripDataSource and a LocalPoiDataSource. get() reads every provider and passes the
 * values, with the module, to the static provideyNavigationUserPoiAnnotationFeedBackManager. That
 * method calls the module method of the same name and throws on a null result. The constructor
 * stores the providers once and never replaces them.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.navigation.NavigationPoiAnnotationFeedBackManager;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

/**
 * Scope and qualifier are recorded here as metadata only.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ItineraryNavigationModule_ProvideyNavigationUserPoiAnnotationFeedBackManagerFactory implements Factory<NavigationPoiAnnotationFeedBackManager> {
  public final ItineraryNavigationModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<AppBus> busProvider;

  public final Provider<Speecher> speecherProvider;

  public final Provider<LocalUserTripDataSource> localUserTripDataSourceProvider;

  public final Provider<LocalPoiDataSource> localPoiDataSourceProvider;

  public ItineraryNavigationModule_ProvideyNavigationUserPoiAnnotationFeedBackManagerFactory(
      ItineraryNavigationModule module, Provider<Context> contextProvider,
      Provider<SharedPreferencesRepository> prefsProvider, Provider<AppBus> busProvider,
      Provider<Speecher> speecherProvider,
      Provider<LocalUserTripDataSource> localUserTripDataSourceProvider,
      Provider<LocalPoiDataSource> localPoiDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.busProvider = busProvider;
    this.speecherProvider = speecherProvider;
    this.localUserTripDataSourceProvider = localUserTripDataSourceProvider;
    this.localPoiDataSourceProvider = localPoiDataSourceProvider;
  }

  @Override
  public NavigationPoiAnnotationFeedBackManager get(
      ) {
    // Each call resolves all six providers in parameter order; the user-trip source becomes
    // traceDataSource and the POI source becomes poisDataSource in the static method.
    return provideyNavigationUserPoiAnnotationFeedBackManager(module, contextProvider.get(), prefsProvider.get(), busProvider.get(), speecherProvider.get(), localUserTripDataSourceProvider.get(), localPoiDataSourceProvider.get());
  }

  public static NavigationPoiAnnotationFeedBackManager provideyNavigationUserPoiAnnotationFeedBackManager(
      ItineraryNavigationModule module, Context context, SharedPreferencesRepository prefs,
      AppBus bus, Speecher speecher, LocalUserTripDataSource traceDataSource,
      LocalPoiDataSource poisDataSource) {
    // Null from the module method raises NullPointerException here, so the returned manager is
    // never null; nothing is cached, so each call reaches the module again.
    return Preconditions.checkNotNullFromProvides(module.provideyNavigationUserPoiAnnotationFeedBackManager(context, prefs, bus, speecher, traceDataSource, poisDataSource));
  }
}
