/*
 * Declares the Hilt entry point, installed in the activity component, through which that component
 * injects a ShortcutActionStartLiveTrackerActivity.
 */
package fr.nornetor.services.shortcuts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ShortcutActionStartLiveTrackerActivity.class
)
@GeneratedEntryPoint
public interface ShortcutActionStartLiveTrackerActivity_GeneratedInjector {
  /**
   * The component calls this with the activity so the activity's injected fields are set before it
   * uses them.
   */
  void injectShortcutActionStartLiveTrackerActivity(
      ShortcutActionStartLiveTrackerActivity shortcutActionStartLiveTrackerActivity);
}
