/*
 * Declares the Hilt view-component entry point that injects MapDebugToolsView_, the final
 * subclass, as its own type rather than as MapDebugToolsView.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapDebugToolsView_.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface MapDebugToolsView__GeneratedInjector {
  void injectMapDebugToolsView_(MapDebugToolsView_ mapDebugToolsView_);

}
