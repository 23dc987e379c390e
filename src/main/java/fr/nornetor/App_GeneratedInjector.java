/*
 * Hilt entry point installed in the singleton component; the generated component implements
 * injectApp to fill App's @Inject fields.
 */
package fr.nornetor;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(
    SingletonComponent.class
)
@OriginatingElement(
    topLevelClass = App.class
)
@GeneratedEntryPoint
public interface App_GeneratedInjector {
  void injectApp(App application);
}
