/*
 * Entry point installed in the fragment component so Hilt can inject
 * SettingsRecordingProblemFragment; calling its method fills the fragment's injectable fields from
 * that component.
 */
package fr.nornetor.views.settings.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = SettingsRecordingProblemFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface SettingsRecordingProblemFragment_GeneratedInjector {
  void injectSettingsRecordingProblemFragment(
      SettingsRecordingProblemFragment settingsRecordingProblemFragment);
}
