package fr.nornetor.views.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point to inject the real fields for fr.nornetor.views.settings.SettingsDeveloperDataFragment_. */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = SettingsDeveloperDataFragment_.class
)
public interface SettingsDeveloperDataFragment__GeneratedInjector {
    /** Injects the real fields for fr.nornetor.views.settings.SettingsDeveloperDataFragment_. */
    void injectSettingsDeveloperDataFragment_(SettingsDeveloperDataFragment_ settingsDeveloperDataFragment);
}
