/*
 * Declares the Hilt entry point that lets FragmentComponent inject
 * SettingsDeveloperGeofencingFragment; because it is installed in that component, the component
 * exposes this injection method for the fragment.
 */
package fr.nornetor.views.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsDeveloperGeofencingFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface SettingsDeveloperGeofencingFragment_GeneratedInjector {
  void injectSettingsDeveloperGeofencingFragment(
      SettingsDeveloperGeofencingFragment settingsDeveloperGeofencingFragment);
}
