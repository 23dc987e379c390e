/*
 * Entry point installed in the view component through which the dependency graph injects a
 * UserTripStepPreviewView, linked to that class by its origin annotation.
 */
package fr.nornetor.views.usertrips;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserTripStepPreviewView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface UserTripStepPreviewView_GeneratedInjector {
  void injectUserTripStepPreviewView(UserTripStepPreviewView unsafeCast);
}
