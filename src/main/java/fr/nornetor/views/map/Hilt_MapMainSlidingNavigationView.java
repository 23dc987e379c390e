/*
 * Adds Hilt field injection to a view built on BaseRelativeLayout. Each constructor runs the
 * superclass constructor and then calls inject(). inject() gets the view's component from a
 * ViewComponentManager that is created on first use, casts it to
 * MapMainSlidingNavigationView_GeneratedInjector and passes this view to it. The componentManager
 * field is the state that generatedComponent() and inject() share, and the injected flag limits
 * injection to one pass per instance.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseRelativeLayout;

abstract class Hilt_MapMainSlidingNavigationView extends BaseRelativeLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_MapMainSlidingNavigationView(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapMainSlidingNavigationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapMainSlidingNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * This method is public and not final, so a subclass can supply a different manager;
   * componentManager() calls it at most once per instance.
   */
  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a later call, such as one from a subclass
      // constructor, returns at once.
      injected = true;
      MapMainSlidingNavigationView_GeneratedInjector generatedInjector = (MapMainSlidingNavigationView_GeneratedInjector) generatedComponent();
      MapMainSlidingNavigationView uncheckedThis = UnsafeCasts.<MapMainSlidingNavigationView>unsafeCast(this);
      generatedInjector.injectMapMainSlidingNavigationView(uncheckedThis);
    }
  }
}
