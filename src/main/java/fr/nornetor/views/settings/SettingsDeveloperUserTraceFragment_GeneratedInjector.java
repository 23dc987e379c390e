/*
 * Hilt entry point installed in FragmentComponent whose one method injects a
 * SettingsDeveloperUserTraceFragment; the originating element ties it to that class.
 */
package fr.nornetor.views.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsDeveloperUserTraceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsDeveloperUserTraceFragment_GeneratedInjector {
  void injectSettingsDeveloperUserTraceFragment(
      SettingsDeveloperUserTraceFragment settingsDeveloperUserTraceFragment);
}
