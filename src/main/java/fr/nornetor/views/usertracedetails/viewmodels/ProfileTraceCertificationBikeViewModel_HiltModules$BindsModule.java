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
public abstract class ProfileTraceCertificationBikeViewModel_HiltModules$BindsModule {
    private ProfileTraceCertificationBikeViewModel_HiltModules$BindsModule() {
    }

    // Places this view model in Hilt's view model map under its full class name. If the key
    // changes, the string in the key module must change with it.
    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.usertracedetails.viewmodels.ProfileTraceCertificationBikeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileTraceCertificationBikeViewModel profileTraceCertificationBikeViewModel);
}
