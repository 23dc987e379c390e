/*
 * Lets Hilt fill the same injected fields on instances of the AndroidAnnotations subclass
 * MapMainSlidingAddressView_, within the view component.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link MapMainSlidingAddressView_}.
 */
@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = MapMainSlidingAddressView_.class)
@GeneratedEntryPoint
public interface MapMainSlidingAddressView__GeneratedInjector {
  void injectMapMainSlidingAddressView_(MapMainSlidingAddressView_ mapMainSlidingAddressView_);
}
