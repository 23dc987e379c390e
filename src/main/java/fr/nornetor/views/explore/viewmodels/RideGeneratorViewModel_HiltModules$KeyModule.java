package fr.nornetor.views.explore.viewmodels;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@InstallIn(ActivityRetainedComponent.class)
@Module
public final class RideGeneratorViewModel_HiltModules$KeyModule {
    private RideGeneratorViewModel_HiltModules$KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
        // Must equal the StringKey on the BindsModule binding exactly; IntoSet lets each view
        // model add its own key.
        return "fr.nornetor.views.explore.viewmodels.RideGeneratorViewModel";
    }
}
