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
public final class ProfileUserConditionalRewardViewModel_HiltModules$KeyModule {
    private ProfileUserConditionalRewardViewModel_HiltModules$KeyModule() {}

    // This string must stay identical to the StringKey in the BindsModule, or the view model is no
    // longer created through Hilt.
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

        return "fr.nornetor.views.profile.viewmodels.ProfileUserConditionalRewardViewModel";
    }
}
