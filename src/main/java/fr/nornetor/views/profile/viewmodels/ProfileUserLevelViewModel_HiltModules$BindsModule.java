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
public abstract class ProfileUserLevelViewModel_HiltModules$BindsModule {
    private ProfileUserLevelViewModel_HiltModules$BindsModule() {}

    // Keyed by the fully qualified class name. It must match the KeyModule string exactly, or Hilt
    // will refuse to create this view model.
    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.profile.viewmodels.ProfileUserLevelViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileUserLevelViewModel vm);
}
