/*
 * Declares a Hilt entry point, installed in the view component, whose single method injects
 * dependencies into a MapUserTripStepsPreviewView_ instance.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MapUserTripStepsPreviewView_.class)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapUserTripStepsPreviewView__GeneratedInjector {
  void injectMapUserTripStepsPreviewView_(
      MapUserTripStepsPreviewView_ unsafeCaster);
}
