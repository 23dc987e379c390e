package fr.nornetor;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class App_HiltComponents$ViewWithFragmentC implements
    ViewWithFragmentComponent, GeneratedComponent {
}
