/*
 * Entry point installed in the fragment component. Through it, SettingsNotificationsFragment_
 * instances receive field injection from Hilt_SettingsNotificationsFragment_.inject.
 */
package fr.nornetor.views.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsNotificationsFragment_.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsNotificationsFragment__GeneratedInjector {
  void injectSettingsNotificationsFragment_(SettingsNotificationsFragment_ settingsNotificationsFragment);
}
