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
public abstract class ProfileUserViewModel_HiltModules$BindsModule {
    private ProfileUserViewModel_HiltModules$BindsModule() {}

    // Keyed by the fully qualified class name. The key must equal the KeyModule string so Hilt can
    // create this view model.
    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.profile.viewmodels.ProfileUserViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileUserViewModel vm);
}
