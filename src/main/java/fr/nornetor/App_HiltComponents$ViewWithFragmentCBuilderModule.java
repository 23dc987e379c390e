package fr.nornetor;

import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
@dagger.Module(
  subcomponents = App_HiltComponents$ViewWithFragmentC.class
)
interface App_HiltComponents$ViewWithFragmentCBuilderModule {
}
