/*
 * Base for ReportTypeGridButton that gives the button a Hilt view component and injects its fields
 * right after the BaseFrameLayout constructor. The manager is built on first use and kept, and the
 * injected flag lets inject work only once per object.
 */
package fr.nornetor.views.reports;

import android.content.Context;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_ReportTypeGridButton extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_ReportTypeGridButton(Context context) {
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
    // Made lazily because the constructor's inject call is the first to need it.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    // Setting the flag first means any further call returns at once.
    if (!injected) {
      injected = true;
      ((ReportTypeGridButton_GeneratedInjector) generatedComponent()).injectReportTypeGridButton(UnsafeCasts.<ReportTypeGridButton>unsafeCast(this));
    }
  }
}
