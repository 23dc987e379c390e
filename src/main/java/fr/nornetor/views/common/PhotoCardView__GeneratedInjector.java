/*
 * Hilt entry point in the view component that injects a PhotoCardView_ instance, the subclass that
 * inflates the card layout.
 */
package fr.nornetor.views.common;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PhotoCardView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface PhotoCardView__GeneratedInjector {
  void injectPhotoCardView_(PhotoCardView_ photoCardView);
}
