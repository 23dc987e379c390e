package fr.nornetor.views.settings.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn({ViewModelComponent.class})
public abstract class GarminConnectViewModel_HiltModules$BindsModule {
    private GarminConnectViewModel_HiltModules$BindsModule() {
    }

    // Registers this view model in Hilt's view model map under its class name. The key must match
    // the key-set string exactly.
    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.settings.viewModels.GarminConnectViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(GarminConnectViewModel garminConnectViewModel);
}
