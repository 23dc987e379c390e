/*
 * Hilt entry point, installed in the view component, through which a PhotoCardView instance
 * receives its injected fields.
 */
package fr.nornetor.views.common;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PhotoCardView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface PhotoCardView_GeneratedInjector {
  void injectPhotoCardView(PhotoCardView photoCardView);
}
