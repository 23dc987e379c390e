/*
 * Declares the Hilt entry point for SettingsDeveloperGeofencingFragment_, kept apart from the one
 * for SettingsDeveloperGeofencingFragment so FragmentComponent has an injection method for each
 * type.
 */
package fr.nornetor.views.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsDeveloperGeofencingFragment_.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface SettingsDeveloperGeofencingFragment__GeneratedInjector {
  void injectSettingsDeveloperGeofencingFragment_(
      SettingsDeveloperGeofencingFragment_ settingsDeveloperGeofencingFragment_);
}
