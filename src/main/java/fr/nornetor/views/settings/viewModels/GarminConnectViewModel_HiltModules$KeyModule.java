package fr.nornetor.views.settings.viewModels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public final class GarminConnectViewModel_HiltModules$KeyModule {
    private GarminConnectViewModel_HiltModules$KeyModule() {
    }

    // Adds the class name to Hilt's key set. Hilt checks this set before building the view model
    // from its map.
    @IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provide() {
        return "fr.nornetor.views.settings.viewModels.GarminConnectViewModel";
    }
}
