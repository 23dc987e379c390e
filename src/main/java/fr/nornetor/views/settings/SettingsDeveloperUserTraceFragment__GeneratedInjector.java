/*
 * Hilt entry point installed in the fragment component. The component implements its one method,
 * which fills the injected fields of a SettingsDeveloperUserTraceFragment_ passed to it.
 */
package fr.nornetor.views.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ FragmentComponent.class })
@OriginatingElement(
    topLevelClass = SettingsDeveloperUserTraceFragment_.class
)
@GeneratedEntryPoint
public interface SettingsDeveloperUserTraceFragment__GeneratedInjector {
  void injectSettingsDeveloperUserTraceFragment_(
      SettingsDeveloperUserTraceFragment_ fragment);
}
