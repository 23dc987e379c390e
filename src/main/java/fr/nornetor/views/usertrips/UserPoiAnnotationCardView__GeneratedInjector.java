/*
 * Entry point installed in the view component that lets the dependency graph inject a
 * UserPoiAnnotationCardView_ instance, tied to that class by its origin annotation.
 */
package fr.nornetor.views.usertrips;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserPoiAnnotationCardView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface UserPoiAnnotationCardView__GeneratedInjector {
  void injectUserPoiAnnotationCardView_(UserPoiAnnotationCardView_ unsafeCast);
}
