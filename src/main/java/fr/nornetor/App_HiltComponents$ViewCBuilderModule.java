package fr.nornetor;

import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = App_HiltComponents$ViewC.class)
@DisableInstallInCheck
interface App_HiltComponents$ViewCBuilderModule {
}
