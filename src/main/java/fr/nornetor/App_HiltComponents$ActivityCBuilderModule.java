package fr.nornetor;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * A parent that lists this module makes ActivityC its child component.
 */
@Module(
    subcomponents = App_HiltComponents$ActivityC.class
)
@DisableInstallInCheck
interface App_HiltComponents$ActivityCBuilderModule {
}
