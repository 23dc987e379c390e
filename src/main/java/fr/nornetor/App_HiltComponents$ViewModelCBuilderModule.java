package fr.nornetor;

import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
@dagger.Module(
  subcomponents = App_HiltComponents$ViewModelC.class
)
interface App_HiltComponents$ViewModelCBuilderModule {
}
