package fr.nornetor.views.explore.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@InstallIn(ViewModelComponent.class)
@Module
public abstract class DiscoverHubViewModel_HiltModules$BindsModule {
    private DiscoverHubViewModel_HiltModules$BindsModule() {}

    /**
     * This map key must equal the string in the matching KeyModule; moving or renaming the class
     * means updating both.
     */
    @Binds
    @StringKey("fr.nornetor.views.explore.viewmodels.DiscoverHubViewModel")
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(DiscoverHubViewModel vm);
}
