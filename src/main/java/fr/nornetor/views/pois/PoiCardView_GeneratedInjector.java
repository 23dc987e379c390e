/*
 * Hilt entry point in the view component; calling it injects the members of a PoiCardView.
 */
package fr.nornetor.views.pois;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PoiCardView.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface PoiCardView_GeneratedInjector {
  void injectPoiCardView(PoiCardView poiCardView);
}
