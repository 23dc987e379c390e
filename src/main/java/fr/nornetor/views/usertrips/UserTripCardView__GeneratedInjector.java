/*
 * Entry point installed in the view component that lets the dependency graph inject a
 * UserTripCardView_ instance, tied to it by the origin annotation.
 */
package fr.nornetor.views.usertrips;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserTripCardView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface UserTripCardView__GeneratedInjector {
  void injectUserTripCardView_(UserTripCardView_ unsafeCast);
}
