/*
 * Exposes the String from ProfileTraceWorkTagViewModel_HiltModules.KeyModule to Dagger as a
 * HiltViewModelMap.KeySet binding, with get simply calling provide.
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
public final class ProfileTraceWorkTagViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override // javax.inject.Provider
    public String get() {
        return provide();
    }

    public static String provide() {
        // checkNotNullFromProvides rejects a null result with an exception before Dagger can use
        // it.
        return Preconditions.checkNotNullFromProvides(ProfileTraceWorkTagViewModel_HiltModules.KeyModule.provide());
    }
}
