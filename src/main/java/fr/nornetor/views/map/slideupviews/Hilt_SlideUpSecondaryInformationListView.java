/*
 * Injects Hilt fields into a BaseFrameLayout-based view as it is constructed. Each constructor
 * calls inject() after super(...), and inject() obtains the component from a ViewComponentManager
 * made on first request and passes this view to the matching injector.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_SlideUpSecondaryInformationListView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_SlideUpSecondaryInformationListView(Context context) {
    super(context);
    inject();
  }

  public Hilt_SlideUpSecondaryInformationListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SlideUpSecondaryInformationListView(Context context, AttributeSet attrs,
      int defStyleAttr) {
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
    // Lazy creation means createComponentManager() runs once per instance, and every later
    // generatedComponent() call shares that one manager.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    // The flag rises before injection, so a repeated or nested call returns at once and a throwing
    // injector is not retried.
    if (!injected) {
      injected = true;
      ((SlideUpSecondaryInformationListView_GeneratedInjector) generatedComponent()).injectSlideUpSecondaryInformationListView(UnsafeCasts.<SlideUpSecondaryInformationListView>unsafeCast(this));
    }
  }
}
