package fr.nornetor.views.profile.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn({
    ViewModelComponent.class
})
public abstract class ProfileUserConditionalRewardViewModel_HiltModules$BindsModule {
    private ProfileUserConditionalRewardViewModel_HiltModules$BindsModule() {}

    // The map key must equal the string in the matching KeyModule, because Hilt only creates view
    // models whose key is in that set.
    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.profile.viewmodels.ProfileUserConditionalRewardViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileUserConditionalRewardViewModel vm);
}
