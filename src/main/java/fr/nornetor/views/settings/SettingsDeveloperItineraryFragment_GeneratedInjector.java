/*
 * Declares the Hilt entry point through which FragmentComponent injects
 * SettingsDeveloperItineraryFragment, exposing this method once the interface is installed in that
 * component.
 */
package fr.nornetor.views.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsDeveloperItineraryFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface SettingsDeveloperItineraryFragment_GeneratedInjector {
  void injectSettingsDeveloperItineraryFragment(
      SettingsDeveloperItineraryFragment settingsDeveloperItineraryFragment);
}
