/*
 * Hilt entry point installed in FragmentComponent whose one method injects a
 * SettingsDeveloperUserAndDeviceFragment_; its originating element is that subclass, not the
 * parent fragment.
 */
package fr.nornetor.views.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsDeveloperUserAndDeviceFragment_.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsDeveloperUserAndDeviceFragment__GeneratedInjector {
  void injectSettingsDeveloperUserAndDeviceFragment_(
      SettingsDeveloperUserAndDeviceFragment_ settingsDeveloperUserAndDeviceFragment_);
}
