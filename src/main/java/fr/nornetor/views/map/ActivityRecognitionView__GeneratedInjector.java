/*
 * Hilt entry point installed in ViewComponent for the ActivityRecognitionView_ subclass. Its
 * method takes that subclass and fills its fields from the view-scoped component.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = ActivityRecognitionView_.class
)
public interface ActivityRecognitionView__GeneratedInjector {
  void injectActivityRecognitionView_(ActivityRecognitionView_ activityRecognitionView);
}
