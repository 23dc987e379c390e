/*
 * Supplies an AndroidNativeGeoFenceService from a Context and an EventLogRepository. get()
 * resolves both providers and hands them, with the held ServiceModule, to the static
 * provideAndroidNativeGeoFenceService. That method delegates to the module and rejects null. Each
 * call goes back to the module, because the factory keeps no instance.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.activitytracker.managers.AndroidNativeGeoFenceService;
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ServiceModule_ProvideAndroidNativeGeoFenceServiceFactory implements Factory<AndroidNativeGeoFenceService> {
  public final ServiceModule module;

  public final Provider<Context> contextProvider;

  public final Provider<EventLogRepository> eventLogRepositoryProvider;

  public ServiceModule_ProvideAndroidNativeGeoFenceServiceFactory(ServiceModule module,
      Provider<Context> contextProvider,
      Provider<EventLogRepository> eventLogRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventLogRepositoryProvider = eventLogRepositoryProvider;
  }

  @Override
  public AndroidNativeGeoFenceService get() {
    // The context is fetched before the event log repository. Each provider is read exactly once
    // per call.
    return provideAndroidNativeGeoFenceService(module, contextProvider.get(), eventLogRepositoryProvider.get());
  }

  public static AndroidNativeGeoFenceService provideAndroidNativeGeoFenceService(
      ServiceModule instance, Context context, EventLogRepository eventLogRepository) {
    // checkNotNullFromProvides turns a null module result into NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidNativeGeoFenceService(context, eventLogRepository));
  }
}
