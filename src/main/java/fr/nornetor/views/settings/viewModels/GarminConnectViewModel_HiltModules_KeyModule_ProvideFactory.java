/*
 * Supplies Dagger with the String that GarminConnectViewModel_HiltModules.KeyModule provides under
 * the HiltViewModelMap.KeySet qualifier; get and the static provide both return that same value.
 */
package fr.nornetor.views.settings.viewModels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
@DaggerGenerated
public final class GarminConnectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override // javax.inject.Provider
    public String get() {
        return provide();
    }

    public static String provide() {
        // A null from the module fails here with an exception rather than entering the graph.
        return Preconditions.checkNotNullFromProvides(GarminConnectViewModel_HiltModules.KeyModule.provide());
    }
}
