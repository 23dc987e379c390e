/*
 * Entry point installed in the view component through which the dependency graph injects a
 * UserTripCardView, linked to that class by its origin annotation.
 */
package fr.nornetor.views.usertrips;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserTripCardView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface UserTripCardView_GeneratedInjector {
  void injectUserTripCardView(UserTripCardView unsafeCast);
}
