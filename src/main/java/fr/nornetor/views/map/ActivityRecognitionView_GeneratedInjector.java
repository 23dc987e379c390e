/*
 * Hilt entry point installed in ViewComponent. Hilt_ActivityRecognitionView casts its component to
 * this interface and calls the method to inject itself.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = ActivityRecognitionView.class
)
public interface ActivityRecognitionView_GeneratedInjector {
  void injectActivityRecognitionView(ActivityRecognitionView activityRecognitionView);
}
