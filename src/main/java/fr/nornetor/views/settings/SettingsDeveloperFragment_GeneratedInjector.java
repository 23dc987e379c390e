/*
 * Declares the Hilt entry point through which the fragment component injects
 * SettingsDeveloperFragment; installing it in FragmentComponent makes that component expose this
 * injection method.
 */
package fr.nornetor.views.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsDeveloperFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface SettingsDeveloperFragment_GeneratedInjector {
  void injectSettingsDeveloperFragment(
      SettingsDeveloperFragment settingsDeveloperFragment);
}
