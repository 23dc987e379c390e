/*
 * Supplies the CommonExceptionHandler by passing an EventLogRepository to
 * WebServicesModule.provideCommonExceptionHandler and rejecting a null result. It is the only
 * factory in this group with no recorded scope.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.CommonExceptionHandler;
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository;

import javax.inject.Provider;

/**
 * With an empty scope, the binding is unscoped: each injection point gets the result of a fresh
 * module call, unlike the singleton-scoped bindings beside it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebServicesModule_ProvideCommonExceptionHandlerFactory implements Factory<CommonExceptionHandler> {
  public final WebServicesModule module;

  public final Provider<EventLogRepository> eventLogRepositoryProvider;

  public WebServicesModule_ProvideCommonExceptionHandlerFactory(WebServicesModule module,
      Provider<EventLogRepository> eventLogRepositoryProvider) {
    this.module = module;
    this.eventLogRepositoryProvider = eventLogRepositoryProvider;
  }

  @Override
  public CommonExceptionHandler get() {
    // Reads the event log repository once per call before invoking the module.
    return provideCommonExceptionHandler(module, eventLogRepositoryProvider.get());
  }

  public static CommonExceptionHandler provideCommonExceptionHandler(WebServicesModule instance,
      EventLogRepository eventLogRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommonExceptionHandler(eventLogRepository));
  }
}
