/*
 * Entry point that Hilt installs in the view component. The Hilt base class casts its component to
 * this interface and calls its single method to fill the card's injected fields.
 */
package fr.nornetor.views.usertrips;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = UserPoiAnnotationCardView.class
)
@GeneratedEntryPoint
public interface UserPoiAnnotationCardView_GeneratedInjector {
  void injectUserPoiAnnotationCardView(
      UserPoiAnnotationCardView userPoiAnnotationCardView);
}
