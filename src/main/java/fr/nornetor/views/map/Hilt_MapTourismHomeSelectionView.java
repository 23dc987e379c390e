/*
 * Injects dependencies into a MapTourismHomeSelectionView, a BaseFrameLayout, during construction.
 * inject() reaches the component through componentManager(), which creates its
 * ViewComponentManager only when first asked, and passes this view to
 * MapTourismHomeSelectionView_GeneratedInjector.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapTourismHomeSelectionView extends BaseFrameLayout implements GeneratedComponentManagerHolder {

  public ViewComponentManager componentManager;

  /**
   * Guards inject(): it turns true before the injector call, so injection happens at most once per
   * instance.
   */
  public boolean injected;

  public Hilt_MapTourismHomeSelectionView(@NonNull Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs);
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
      ((MapTourismHomeSelectionView_GeneratedInjector) generatedComponent()).injectMapTourismHomeSelectionView(UnsafeCasts.<MapTourismHomeSelectionView>unsafeCast(this));
    }
  }
}
