/*
 * Injects dependencies into SearchBikeStationPageView through Hilt from each of its three
 * constructors. Because the superclass constructor finishes first, injection is complete before
 * any subclass constructor body runs. componentManager creates the view component manager on first
 * use, and generatedComponent returns its component. inject casts that component to
 * SearchBikeStationPageView_GeneratedInjector.
 */
package fr.nornetor.views.search;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseConstraintLayout;

abstract class Hilt_SearchBikeStationPageView extends BaseConstraintLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_SearchBikeStationPageView(Context context) {
    super(context);
    inject();
  }

  public Hilt_SearchBikeStationPageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SearchBikeStationPageView(Context context, AttributeSet attrs, int defStyle) {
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
    // No manager exists until the first call, which is the inject call made inside whichever
    // constructor was used.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    // Later calls see the flag set and do nothing, so each instance is injected only once.
    if (!injected) {
      injected = true;
      ((SearchBikeStationPageView_GeneratedInjector) generatedComponent()).injectSearchBikeStationPageView(UnsafeCasts.<SearchBikeStationPageView>unsafeCast(this));
    }
  }
}
