/*
 * Fills five fields of a PoiMapboxMapViewRenderer, including the Executor it receives as
 * threadExecutor, from providers kept since construction. injectMembers calls get() once on each
 * provider per call and passes the value to the matching static setter. Each setter only writes
 * its field, so a caller with a ready value can set one field without a provider.
 */
package fr.nornetor.views.map.mapbox.renderers;

import dagger.MembersInjector;

import fr.nornetor.core.pois.managers.PoiManager;
import fr.nornetor.core.pois.repositories.PoiCategoryRepository;
import fr.nornetor.core.pois.repositories.PoiRepository;
import fr.nornetor.injects.bus.AppBus;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class PoiMapboxMapViewRenderer_MembersInjector implements MembersInjector<PoiMapboxMapViewRenderer> {
  public final Provider<Executor> threadExecutorProvider;

  public final Provider<AppBus> busProvider;

  public final Provider<PoiRepository> poiRepositoryProvider;

  public final Provider<PoiManager> poiManagerProvider;

  public final Provider<PoiCategoryRepository> poiCategoryRepositoryProvider;

  /**
   * Constructor parameters must follow this order, executor first; the providers are stored
   * without being called.
   */
  public PoiMapboxMapViewRenderer_MembersInjector(Provider<Executor> threadExecutorProvider,
      Provider<AppBus> busProvider, Provider<PoiRepository> poiRepositoryProvider,
      Provider<PoiManager> poiManagerProvider,
      Provider<PoiCategoryRepository> poiCategoryRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.busProvider = busProvider;
    this.poiRepositoryProvider = poiRepositoryProvider;
    this.poiManagerProvider = poiManagerProvider;
    this.poiCategoryRepositoryProvider = poiCategoryRepositoryProvider;
  }

  @Override
  public void injectMembers(PoiMapboxMapViewRenderer instance) {
    // Fields are set in this order, so if a get() throws, the ones before it are already written
    // and the rest keep their old values.
    injectThreadExecutor(instance, threadExecutorProvider.get());
    injectBus(instance, busProvider.get());
    injectPoiRepository(instance, poiRepositoryProvider.get());
    injectPoiManager(instance, poiManagerProvider.get());
    injectPoiCategoryRepository(instance, poiCategoryRepositoryProvider.get());
  }

  public static void injectThreadExecutor(PoiMapboxMapViewRenderer instance,
      Executor threadExecutor) {
    // Which Executor arrives here depends on the provider; this setter only stores it.
    instance.threadExecutor = threadExecutor;
  }

  public static void injectBus(PoiMapboxMapViewRenderer instance, AppBus bus) {
    instance.bus = bus;
  }

  public static void injectPoiRepository(PoiMapboxMapViewRenderer instance,
      PoiRepository poiRepository) {
    instance.poiRepository = poiRepository;
  }

  public static void injectPoiManager(PoiMapboxMapViewRenderer instance, PoiManager poiManager) {
    instance.poiManager = poiManager;
  }

  public static void injectPoiCategoryRepository(PoiMapboxMapViewRenderer instance,
      PoiCategoryRepository poiCategoryRepository) {
    instance.poiCategoryRepository = poiCategoryRepository;
  }
}
