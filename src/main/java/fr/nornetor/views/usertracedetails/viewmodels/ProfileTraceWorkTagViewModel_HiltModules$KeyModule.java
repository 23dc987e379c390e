package fr.nornetor.views.usertracedetails.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public final class ProfileTraceWorkTagViewModel_HiltModules$KeyModule {
    private ProfileTraceWorkTagViewModel_HiltModules$KeyModule() {
    }

    // Puts the class name into Hilt's key set. Hilt looks up this set before creating the view
    // model through its map.
    @IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provide() {
        return "fr.nornetor.views.usertracedetails.viewmodels.ProfileTraceWorkTagViewModel";
    }
}
