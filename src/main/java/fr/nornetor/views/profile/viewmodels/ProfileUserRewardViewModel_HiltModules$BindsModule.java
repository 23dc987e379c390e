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
public abstract class ProfileUserRewardViewModel_HiltModules$BindsModule {
    private ProfileUserRewardViewModel_HiltModules$BindsModule() {}

    // The StringKey must match the KeyModule string exactly. Otherwise Hilt's view model factory
    // will not create this view model.
    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.profile.viewmodels.ProfileUserRewardViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileUserRewardViewModel vm);
}
