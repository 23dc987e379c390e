package fr.nornetor.views.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point to inject the real fields for fr.nornetor.views.settings.SettingsBaseUserAccountFragment. */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = SettingsBaseUserAccountFragment.class
)
public interface SettingsBaseUserAccountFragment_GeneratedInjector {
    /** Injects the real fields for fr.nornetor.views.settings.SettingsBaseUserAccountFragment. */
    void injectSettingsBaseUserAccountFragment(SettingsBaseUserAccountFragment settingsBaseUserAccountFragment);
}
