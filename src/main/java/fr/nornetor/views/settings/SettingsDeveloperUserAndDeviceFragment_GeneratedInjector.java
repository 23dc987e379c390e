/*
 * Hilt entry point installed in FragmentComponent whose one method injects a
 * SettingsDeveloperUserAndDeviceFragment; the originating element ties it to that class.
 */
package fr.nornetor.views.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsDeveloperUserAndDeviceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsDeveloperUserAndDeviceFragment_GeneratedInjector {
  void injectSettingsDeveloperUserAndDeviceFragment(SettingsDeveloperUserAndDeviceFragment settingsDeveloperUserAndDeviceFragment);
}
