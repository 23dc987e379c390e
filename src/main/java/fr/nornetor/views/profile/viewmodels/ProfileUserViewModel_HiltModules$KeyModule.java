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
public final class ProfileUserViewModel_HiltModules$KeyModule {
    private ProfileUserViewModel_HiltModules$KeyModule() {}

    // Must match the BindsModule StringKey exactly, or this view model will not be resolved
    // through Hilt.
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

        return "fr.nornetor.views.profile.viewmodels.ProfileUserViewModel";
    }
}
