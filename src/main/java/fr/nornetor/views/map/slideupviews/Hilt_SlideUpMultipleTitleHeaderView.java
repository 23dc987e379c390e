/*
 * Injects dependencies into a multiple-title header view during construction. Each constructor
 * calls inject() after the constraint layout superclass constructor. inject() obtains the
 * generated component through a lazily created ViewComponentManager and hands the view to the
 * generated injector. The injected flag keeps this to one injection per instance.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseConstraintLayout;

abstract class Hilt_SlideUpMultipleTitleHeaderView extends BaseConstraintLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_SlideUpMultipleTitleHeaderView(Context context) {
    super(context);
    inject();
  }

  public Hilt_SlideUpMultipleTitleHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SlideUpMultipleTitleHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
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
    // Null until the first call. After that the stored manager is reused, so the component always
    // comes from one manager per view.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a nested call to inject() during injection cannot run it twice.
      injected = true;
      ((SlideUpMultipleTitleHeaderView_GeneratedInjector) generatedComponent())
      	.injectSlideUpMultipleTitleHeaderView((SlideUpMultipleTitleHeaderView) UnsafeCasts.<SlideUpMultipleTitleHeaderView>unsafeCast(this));
    }
  }
}
