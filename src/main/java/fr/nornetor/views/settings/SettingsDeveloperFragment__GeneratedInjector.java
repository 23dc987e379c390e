/*
 * Declares the Hilt entry point for the class SettingsDeveloperFragment_, separate from the one
 * for SettingsDeveloperFragment, so FragmentComponent gets a distinct injection method for each
 * type.
 */
package fr.nornetor.views.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsDeveloperFragment_.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface SettingsDeveloperFragment__GeneratedInjector {
  void injectSettingsDeveloperFragment_(
      SettingsDeveloperFragment_ settingsDeveloperFragment_);
}
