package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// This generated code is to trigger Hilt to generate the necessary bindings
// to create and inject an instance of MapMainSlidingFlyoverView_.
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = MapMainSlidingFlyoverView_.class
)
@GeneratedEntryPoint
public interface MapMainSlidingFlyoverView__GeneratedInjector {
	/**
	 * Hilt entry point through which the view component injects the fields of
	 * MapMainSlidingFlyoverView_, installed in the view component.
	 */
	void injectMapMainSlidingFlyoverView_(MapMainSlidingFlyoverView_ UnusedParam);
}
