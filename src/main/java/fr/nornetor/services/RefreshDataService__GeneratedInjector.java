/*
 * Declares the Hilt entry point that lets the service component inject a RefreshDataService_
 * instance.
 */
package fr.nornetor.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for members injection.
 */
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = RefreshDataService_.class
)
public interface RefreshDataService__GeneratedInjector {
  /**
   * Takes the instance whose fields the component should fill.
   */
  void injectRefreshDataService_(RefreshDataService_ refreshDataService);
}
