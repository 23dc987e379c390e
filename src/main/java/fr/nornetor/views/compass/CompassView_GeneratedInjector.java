/*
 * Declares the entry point, installed in Hilt's view component, through which a CompassView
 * instance receives its injected fields when constructed.
 */
package fr.nornetor.views.compass;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CompassView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface CompassView_GeneratedInjector {
  void injectCompassView(CompassView compassView);
}
