/*
 * Base for ReportCreationFragment that wraps the fragment's context in a Hilt component context
 * and injects its fields on attach. Both onAttach overloads first build the wrapper from the host
 * context, then inject; the wrapper is made once and reused. getContext and onGetLayoutInflater
 * hand out wrapped contexts, so views the fragment inflates can reach its component.
 */
package fr.nornetor.views.reports;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFragmentV2;

public abstract class Hilt_ReportCreationFragment extends BaseFragmentV2 {
  public ContextWrapper componentContext;

  /**
   * Read once, when the wrapper is made; it decides what getContext returns once the base context
   * is gone.
   */
  public boolean disableGetContextFix;

  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext_2();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Attaching again to an activity other than the one the existing wrapper came from fails with
    // IllegalStateException.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext_2();
    inject();
  }

  private void initializeComponentContext_2() {
    // Only the first call reads the base context; later calls keep the first wrapper and flag.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach or after detach the wrapper is hidden and null is returned, unless the flag
    // read at creation turned this check off, in which case the kept wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext_2();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapper of itself, so inflated views see a context tied to
    // this fragment.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((ReportCreationFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_ReportCreationFragment>unsafeCast(this)).generatedComponent()).injectReportCreationFragment(UnsafeCasts.<ReportCreationFragment>unsafeCast(this));
    }
  }
}
