package fr.nornetor;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * A parent that lists this module makes ActivityRetainedC its child component.
 */
@Module(
    subcomponents = App_HiltComponents$ActivityRetainedC.class
)
@DisableInstallInCheck
interface App_HiltComponents$ActivityRetainedCBuilderModule {
}
