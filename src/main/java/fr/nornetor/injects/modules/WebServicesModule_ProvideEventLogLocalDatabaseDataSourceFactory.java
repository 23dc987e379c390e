/*
 * Supplies the singleton-scoped EventLogLocalDataSource, backed by the event-log database. get()
 * fetches the NornetorCommonEventLogDB from its provider and hands it, with the module, to a
 * static helper. The helper builds the data source through the module and rejects null. The
 * factory itself keeps no instance, so any sharing must come from outside it.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.databases.eventLog.NornetorCommonEventLogDB;
import fr.telronex.nornetor.data.eventLogs.repositories.localdatasources.EventLogLocalDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WebServicesModule_ProvideEventLogLocalDatabaseDataSourceFactory implements Factory<EventLogLocalDataSource> {
  public final WebServicesModule module;

  /**
   * Database handle source. It is resolved only when get() runs, so the database is not touched
   * while the factory is being constructed.
   */
  public final Provider<NornetorCommonEventLogDB> nornetorCommonEventLogDbProvider;

  public WebServicesModule_ProvideEventLogLocalDatabaseDataSourceFactory(WebServicesModule module,
      Provider<NornetorCommonEventLogDB> nornetorCommonEventLogDbProvider) {
    this.module = module;
    this.nornetorCommonEventLogDbProvider = nornetorCommonEventLogDbProvider;
  }

  @Override
  public EventLogLocalDataSource get() {
    // Opening or creating the database, if the provider does so, happens here before the module
    // call. A failure there means the module method is never reached.
    return provideEventLogLocalDatabaseDataSource(module, nornetorCommonEventLogDbProvider.get());
  }

  public static EventLogLocalDataSource provideEventLogLocalDatabaseDataSource(
      WebServicesModule instance, NornetorCommonEventLogDB nornetorCommonEventLogDB) {
    // A null data source from the module raises a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideEventLogLocalDatabaseDataSource(nornetorCommonEventLogDB));
  }
}
