/*
 * Injects dependencies into SearchAddressPageView through Hilt from the constructor.
 * generatedComponent returns the component of a view component manager that componentManager
 * creates on first use. inject casts that component to SearchAddressPageView_GeneratedInjector and
 * passes this view to it.
 */
package fr.nornetor.views.search;

import android.content.Context;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseConstraintLayout;

public abstract class Hilt_SearchAddressPageView extends BaseConstraintLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_SearchAddressPageView(Context context) {
    super(context);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // The manager is created on first demand, which is the inject call made from the constructor.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    // The flag lets injection run only once per instance, even if inject is called again.
    if (!injected) {
      injected = true;
      ((SearchAddressPageView_GeneratedInjector) generatedComponent()).injectSearchAddressPageView(UnsafeCasts.<SearchAddressPageView>unsafeCast(this));
    }
  }
}
