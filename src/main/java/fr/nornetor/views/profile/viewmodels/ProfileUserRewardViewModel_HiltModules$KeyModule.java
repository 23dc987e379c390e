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
public final class ProfileUserRewardViewModel_HiltModules$KeyModule {
    private ProfileUserRewardViewModel_HiltModules$KeyModule() {}

    // Must stay identical to the BindsModule StringKey. A mismatch stops Hilt from building this
    // view model.
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

        return "fr.nornetor.views.profile.viewmodels.ProfileUserRewardViewModel";
    }
}
