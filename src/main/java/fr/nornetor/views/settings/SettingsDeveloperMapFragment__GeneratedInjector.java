/*
 * Entry point installed in the fragment component, through which Hilt fills the injected fields of
 * the instantiated SettingsDeveloperMapFragment_ subclass.
 */
package fr.nornetor.views.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SettingsDeveloperMapFragment_.class
)
@GeneratedEntryPoint
public interface SettingsDeveloperMapFragment__GeneratedInjector {
  void injectSettingsDeveloperMapFragment_(SettingsDeveloperMapFragment_ settingsDeveloperMapFragment_);
}
