package fr.nornetor.views.usertracedetails.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public final class ProfileTraceCertificationBikeViewModel_HiltModules$KeyModule {
    private ProfileTraceCertificationBikeViewModel_HiltModules$KeyModule() {
    }

    // Contributes the same class name to Hilt's key set. Without this entry, Hilt's factory does
    // not build the view model from its map.
    @IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provide() {
        return "fr.nornetor.views.usertracedetails.viewmodels.ProfileTraceCertificationBikeViewModel";
    }
}
