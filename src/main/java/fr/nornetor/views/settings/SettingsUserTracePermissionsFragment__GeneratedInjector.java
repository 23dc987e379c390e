/*
 * Hilt entry point installed in FragmentComponent that declares how dependencies are injected into
 * a SettingsUserTracePermissionsFragment_ instance.
 */
package fr.nornetor.views.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsUserTracePermissionsFragment_.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsUserTracePermissionsFragment__GeneratedInjector {
  void injectSettingsUserTracePermissionsFragment_(SettingsUserTracePermissionsFragment_ settingsUserTracePermissionsFragment_);
}
