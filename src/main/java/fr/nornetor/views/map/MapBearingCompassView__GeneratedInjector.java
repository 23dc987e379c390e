/*
 * Hilt entry point installed in the view component; the generated component implements its single
 * method to inject fields into a MapBearingCompassView_.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapBearingCompassView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapBearingCompassView__GeneratedInjector {
  void injectMapBearingCompassView_(MapBearingCompassView_ mapBearingCompassView);
}
