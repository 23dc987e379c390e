/*
 * Base for ReviewListItem that gives the item a Hilt view component and injects its fields right
 * after the BaseRelativeLayout constructor. The manager is built on first request and kept, and
 * the injected flag lets inject do its work only once per object.
 */
package fr.nornetor.views.reports;

import android.content.Context;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseRelativeLayout;

abstract class Hilt_ReviewListItem extends BaseRelativeLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_ReviewListItem(Context context) {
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
    // Created lazily, since inject runs from the constructor and needs it then.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    // The flag is set before injecting, so a second call does nothing.
    if (!injected) {
      injected = true;
      ((ReviewListItem_GeneratedInjector) generatedComponent()).injectReviewListItem(UnsafeCasts.<ReviewListItem>unsafeCast(this));
    }
  }
}
