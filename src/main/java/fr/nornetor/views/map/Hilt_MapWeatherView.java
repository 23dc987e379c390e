/*
 * Injects dependencies into a MapWeatherView, a BaseConstraintLayout, whichever of the three
 * constructors builds it. Each constructor calls inject() right after super, which fetches the
 * component through componentManager(), creating the ViewComponentManager on first use, and passes
 * this view to MapWeatherView_GeneratedInjector.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseConstraintLayout;

abstract class Hilt_MapWeatherView extends BaseConstraintLayout implements GeneratedComponentManagerHolder {

  public ViewComponentManager componentManager;

  /**
   * Set before the injector call, so inject() injects once even when constructors of this class
   * and a subclass both call it.
   */
  public boolean injected;

  public Hilt_MapWeatherView(@NonNull Context context) {
    super(context);
    inject();
  }

  public Hilt_MapWeatherView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapWeatherView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Override point for the manager; componentManager() calls it only while the cached field is
   * null.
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
      injected = true;
      ((MapWeatherView_GeneratedInjector) generatedComponent()).injectMapWeatherView(UnsafeCasts.<MapWeatherView>unsafeCast(this));
    }
  }
}
