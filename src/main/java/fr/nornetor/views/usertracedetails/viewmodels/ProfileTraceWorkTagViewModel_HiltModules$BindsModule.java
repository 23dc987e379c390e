package fr.nornetor.views.usertracedetails.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn({ViewModelComponent.class})
public abstract class ProfileTraceWorkTagViewModel_HiltModules$BindsModule {
    private ProfileTraceWorkTagViewModel_HiltModules$BindsModule() {
    }

    // Binds this view model into Hilt's view model map. The string key must equal the class name
    // given by the key module.
    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.usertracedetails.viewmodels.ProfileTraceWorkTagViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileTraceWorkTagViewModel profileTraceWorkTagViewModel);
}
