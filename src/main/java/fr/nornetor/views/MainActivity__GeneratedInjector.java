/*
 * Declares a Hilt entry point installed in the activity component, which implements this method to
 * inject MainActivity_ instances with that component's bindings.
 */
package fr.nornetor.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainActivity_.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivity__GeneratedInjector {
  void injectMainActivity_(MainActivity_ mainActivity);
}
