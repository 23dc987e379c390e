/*
 * Entry point installed in the fragment component. Through it, SettingsExternalServicesFragment
 * receives its field injection.
 */
package fr.nornetor.views.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsExternalServicesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsExternalServicesFragment_GeneratedInjector {
  void injectSettingsExternalServicesFragment(
      SettingsExternalServicesFragment settingsExternalServicesFragment);
}
