/*
 * Entry point installed in the fragment component, through which Hilt fills the injected fields of
 * a SettingsDeveloperMapFragment.
 */
package fr.nornetor.views.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SettingsDeveloperMapFragment.class
)
@GeneratedEntryPoint
public interface SettingsDeveloperMapFragment_GeneratedInjector {
  void injectSettingsDeveloperMapFragment(SettingsDeveloperMapFragment settingsDeveloperMapFragment);
}
