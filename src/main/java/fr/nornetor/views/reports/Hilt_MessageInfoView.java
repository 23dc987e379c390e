/*
 * Base for MessageInfoView that gives the view a Hilt view component and fills its injected fields
 * as soon as a constructor returns from BaseConstraintLayout. The component manager is created on
 * first use and kept, and the injected flag lets inject do its work only once per object, even if
 * it is called again.
 */
package fr.nornetor.views.reports;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseConstraintLayout;

public abstract class Hilt_MessageInfoView extends BaseConstraintLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_MessageInfoView(Context context) {
    super(context);
    inject();
  }

  public Hilt_MessageInfoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MessageInfoView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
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
    // Built lazily because inject runs from the constructors; later calls return this same
    // manager.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    // The flag is set before injecting, so a repeated or re-entrant call finds it true and
    // returns.
    if (!injected) {
      injected = true;
      ((MessageInfoView_GeneratedInjector) generatedComponent()).injectMessageInfoView(UnsafeCasts.<MessageInfoView>unsafeCast(this));
    }
  }
}
