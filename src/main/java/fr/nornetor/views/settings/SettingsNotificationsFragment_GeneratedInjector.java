/*
 * Entry point installed in the fragment component. Through it, an instance of
 * SettingsNotificationsFragment has its fields injected.
 */
package fr.nornetor.views.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsNotificationsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsNotificationsFragment_GeneratedInjector {
  void injectSettingsNotificationsFragment(
      SettingsNotificationsFragment settingsNotificationsFragment);
}
