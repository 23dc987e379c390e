package fr.nornetor.views.profile.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn({
    ActivityRetainedComponent.class
})
public final class ProfileUserLevelViewModel_HiltModules$KeyModule {
    private ProfileUserLevelViewModel_HiltModules$KeyModule() {}

    // The key set is installed in ActivityRetainedComponent. This string must match the
    // BindsModule StringKey character for character.
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

        return "fr.nornetor.views.profile.viewmodels.ProfileUserLevelViewModel";
    }
}
