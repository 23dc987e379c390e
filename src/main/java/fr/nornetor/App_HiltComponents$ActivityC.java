package fr.nornetor;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

import fr.nornetor.services.shortcuts.ShortcutActionStartLiveTrackerActivity_GeneratedInjector;
import fr.nornetor.services.shortcuts.ShortcutActionStopLiveTrackerActivity_GeneratedInjector;
import fr.nornetor.views.MainActivity_GeneratedInjector;
import fr.nornetor.views.MainActivity__GeneratedInjector;

@Subcomponent(
    modules = {
      App_HiltComponents$FragmentCBuilderModule.class,
      App_HiltComponents$ViewCBuilderModule.class,
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class
    }
)
@ActivityScoped
public abstract class App_HiltComponents$ActivityC implements
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      ShortcutActionStartLiveTrackerActivity_GeneratedInjector,
      ShortcutActionStopLiveTrackerActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      MainActivity__GeneratedInjector {
}
