/*
 * Hilt entry point in the view component; calling it injects the members of a PoiCardView_
 * instance.
 */
package fr.nornetor.views.pois;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PoiCardView_.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface PoiCardView__GeneratedInjector {
  void injectPoiCardView_(PoiCardView_ poiCardView_);
}
