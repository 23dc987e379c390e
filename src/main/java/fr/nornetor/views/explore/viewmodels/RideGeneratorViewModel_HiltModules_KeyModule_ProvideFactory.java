/*
 * Dagger factory for the String key that RideGeneratorViewModel_HiltModules.KeyModule adds to
 * Hilt's view-model key set, as the qualifier names.
 */
package fr.nornetor.views.explore.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata({
        "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
})
@DaggerGenerated
@ScopeMetadata
public final class RideGeneratorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    // The instance get() delegates to the static provide(), so both paths return the same key.
    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        // checkNotNullFromProvides throws if the module returns null, so no caller ever receives a
        // null key.
        return Preconditions.checkNotNullFromProvides(RideGeneratorViewModel_HiltModules.KeyModule.provide());
    }
}
