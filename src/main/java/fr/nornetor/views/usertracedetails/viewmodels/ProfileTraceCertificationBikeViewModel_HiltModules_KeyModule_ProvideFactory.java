/*
 * Hands Dagger the String produced by
 * ProfileTraceCertificationBikeViewModel_HiltModules.KeyModule, qualified as a
 * HiltViewModelMap.KeySet entry; get delegates to the static provide, so both give one value.
 */
package fr.nornetor.views.usertracedetails.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
@DaggerGenerated
public final class ProfileTraceCertificationBikeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override // javax.inject.Provider
    public String get() {
        return provide();
    }

    public static String provide() {
        // Throws if the module returns null, so no null enters the key set through this factory.
        return Preconditions.checkNotNullFromProvides(ProfileTraceCertificationBikeViewModel_HiltModules.KeyModule.provide());
    }
}
