/*
 * Declares the Hilt entry point for SettingsDeveloperItineraryFragment_, separate from the one for
 * SettingsDeveloperItineraryFragment, so FragmentComponent has a distinct injection method for
 * each of the two types.
 */
package fr.nornetor.views.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsDeveloperItineraryFragment_.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface SettingsDeveloperItineraryFragment__GeneratedInjector {
  void injectSettingsDeveloperItineraryFragment_(
      SettingsDeveloperItineraryFragment_ settingsDeveloperItineraryFragment_);
}
