/*
 * Hilt entry point in the view component through which a UserTripStepPreviewView_ instance, its
 * originating element, gets its members injected.
 */
package fr.nornetor.views.usertrips;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserTripStepPreviewView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface UserTripStepPreviewView__GeneratedInjector {
  void injectUserTripStepPreviewView_(UserTripStepPreviewView_ userTripStepPreviewView);
}
